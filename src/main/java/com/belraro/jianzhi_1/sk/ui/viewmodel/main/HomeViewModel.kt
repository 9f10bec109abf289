/*
 * Holds the home screen's state in LiveData fields and fills them from OkGo HTTP requests. Each
 * request's success override copies the response data into those fields or passes it to a lambda
 * from the caller. Requests built with JsonCallback(loading) hand the shared loading view to their
 * callback, and the rest use the constructor without arguments. Both signIn and toIsTask call
 * initHome after a successful reply, so sign status, earnings, banners and broadcasts reload.
 * initHome and initNoHome send nothing until a token is stored in shared preferences, so the token
 * must be saved before they are called.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.main

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.app.event.AppViewModel
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.BaseResponseTask
import com.belraro.jianzhi_1.sk.data.bean.Broadcast
import com.belraro.jianzhi_1.sk.data.bean.GoingTask
import com.belraro.jianzhi_1.sk.data.bean.HomeData
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.bean.SignIn
import com.belraro.jianzhi_1.sk.data.bean.TaskDetail
import com.belraro.jianzhi_1.sk.data.bean.UserInfo
import com.belraro.jianzhi_1.sk.data.bean.YwEntity
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.data.callback.JsonCallbackTask
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.BooleanLiveData
import com.lanjie.library.callback.livedata.IntLiveData
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tamsiree.rxkit.RxDeviceTool
import com.tamsiree.rxkit.RxSPTool
import com.tamsiree.rxkit.RxTool

class HomeViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Never assigned in this class, so it stays null unless the caller sets it. It is passed to
     * the callbacks of signIn, onGoingTask, giveUpTask, taskReceive, initUser and toIsTask.
     */
    var loading: LoadingView? = null
    /**
     * Sign flag copied from HomeData.isSignIn by initHome and initNoHome. It starts at 0, and
     * clearValue sets it back to 0.
     */
    val isSign = IntLiveData(0)
    val totalearned = StringLiveData()
    val todayearned = StringLiveData()
    val userImg = StringLiveData()
    /**
     * Written only by getMyTask, with the list from the advert endpoint.
     */
    val mytaskList = MutableLiveData<List<YwEntity>>()
    val banner = MutableLiveData<List<String>>()
    val broadcastlist = MutableLiveData<List<Broadcast>>()
    /**
     * True only when getActivity's type 20 config value is exactly "open". It is false after null
     * data or an error.
     */
    val isShowActivity = BooleanLiveData(false)
    /**
     * Set by getReade, and true only when the returned number is 1.
     */
    val read = BooleanLiveData(false)

    /**
     * 签到
     * */
    fun signIn(callback: (SignIn) -> Unit) {
        // On success, initHome is started before the callback runs, so the callback cannot rely on
        // the refreshed home data. A null response or null data skips the callback.
        OkGo.post<BaseResponse<SignIn>>("http://api.jobs-app.example:6080/account/signIn")
            .execute(object : JsonCallback<BaseResponse<SignIn>>(loading) {
                override fun success(response: BaseResponse<SignIn>?) {
                   initHome()
                    response?.data?.let { callback(it) }

                }
            })
    }

    /**
     * Resets the sign flag and the three text fields. The task list, banner, broadcasts and both
     * boolean flags keep their values.
     */
    fun clearValue() {
        isSign.value = 0
        totalearned.value = ""
        todayearned.value = ""
        userImg.value = ""
    }

    /**
     * 进行中的任务信息
     *
     * @param callback 回调成功还是失败
     * */
    fun onGoingTask(first_id: Int, callback: (String, String, String) -> Unit) {
        OkGo.post<BaseResponse<GoingTask>>("http://app.jobs-app.example/home/index/ongoingTasks")
            .params("first_id", first_id)
            .execute(object : JsonCallback<BaseResponse<GoingTask>>(loading) {
                override fun success(response: BaseResponse<GoingTask>?) {
                    // Only codes "101" and "0" reach the callback, as (code, task id as text,
                    // message). "101" passes the server message, or "" when it is null, and "0"
                    // always passes "". Any other code, or null data, calls nothing.
                    response?.data?.let {
                        // 进行中的任务
                        when (it.code) {
                            "101" -> {
                                callback.invoke("101", it.id.toString(), response.message ?: "")
                            }
                            "0" -> {
                                callback.invoke("0", it.id.toString(), "")
                            }
                        }
                    }
                }
            })
    }

    /**
     * 我放弃了这个任务
     * */
    fun giveUpTask(id: Int) {
        // The toast appears whenever success runs, without looking at the response body.
        OkGo.post<BaseResponse<TaskDetail>>("http://app.jobs-app.example/home/task/giveUpTask")
            .params("id", id)
            .execute(object : JsonCallback<BaseResponse<TaskDetail>>(loading) {
                override fun success(response: BaseResponse<TaskDetail>?) {
                    showToast("已放弃任务")
                }
            })
    }

    /**
     * 领取任务
     * */
    fun taskReceive(first_id: Int, callback: (String, String) -> Unit) {
        OkGo.post<BaseResponse<GoingTask>>("http://app.jobs-app.example/home/task/taskReceive")
            .params("first_id", first_id)
            .execute(object : JsonCallback<BaseResponse<GoingTask>>(loading) {
                override fun success(response: BaseResponse<GoingTask>?) {
                    // The callback always gets the fixed code "102" with the returned task id.
                    // Null data skips it.
                    response?.data?.let {
                        callback.invoke("102", it.id)
                    }

                }
            })
    }

    /**
     * Returns without a request when the stored token is null or empty. Otherwise one POST fills
     * the sign flag, both earnings texts, the banner list and the broadcast list.
     */
    fun initHome() {
        if (RxSPTool.getString(App.instance, "token").isNullOrEmpty()) {
            return
        }
        //总共赚了多少
        OkGo.post<BaseResponse<HomeData>>("http://api.jobs-app.example:6080/account/index").execute(object :
            JsonCallback<BaseResponse<HomeData>>() {
            override fun success(response: BaseResponse<HomeData>?) {
                response?.data?.let {
                    isSign.value = it.isSignIn
                    totalearned.value = it.userEarn.money
                    todayearned.value = it.userEarn.todayearned
                    banner.value = it.bannerList
                    broadcastlist.value = it.broadcastlist

                }
            }
        })
    }
        /**
         * Posts for user info with the loading view. On non-null data it writes the avatar URL
         * into userImg and sets two AppViewModel fields: the inner user_info goes to app.userInfo
         * and the whole data object goes to app.userInfoDetails.
         */
        fun initUser(app: AppViewModel ,msaOAID :String, context :Context){
            //用户信息(用户头像)
            OkGo.post<BaseResponse<UserInfo>>("http://api.jobs-app.example:6080/account/userInfo")
                .execute(object : JsonCallback<BaseResponse<UserInfo>>(loading) {
                    override fun success(response: BaseResponse<UserInfo>?) {
                        response?.data?.let {

                            userImg.value = it.user_info.head_img_url
                            app.userInfo.value = it.user_info
                            app.userInfoDetails.value = it

                           }
                        }

                        })

                    }

    /**
     * Sends the same request as initUser but without the loading view. It updates only userImg and
     * app.userInfo, so app.userInfoDetails keeps its previous value.
     */
    fun initUserNoLoading(app: AppViewModel){
        //用户信息(用户头像)
        OkGo.post<BaseResponse<UserInfo>>("http://api.jobs-app.example:6080/account/userInfo")
            .execute(object : JsonCallback<BaseResponse<UserInfo>>() {
                override fun success(response: BaseResponse<UserInfo>?) {
                    response?.data?.let {
                        userImg.value = it.user_info.head_img_url
                        app.userInfo.value = it.user_info
                    }
                }

            })

    }

    /**
     * Same token guard and request as initHome, but only the sign flag and the earnings texts are
     * written, so banner and broadcastlist stay as they were.
     */
    fun initNoHome() {
        if (RxSPTool.getString(App.instance, "token").isNullOrEmpty()) {
            return
        }
        //总共赚了多少
        OkGo.post<BaseResponse<HomeData>>("http://api.jobs-app.example:6080/account/index").execute(object :
            JsonCallback<BaseResponse<HomeData>>() {
            override fun success(response: BaseResponse<HomeData>?) {
                response?.data?.let {
                    isSign.value = it.isSignIn
                    totalearned.value = it.userEarn.money
                    todayearned.value = it.userEarn.todayearned
                }
            }
        })
    }

    /**
     * Fetches system config of type 18 and passes data.list straight to the callback whenever data
     * is non-null.
     */
    fun getHomeDialog(callback: (String) -> Unit) {
        OkGo.post<BaseResponse<ResultString>>("http://api.jobs-app.example:6060/config//getSystemConfig")
            .params("type", 18)
            .execute(object : JsonCallback<BaseResponse<ResultString>>() {
                override fun success(response: BaseResponse<ResultString>?) {
                    response?.data?.let {
                        callback(it.list)
                    }

                }
            })
    }

    /**
     * Same config request with type 19, but here the callback runs only when list is non-null.
     */
    fun getHomeNewActivity(callback: (String) -> Unit) {
        OkGo.post<BaseResponse<ResultString>>("http://api.jobs-app.example:6060/config//getSystemConfig")
            .params("type", 19)
            .execute(object : JsonCallback<BaseResponse<ResultString>>() {
                override fun success(response: BaseResponse<ResultString>?) {
                    response?.data?.let {
                        if (it.list != null) {
                            callback(it.list)
                        }
                    }

                }
            })
    }

    fun getActivity() {
        OkGo.post<BaseResponse<ResultString>>("http://api.jobs-app.example:6060/config//getSystemConfig")
            .params("type", 20)
            .execute(object : JsonCallback<BaseResponse<ResultString>>() {
                override fun success(response: BaseResponse<ResultString>?) {
                    response?.data?.let {
                        // Any value other than exactly "open" gives false, including "Open" or "".
                        isShowActivity.value = it.list == "open"
                    }
                    // Handles a null response or null data, which the let above skips. In that
                    // case an earlier true is reset instead of kept.
                    if (response?.data == null) {
                        isShowActivity.value = false
                    }
                }

                // Network or parse failures also set the flag to false, after the base error
                // handling has run.
                override fun onError(response: Response<BaseResponse<ResultString>>) {
                    super.onError(response)
                    isShowActivity.value = false
                }
            })
    }

    fun getReade(mContext: Context) {
        // Sends the stored token as a query parameter, or "" when none is stored.
        OkGo.get<BaseResponse<Int>>("http://api.jobs-app.example:6060/user/readswitch")
            .params("token", RxSPTool.getString(mContext, "token") ?: "")
            .execute(object : JsonCallback<BaseResponse<Int>>() {
                override fun success(response: BaseResponse<Int>?) {

                    response?.data?.let {
                        // For example, data 1 gives true, while 0 or 2 gives false.
                        if (it.toInt() == 1) {
                            read.value = true
                        } else {
                            read.value = false
                        }
                    }
                    // A null response or null data also clears the flag, so an earlier true does
                    // not survive such a reply.
                    if (response?.data == null) {
                        read.value = false
                    }
                }

                // Failed requests turn the read flag off after the base handler runs.
                override fun onError(response: Response<BaseResponse<Int>>) {
                    super.onError(response)
                    read.value = false
                }
            })
    }

    /**
     * 我的任务列表
     * */
    fun getMyTask(mediaUserId: String, oaid: String, context: Context) {
        val params = HttpParams()
        // sign is the MD5 of one constant, then mediaUserId, then another constant, joined in that
        // order. The same user id therefore always gives the same sign.
        val key = RxTool.Md5("YOUR_YW_APP_SECRET${mediaUserId}YOUR_YW_APP_ID")
        // The given oaid is used when it is non-empty. Only an empty oaid makes the device IMEI
        // from RxDeviceTool take its place.
        if (oaid.isNotEmpty()) {
            params.put("deviceIdentity", oaid)
        }else{
            params.put("deviceIdentity", RxDeviceTool.getDeviceIdIMEI(context))
        }
        params.put("appId", "YOUR_YW_APP_ID")
        params.put("mediaUserId", mediaUserId)
        params.put("sign", key)
        // Uses JsonCallbackTask and BaseResponseTask instead of the app's own types, with no
        // loading view. Null data leaves mytaskList unchanged.
        OkGo.get<BaseResponseTask<List<YwEntity>>>("https://yuwanapi.xinliangxiang.com/v2/cpa-advert-list/index")
            .params(params)
            .execute(object : JsonCallbackTask<BaseResponseTask<List<YwEntity>>>() {
                override fun success(response: BaseResponseTask<List<YwEntity>>?) {
                    response?.data?.let {
                        mytaskList.value = it
                    }
                }
            })

    }

    /**
     * Checks a switch for the given type, 3 by default, sending the stored token or "".
     */
    fun toIsTask(context: Context, type: Int = 3, callback: (String) -> Unit) {
        OkGo.get<BaseResponse<String>>("http://api.jobs-app.example:6060/user/ipswitch")
            .params("token", RxSPTool.getString(context, "token") ?: "")
            .params("type", type)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    // Home data reloads on every success, before the result is read. Data exactly
                    // "1" calls the callback, any other non-null value shows a busy toast, and
                    // null data does nothing further.
                    initHome()
                   response?.data?.let {
                       if (it == "1") {
                           callback(it)
                       } else {
                           showToast("服务器繁忙")
                       }
                   }

                }
            })
    }
}
