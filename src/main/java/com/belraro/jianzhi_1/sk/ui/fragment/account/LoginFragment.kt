/*
 * Login screen offering WeChat login and phone-plus-SMS-code login through WXViewModel, with
 * WeChat registration done in lazyLoadData. Opening the screen clears the stored token and
 * unionid. Both login buttons require the agreement checkbox and record an agree flag before
 * calling the view model. A successful code login stores the token, adds it to OkGo's common
 * parameters, posts a login event and pops back. Separately, any userInfo update with a nonzero
 * uid also pops back. Back, from the toolbar or the key, exits the app.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.account

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.belraro.jianzhi_1.databinding.FragmentLoginBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.bean.LoginData
import com.belraro.jianzhi_1.sk.ext.countDown
import com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.gyf.immersionbar.ImmersionBar
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxSPTool
import com.umeng.commonsdk.UMConfigure

class LoginFragment : BaseFragment<WXViewModel, FragmentLoginBinding>() {

    override fun layoutId() = R.layout.fragment_login

    override fun lazyLoadData() {
        mViewModel.regToWx()
    }

    override fun createObserver() {
        // Fires on each userInfo change while the view lives: a uid of 0 keeps the user here, and
        // any other value leaves the screen.
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            if (it.uid != 0) {
                nav().navigateUp()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(requireActivity())
            .statusBarColor(R.color.colorPrimary)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "欢迎登录"

        // Any earlier token and unionid are discarded as soon as the login screen is built.
        RxSPTool.remove(requireContext(), "token")
        RxSPTool.remove(requireContext(), "unionid")

        appViewModel.isLogin.value = true

        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener {
            RxActivityTool.AppExit(requireContext())
            requireActivity().finish()
        }

        // Unlike the other account screens, back here does not navigate up: it calls AppExit and
        // finishes the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                RxActivityTool.AppExit(requireContext())
                requireActivity().finish()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel

    }

    inner class ProxyClick {
        fun weixinLogin() {
            // The checkbox is tested before the click guard, so a blocked attempt shows the toast
            // every time and never reaches the view model.
            if (requireView().findViewById<CheckBox>(com.belraro.jianzhi_1.R.id.checked).isChecked.not()) {
                showToast("请先阅读并同意《服务协议》和《隐私政策》")
                return
            }
            RxSPTool.putBoolean(requireContext(), "agree", true)
            onclickNoRepeat {
                mViewModel.toLogin()
            }
        }

        fun toService() = onclickNoRepeat {
            val bundle = Bundle()
            bundle.putString("title", "服务协议")
            nav().navigate(R.id.action_to_service, bundle)
        }

        fun toYs() = onclickNoRepeat {
            val bundle = Bundle()
            bundle.putString("title", "隐私政策")
            nav().navigate(R.id.action_to_service, bundle)
        }

        /**
         * A new loading dialog is built on each click, and the countdown starts only from the view
         * model's success callback.
         */
        fun sendMsg() {
            val loading = LoadingView.Builder(requireActivity()).create()
            mViewModel.sendMsg(loading) {
                mDatabind.smsCode.countDown(60*1000L, 1000L, "发送验证码")
            }
        }

        fun bindPhone() {
            if (requireView().findViewById<CheckBox>(com.belraro.jianzhi_1.R.id.checked).isChecked.not()) {
                showToast("请先阅读并同意《服务协议》和《隐私政策》")
                return
            }
            RxSPTool.putBoolean(requireContext(), "agree", true)
            val loading = LoadingView.Builder(requireActivity()).create()
            mViewModel.newLogin(loading) {
                //友盟统计初始化
                UMConfigure.init(requireContext(), "YOUR_UMENG_APP_KEY", "huaweirwsk", UMConfigure.DEVICE_TYPE_PHONE, "")
                // The token goes into preferences, where BindingPhoneFragment reads it back, and
                // into OkGo's common params, so later requests send it.
                RxSPTool.putString(requireContext(), "token", it)
                val httpParams = HttpParams()
                httpParams.put("token", it)
                OkGo.getInstance().addCommonParams(httpParams)

                eventViewModel.loginListener.value = LoginData(1, it)
                nav().navigateUp()
            }
        }
    }
}
