/*
 * Shows either the service agreement or the privacy policy as HTML text, chosen by the "title"
 * argument. initView picks which document to request from WXViewModel.initInfo. lazyLoadData
 * observes privacyDta and renders its list field into the text view.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.account

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.belraro.jianzhi_1.databinding.FragmentServiceBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav

class ServiceFragment : BaseFragment<WXViewModel, FragmentServiceBinding>() {

    override fun layoutId() = R.layout.fragment_service

    override fun lazyLoadData() {

        // A null value is skipped, and a null list renders as empty text.
        mViewModel.privacyDta.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.tv).text = Html.fromHtml(it.list ?: "")
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        val toolTitle = arguments?.getString("title") ?: "服务协议和隐私政策"

        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = arguments?.getString("title") ?: "服务协议和隐私政策"

        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener { nav().navigateUp() }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        val loading = LoadingView.Builder(requireActivity()).create()

        // Only the exact title "服务协议" requests code "221". Any other title, including the default
        // used when no argument is passed, requests "212".
        if (toolTitle == "服务协议"){
            mViewModel.initInfo("221", loading)
        }else{
            mViewModel.initInfo("212", loading)
        }
    }

    /**
     * newInstance passes no arguments, so a fragment built this way shows the default title and
     * loads "212".
     */
    companion object {

        @JvmStatic
        fun newInstance() = ServiceFragment()
    }
}
