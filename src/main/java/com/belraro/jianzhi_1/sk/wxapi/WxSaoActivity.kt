/*
 * Completes WeChat login: takes the auth code from the "code" extra, passes it to the view model's
 * severLogin, and in its callback publishes the result, opens MainActivity and closes itself.
 */
package com.belraro.jianzhi_1.sk.wxapi

import android.content.Intent
import android.os.Bundle
import com.belraro.jianzhi_1.databinding.ActivityWxSaoBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseActivity
import com.belraro.jianzhi_1.sk.ui.activity.MainActivity
import com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel

class WxSaoActivity : BaseActivity<WXViewModel, ActivityWxSaoBinding>() {
    override fun layoutId(): Int = R.layout.activity_wx_sao

    override fun initView(savedInstanceState: Bundle?) {

        val stringExtra = intent.getStringExtra("code")
        // A missing extra is sent as an empty code.
        mViewModel.severLogin(stringExtra ?: "") {
            eventViewModel.loginListener.value = it
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
