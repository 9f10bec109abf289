/*
 * Wraps the app's HTTP calls made through OkGo and hands their results to the UI, either as
 * LiveData it can observe or through callbacks the caller passes in. Each method fires one
 * asynchronous request and handles the reply in a JsonCallback subclass, whose success method
 * receives the parsed BaseResponse. severLogin saves the returned token to shared preferences and
 * adds it to OkGo's common parameters, so later requests from that OkGo instance carry it.
 * initUserDevice and initUser1Device read the same stored token. No method blocks or returns a
 * result directly.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.main

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.LoginData
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.bean.UserInfo
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.UnPeekNotNullLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tamsiree.rxkit.RxAppTool
import com.tamsiree.rxkit.RxDeviceTool
import com.tamsiree.rxkit.RxSPTool
import com.tamsiree.rxkit.view.RxToast

class MainViewModel(app: Application) : BaseViewModel(app) {
    //隐私声明
     var privacyDta= UnPeekNotNullLiveData<ResultString>()
    /**
     * Set only by initUser when its reply carries data. A failure or empty reply leaves the
     * previous value unchanged.
     */
    val userInfo =MutableLiveData<UserInfo>()
    /**
     * Posts a fixed type parameter. There is no onError override, so a failure gets only whatever
     * JsonCallback does by itself, and privacyDta keeps its old value.
     */
    fun initInfo() {
        OkGo.post<BaseResponse<ResultString>>("http://server.example:6060/config/getSystemConfig")
            .params("type", "212")
            .execute(object : JsonCallback<BaseResponse<ResultString>>() {
                override fun success(response: BaseResponse<ResultString>?) {
                    response?.data?.let {
                        privacyDta.value = it
                    }
                }
            })
    }

    fun getHomeAction() {
        OkGo.get<BaseResponse<String>>(
            "http://server.example:6060/user/loginswitch"
        ).execute(object :JsonCallback<BaseResponse<String>>(){
            override fun success(response: BaseResponse<String>?) {
                if (response?.data !=null){}
            }
        })
    }

    /**
     * back is invoked when the fetched string is non-null and not "1", or when the request fails.
     * For example, data "0" invokes it, while data "1" or a null data field does not.
     */
    fun getMyProject(back: () -> Unit) {
        OkGo.get<BaseResponse<String>>(
            "http://config.example/dog/config/getConfig"
        ).execute(object : JsonCallback<BaseResponse<String>>() {
            override fun success(response: BaseResponse<String>?) {
                val string = response?.data
              if (string!=null && string != "1"){
                  back.invoke()
              }
            }

            override fun onError(response: Response<BaseResponse<String>>) {
                // super runs first so that JsonCallback's own error handling happens before back.
                super.onError(response)
                back.invoke()
            }
        })
    }

    /**
     * Sends device details together with the stored token, which is "" when none has been saved.
     * Null results from the device lookups are sent as "", but oaid is passed as given. callback
     * always receives a non-null string: the server's data on success, or "" when the data is
     * missing or the request fails.
     */
    fun initUserDevice(context: Context, oaid: String? = null, callback: ((String) -> Unit)) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        OkGo.get<BaseResponse<String>>(
            "http://server.example:6060/config/senddevinfo"
        ).params("token", RxSPTool.getString(context, "token") ?: "")
            .params("oaid", oaid)
            .params("imei1", RxDeviceTool.getIMEI(context) ?: "")
            .params("imei2", RxDeviceTool.getIMSI(context) ?: "")
            .params("sysver", Build.VERSION.RELEASE ?: "")
            .params("brand", RxDeviceTool.getBuildBrand() ?: "")
            .params("model", RxDeviceTool.getBuildBrandModel() ?: "")
            .params("nettype", "${RxDeviceTool.getNetworkType(context)}")
            .params("channelName", "huaweirwsk")
            .params("versionCode", RxAppTool.getAppVersionCode(context))
            .execute(object :
                JsonCallback<BaseResponse<String>>() {
                override fun success(response: BaseResponse<String>?) {
                    if (response?.data == null) {
                        callback.invoke("")
                    } else {
                        response?.data?.let {
                            callback.invoke(it)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponse<String>>) {
                    super.onError(response)
                    callback.invoke("")
                }
            })

    }

    /**
     * Follows the same request and callback rules as initUserDevice. The only difference is that a
     * LoadingView built from context is passed to JsonCallback's constructor.
     */
    fun initUser1Device(context: Context, oaid: String? = null, callback: ((String) -> Unit)) {
        val loading = LoadingView.Builder(context).create()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        OkGo.get<BaseResponse<String>>(
            "http://server.example:6060/config/senddevinfo"
        ).params("token", RxSPTool.getString(context, "token") ?: "")
            .params("oaid", oaid)
            .params("imei1", RxDeviceTool.getIMEI(context) ?: "")
            .params("imei2", RxDeviceTool.getIMSI(context) ?: "")
            .params("sysver", Build.VERSION.RELEASE ?: "")
            .params("brand", RxDeviceTool.getBuildBrand() ?: "")
            .params("model", RxDeviceTool.getBuildBrandModel() ?: "")
            .params("nettype", "${RxDeviceTool.getNetworkType(context)}")
            .params("channelName", "huaweirwsk")
            .params("versionCode", RxAppTool.getAppVersionCode(context))
            .execute(object :
                JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    if (response?.data == null) {
                        callback.invoke("")
                    } else {
                        response?.data?.let {
                            callback.invoke(it)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponse<String>>) {
                    super.onError(response)
                    callback.invoke("")
                }
            })

    }

    /**
     * Exchanges code for LoginData. If the reply has no data, only a toast is shown and callback
     * is not invoked.
     */
    fun severLogin(code: String, callback: ((LoginData?) -> Unit)) {
        OkGo.post<BaseResponse<LoginData>>("http://server.example:6060/user/login").params("code", code)
            .execute(object : JsonCallback<BaseResponse<LoginData>>() {
                override fun success(response: BaseResponse<LoginData>?) {
                    var data = response?.data
                    if (data == null) {
                        showToast("信息获取失败，请稍后再试")
                        return
                    }
                    // The token is stored before callback runs, so code inside callback already
                    // finds it in preferences and in OkGo's common parameters.
                    RxSPTool.putString(getApplication(), "token", data.token)
                    var params = HttpParams()
                    params.put("token", data.token)
                    // addCommonParams makes OkGo attach the token to every later request sent
                    // through this instance.
                    OkGo.getInstance().addCommonParams(params)
                    callback.invoke(data)
                }

                override fun onError(response: Response<BaseResponse<LoginData>>) {
                    super.onError(response)
                    // On failure callback receives null, followed by a short toast.
                    callback.invoke(null)
                    RxToast.showToast(getApplication(), "登录失败", 0)
                }

            })
    }

    /**
     * Sets no parameters of its own, so any token the request carries comes from the common
     * parameters that severLogin adds.
     */
    fun initUser() {
        OkGo.post<BaseResponse<UserInfo>>(
            "http://server.example:6080/account/userInfo"
        ).execute(object : JsonCallback<BaseResponse<UserInfo>>(){
            override fun success(response: BaseResponse<UserInfo>?) {
                response?.data?.let {
                    userInfo.value =it
                }
            }
        })
    }

}
