/*
 * Shows the about screen. Both the toolbar arrow and system back go up one navigation destination,
 * the view model gets a loading view and is bound to the layout, and lazyLoadData asks it for the
 * content.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentAboutUsBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.AboutUsViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav

class AboutUsFragment:BaseFragment<AboutUsViewModel, FragmentAboutUsBinding>() {
    override fun layoutId() = com.belraro.jianzhi_1.sk.R.layout.fragment_about_us
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "关于我们"
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        // The fragment is the lifecycle owner, so this callback goes away when the fragment is
        // destroyed, and back presses pop one destination instead of reaching the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        })
        val loadView = LoadingView.Builder(requireActivity()).create()
        mViewModel.loading = loadView
        mDatabind.vm = mViewModel
    }

    override fun lazyLoadData() {
        mViewModel.getAbout()
    }
}
