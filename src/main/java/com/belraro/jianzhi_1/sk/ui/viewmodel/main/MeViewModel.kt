/*
 * Holds the profile screen's state in LiveData and fills it from asynchronous OkGo POST requests:
 * the user profile, an image string from a system config lookup, and a banner list from the home
 * endpoint. Each callback writes to its LiveData only when the response and its data are non-null,
 * so a failed or empty reply leaves the previous value in place. Set `loading` before calling
 * `initUser` or `initImg`, because it is read when their callbacks are built.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.main

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.HomeData
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.bean.UserEarn
import com.belraro.jianzhi_1.sk.data.bean.UserInfo
import com.belraro.jianzhi_1.sk.data.bean.UserInfoX
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.UnPeekLiveData
import com.lzy.okgo.OkGo
import com.tamsiree.rxkit.RxSPTool

class MeViewModel(app: Application) : BaseViewModel(app) {
    val userInfo = MutableLiveData<UserInfo>()

    /**
     * Null unless the owner assigns it. `initUser` and `initImg` read it when they create their
     * callbacks; later changes do not reach a request already sent.
     */
    var loading: LoadingView? = null
    val imgString = UnPeekLiveData<String>()
    val banner = MutableLiveData<List<String>>()
    /**
     * Posts the profile request together with the loading view. On success, the non-null data
     * replaces `userInfo`; a null response or null data leaves the old profile in place.
     */
    fun initUser() {
        OkGo.post<BaseResponse<UserInfo>>(
            "http://server.example:6080/account/userInfo"
        ).execute(object : JsonCallback<BaseResponse<UserInfo>>(loading) {
            override fun success(response: BaseResponse<UserInfo>?) {
                response?.data?.let {
                    userInfo.value = it
                }
            }
        })
    }

    /**
     * Puts a placeholder of empty strings and a zero into `userInfo` instead of null, so observers
     * still get a `UserInfo` object and its nested objects.
     */
    fun clearValue() {
        userInfo.value = UserInfo("", UserEarn("", "", ""), UserInfoX("", "", "", 0))
    }

    /**
     * Sends the same request and makes the same update as `initUser`, but its callback is built
     * without a loading view.
     */
    fun initUserNoLoading() {
        OkGo.post<BaseResponse<UserInfo>>(
            "http://server.example:6080/account/userInfo"
        ).execute(object : JsonCallback<BaseResponse<UserInfo>>() {
            override fun success(response: BaseResponse<UserInfo>?) {
                response?.data?.let {
                    userInfo.value = it
                }
            }
        })
    }

    /**
     * Asks for the system config entry chosen by the `type` parameter and publishes that entry's
     * `list` field as `imgString`.
     */
    fun initImg() {
        OkGo.post<BaseResponse<ResultString>>(
            "http://server.example:6060/config/getSystemConfig"
        ).params("type", "214")
            .execute(object : JsonCallback<BaseResponse<ResultString>>(loading) {
                override fun success(response: BaseResponse<ResultString>?) {
                    response?.data?.let {
                        imgString.value = it.list
                    }
                }
            })
    }
    fun initHome() {
        // Returns before any request is made when no token is stored in shared preferences, so
        // `banner` keeps whatever value it had.
        if (RxSPTool.getString(App.getInstance() as Context,"token").isNullOrEmpty()) return
        OkGo.post<BaseResponse<HomeData>>(
            "http://server.example:6080/account/index"
        ).execute(object : JsonCallback<BaseResponse<HomeData>>() {
            override fun success(response: BaseResponse<HomeData>?) {
                response?.data?.let {
                    // Only the first successful response fills the banner. Later calls keep the
                    // existing list even if the server sends a different one.
                    if (banner.value ==null)
                    banner.value =it.bannerList
                }
            }
        })
    }
}
