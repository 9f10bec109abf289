/*
 * ViewModel for the login page, with two login paths that both yield a token. On the WeChat path,
 * regToWx registers the app and toLogin sends an auth request. severLogin later trades the
 * returned code for LoginData, stores the token and adds it to every later OkGo request. On the
 * phone path, sendMsg asks for an SMS code, and newLogin posts phone and code and hands the token
 * to the caller without storing it. initInfo fills privacyDta for the agreement texts.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belraro.jianzhi_1.sk.constant.API
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.LoginData
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.tamsiree.rxkit.RxSPTool
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Login: by WeChat (the auth code comes back through WXEntryActivity and WxSaoActivity to
 * severLogin) or by mobile number and SMS code; also loads the service and privacy texts.
 */
class WXViewModel(app: Application) : BaseViewModel(app) {

    //微信开放平台的 AppID
    val APP_ID = "YOUR_WECHAT_APP_ID"

    //手机号
    val phone = StringLiveData()

    //验证码
    val code = StringLiveData()

    //服务协议、隐私政策
    val privacyDta = MutableLiveData<ResultString>()

    /**
     * Created on first use with the application context, so it outlives the page; true asks the
     * SDK to check the app's signature.
     */
    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(getApplication(), APP_ID, true) }

    fun regToWx() {
        // Must run before toLogin, so that the WeChat SDK knows APP_ID when the request is sent.
        api.registerApp(APP_ID)
    }

    //拉起微信授权，结果回到 WXEntryActivity
    fun toLogin() {
        val req = SendAuth.Req()
        // snsapi_userinfo asks for the user's profile scope; state comes back unchanged in the
        // auth response.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api.sendReq(req)
    }

    //登录验证码
    fun sendMsg(loading: LoadingView, success: () -> Unit) {
        OkGo.post<BaseResponse<String>>(API.SEND_MSG_NEW)
            .params("mobile", phone.value)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    success()
                }
            })
    }

    //手机号验证码登录，回调 token
    fun newLogin(loading: LoadingView, success: (token: String) -> Unit) {
        OkGo.post<BaseResponse<LoginData>>(API.SEND_LOGIN_NEW)
            .params("mobile", phone.value)
            .params("code", code.value)
            .execute(object : JsonCallback<BaseResponse<LoginData>>(loading) {
                override fun success(response: BaseResponse<LoginData>?) {
                    val data = response?.data
                    // A reply with no data shows a failure toast and never calls success, so the
                    // page stays on the login screen.
                    if (data == null) {
                        showToast("信息获取失败，请稍后再试")
                        return
                    }
                    success(data.token)
                }
            })
    }

    //type: 221 服务协议，212 隐私政策
    fun initInfo(type: String, loading: LoadingView) {
        OkGo.post<BaseResponse<ResultString>>(API.SYSTEMCONFIG)
            .params("type", type)
            .execute(object : JsonCallback<BaseResponse<ResultString>>(loading) {
                override fun success(response: BaseResponse<ResultString>?) {
                    // Only a non-null data replaces privacyDta; otherwise observers keep the
                    // earlier text.
                    response?.data?.let {
                        privacyDta.value = it
                    }
                }
            })
    }

    //微信 code 换 token
    fun severLogin(code: String, callback: (LoginData) -> Unit) {
        OkGo.post<BaseResponse<LoginData>>(API.LOGIN)
            .params("code", code)
            .execute(object : JsonCallback<BaseResponse<LoginData>>() {
                override fun success(response: BaseResponse<LoginData>?) {
                    val data = response?.data
                    if (data == null) {
                        showToast("信息获取失败，请稍后再试")
                        return
                    }
                    // Saves the token under the key "token" in shared preferences.
                    RxSPTool.putString(getApplication(), "token", data.token)
                    val params = HttpParams()
                    params.put("token", data.token)
                    // OkGo's common params are added to each later request, so calls after login
                    // carry the token without setting it themselves.
                    OkGo.getInstance().addCommonParams(params)
                    callback.invoke(data)
                }
            })
    }
}
