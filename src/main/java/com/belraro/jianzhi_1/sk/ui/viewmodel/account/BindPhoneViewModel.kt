/*
 * ViewModel for the bind-number page that holds the phone and code fields and sends them in two
 * OkGo POST requests. Each request goes through a JsonCallback built with loading, and its success
 * override calls the lambda the page passed in. sendSms comes first, so that the user has a code
 * to enter before setMobile.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.account

import android.app.Application
import com.belraro.jianzhi_1.sk.constant.API
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo

/**
 * Binds a mobile number to the logged-in account: an SMS code is sent to phone, then phone and code
 * are submitted together.
 */
class BindPhoneViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Set by the page before either request, because both pass it to JsonCallback.
     */
    var loading: LoadingView? = null

    //手机号
    val phone = StringLiveData()

    //验证码
    val code = StringLiveData()

    //发送验证码，成功后开始倒计时
    fun sendSms(success: () -> Unit) {
        OkGo.post<BaseResponse<String>>(API.SEND_MSG)
            .params("mobile", phone.value)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    // The reply body is not read; only the page's lambda runs, for example to
                    // start the countdown.
                    success()
                }
            })
    }

    //绑定手机号
    fun setMobile(success: () -> Unit) {
        OkGo.post<BaseResponse<String>>(API.SET_MOBILE)
            .params("mobile", phone.value)
            .params("code", code.value)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    // The toast shows before the page's lambda runs.
                    showToast("绑定成功")
                    success()
                }
            })
    }
}
