/*
 * Shows the invitation rules page: initView sets the toolbar title, routes both the toolbar arrow
 * and the system back key to navigateUp, and gives the view model a loading dialog before binding
 * it to the layout. lazyLoadData then asks RulesViewModel for the rules.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.task

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.belraro.jianzhi_1.databinding.FragmentRulesBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.viewmodel.task.RulesViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav

class RulesFragment : BaseFragment<RulesViewModel, FragmentRulesBinding>() {

    override fun layoutId(): Int = R.layout.fragment_rules

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "邀请规则"
        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started and is removed once the fragment is destroyed.
        val callback2 = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //这里是点击了返回键的逻辑
                //接下来这里就是你自己要处理的事情了，比如结束当前页面
                nav().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback2)
        val build = LoadingView.Builder(requireActivity() as Context).create()
        mViewModel.loading = build
        mDatabind.vm = mViewModel
    }

    override fun lazyLoadData() {
        mViewModel.getRules_2()
    }
}
