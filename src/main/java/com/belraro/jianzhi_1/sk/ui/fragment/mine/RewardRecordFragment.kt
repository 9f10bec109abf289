/*
 * Shows a screen with an empty toolbar title, where the back icon and system back both navigate
 * up; it loads no data.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentRewardRecordBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.ext.nav

class RewardRecordFragment : BaseFragment<BaseViewModel, FragmentRewardRecordBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = ""
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener(object :
            android.view.View.OnClickListener{
            override fun onClick(view: View?) {
                nav().navigateUp()
            }
        })

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }

        })
    }

    /**
     * Left empty, as this screen fetches nothing.
     */
    override fun lazyLoadData() {

    }
    override fun layoutId(): Int = com.belraro.jianzhi_1.sk.R.layout.fragment_reward_record
}
