/*
 * Screen for binding a phone number, where the layout's buttons call into ProxyClick and it asks
 * BindPhoneViewModel to send an SMS code or save the number. After a successful send, the code
 * button starts a countdown. After a successful bind, a login event goes out on the shared
 * eventViewModel and the screen pops back. initView also gives the view model a loading dialog
 * built on the host activity.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.account

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.belraro.jianzhi_1.databinding.FragmentBindingPhoneBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.bean.LoginData
import com.belraro.jianzhi_1.sk.ext.countDown
import com.belraro.jianzhi_1.sk.ui.viewmodel.account.BindPhoneViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.util.onclickNoRepeat
import com.tamsiree.rxkit.RxSPTool

class BindingPhoneFragment : BaseFragment<BindPhoneViewModel, FragmentBindingPhoneBinding>() {

    override fun layoutId() = R.layout.fragment_binding_phone

    override fun lazyLoadData() {}

    override fun initView(savedInstanceState: Bundle?) {

        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "绑定手机号"

        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener { nav().navigateUp() }

        // Registered with this fragment as owner, so the system back key pops the navigation stack
        // only while this fragment is alive, the same as the toolbar arrow does.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel

        mViewModel.loading = LoadingView.Builder(requireActivity()).create()

    }

    inner class ProxyClick {
        fun sendMsg() = onclickNoRepeat {
            mViewModel.sendSms {
                // Runs only from the success callback of sendSms: 60 * 1000 ms is a 60 s countdown
                // in 1000 ms steps, with the send-code label passed along.
                mDatabind.smsCode.countDown(60*1000L, 1000L, "发送验证码")
            }
        }

        fun bindPhone() = onclickNoRepeat {
            mViewModel.setMobile {
                // as after a login: the app-wide user is read again, now with the bound number
                eventViewModel.loginListener.value = LoginData(1, RxSPTool.getString(requireContext(), "token"))
                nav().navigateUp()
            }
        }
    }
}
