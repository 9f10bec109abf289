/*
 * Backs the home screen by issuing HTTP requests through OkGo and publishing the parsed results
 * into LiveData fields that the screen observes, or handing them to callbacks the caller passes
 * in. Request inputs come from method arguments, from the shared `page` and `keyword` fields, and
 * from the "token" stored in shared preferences through RxSPTool. The `loading` view is read when
 * a request is built and passed to those callbacks that take it, so it must be set before such a
 * call. Some requests chain: a successful `signIn` or `toIsTask` triggers `initHome`, and
 * `initUser` triggers `initUserIsNew`. `clearValue` resets the earnings and task fields that
 * `initHome` fills.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.main

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.app.event.AppViewModel
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.BaseResponseTask
import com.belraro.jianzhi_1.sk.data.bean.Broadcast
import com.belraro.jianzhi_1.sk.data.bean.GoingTask
import com.belraro.jianzhi_1.sk.data.bean.GoodsInfoEntity
import com.belraro.jianzhi_1.sk.data.bean.GoodsSearchEntity
import com.belraro.jianzhi_1.sk.data.bean.HomeActionBean
import com.belraro.jianzhi_1.sk.data.bean.HomeData
import com.belraro.jianzhi_1.sk.data.bean.MainShoppingEntity
import com.belraro.jianzhi_1.sk.data.bean.MemberQueryEntity
import com.belraro.jianzhi_1.sk.data.bean.PromUrlBean
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.bean.SignIn
import com.belraro.jianzhi_1.sk.data.bean.Task
import com.belraro.jianzhi_1.sk.data.bean.TaskDetail
import com.belraro.jianzhi_1.sk.data.bean.UserDay
import com.belraro.jianzhi_1.sk.data.bean.UserInfo
import com.belraro.jianzhi_1.sk.data.bean.YwEntity
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.data.callback.JsonCallbackGoods
import com.belraro.jianzhi_1.sk.data.callback.JsonCallbackGoodsInfo
import com.belraro.jianzhi_1.sk.data.callback.JsonCallbackTask
import com.belraro.jianzhi_1.sk.model.JobListEntity
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.BooleanLiveData
import com.lanjie.library.callback.livedata.IntLiveData
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.callback.livedata.UnPeekLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tamsiree.rxkit.RxDeviceTool
import com.tamsiree.rxkit.RxSPTool
import com.tamsiree.rxkit.RxTool

/**
 * Most success handlers write a field only when the response body is non-null, so on a failed or
 * empty reply observers keep the previous value; `getSearch` and `getActivity` are the exceptions,
 * writing null and false on error.
 */
class HomeVM(application: Application) : BaseViewModel(application) {

    //activity传递过来的loading
    var loading: LoadingView? = null

    //首页入口
    val homeActionLV = MutableLiveData<List<HomeActionBean>>()
    /**
     * Filled by `getGoodsList`; kept apart from `goodsListDay` so the two requests for the same
     * entity type do not overwrite each other.
     */
    val goodsList = MutableLiveData<MainShoppingEntity>()

    //搜索商品
    val goodsSearch = MutableLiveData<GoodsSearchEntity>()

    //今日爆款
    val goodsListDay = MutableLiveData<MainShoppingEntity>()

    //商品信息
    val goodsInfo = MutableLiveData<GoodsInfoEntity>()

    ///是否是新用户
    val userCheck = MutableLiveData<UserDay>()

    //商品翻页
    val page: MutableLiveData<Int> = MutableLiveData(1)

    //搜索关键字
    val keyword: MutableLiveData<String> = MutableLiveData("")

    /**
     * 是否签到
     */
    val isSign = IntLiveData()

    /**
     * 总收入
     */
    val totalearned = StringLiveData()

    /**
     * 今日收入
     */
    val todayearned = StringLiveData()
    /**
     * Set only by `initUserNoLoading` from the user's head image URL, and reset to an empty string
     * by `clearValue`.
     */
    val userImg = StringLiveData()

    /**
     * 今日挣钱任务列表
     */
    val taskList = MutableLiveData<List<Task>>()
    /**
     * 任务列表
     */
    val mytaskList = MutableLiveData<List<YwEntity>>()

    /**
     * Written only by `initHome`; `initNoHome` leaves the current banner list in place.
     */
    val banner = MutableLiveData<List<String>>()

    /**
     * 公告滚动
     */
    val broadcastlist = MutableLiveData<List<Broadcast>>()

    /**
     * 是否显示活动窗口
     */
    val isShowActivity = BooleanLiveData()

    //会员信息 (events: a page's view shown again is not handed the last one)
    val mQuery = UnPeekLiveData<MemberQueryEntity>()

    //推广信息
    val promUrl = UnPeekLiveData<PromUrlBean>()

    /**
     * Holds the data list of the last successful `getJobList` reply; a reply without data leaves
     * it unchanged.
     */
    val jobList = MutableLiveData<ArrayList<JobListEntity>>()


    /**
     *  首页入口内容
     */
    fun initHomeAction() {
        // Built synchronously with no request, and observers receive the entries in the order they
        // are added here.
        val action: MutableList<HomeActionBean> = mutableListOf()
        action.add(HomeActionBean("1.9包邮", R.mipmap.ic_home_action_package_mail))
        action.add(HomeActionBean("今日爆款", R.mipmap.ic_home_action_hot))
        action.add(HomeActionBean("品牌好货", R.mipmap.ic_home_action_name))
        action.add(HomeActionBean("转链购买", R.mipmap.ic_home_action_red_packet))
        homeActionLV.value = action

    }

    /**
     * 商品列表
     */
    fun getGoodsList(gType: Int, uid: Int) {
        // A uid of 0 returns before any request is sent, so `goodsList` keeps its old value.
        if (uid == 0) return
        // The `page` value is read when the request is built, so callers must set `page` first; a
        // null page falls back to 1.
        OkGo.get<MainShoppingEntity>("http://api.service.example:6081/pdd/goodslist")
            .params("gtype", gType)
            .params("uid", uid)
            .params("pgid", page.value ?: 1)
            .params("pgno", "21")
            .execute(object : JsonCallbackGoods<MainShoppingEntity>() {
                override fun success(response: MainShoppingEntity?) {
                    response?.let {
                        goodsList.value = it
                    }

                }
            })
    }

    /**
     * 今日爆款
     */
    fun getGoodsDayList(uid: Int) {
        // Same uid guard as `getGoodsList`, but `gtype` is fixed at 7 and pgno is "3". It shares
        // `page` with the other goods requests, so moving `page` for one list also changes what
        // this request asks for.
        if (uid == 0) return
        OkGo.get<MainShoppingEntity>("http://api.service.example:6081/pdd/goodslist")
            .params("gtype", 7)
            .params("uid", uid)
            .params("pgid", page.value ?: 1)
            .params("pgno", "3")
            .execute(object : JsonCallbackGoods<MainShoppingEntity>() {
                override fun success(response: MainShoppingEntity?) {
                    response?.let {
                        goodsListDay.value = it
                    }
                }
            })
    }


    ///商品搜索
    fun getSearch(uid: Int) {
        // Unlike the goods lists there is no uid guard; `keyword.value` is sent as is, which is an
        // empty string until a caller sets it.
        OkGo.get<GoodsSearchEntity>("http://api.service.example:6081/pdd/ddksearch")
            .params("keyword", keyword.value)
            .params("uid", uid)
            .params("pageno", page.value ?: 1)
            .params("pagesize", "21")
            .execute(object : JsonCallbackGoodsInfo<GoodsSearchEntity>() {
                override fun success(response: GoodsSearchEntity?) {
                    response?.let {
                        goodsSearch.value = it
                    }
                }

                // Writing null lets observers tell a failed search apart from a success, which
                // only writes a non-null body.
                override fun onError(response: Response<GoodsSearchEntity?>) {
                    super.onError(response)
                    goodsSearch.value = null
                }
            })
    }

    ///商品信息
    fun getGoodsInfo(goodsId: Long, uid: Int) {
        // Sends the shared page values together with the goods id, and passes `loading` to the
        // callback.
        OkGo.get<GoodsInfoEntity>("http://api.service.example:6081/pdd/goodsdetail")
            .params("goodsid", goodsId)
            .params("uid", uid)
            .params("pgid", page.value ?: 1)
            .params("pgno", "21")
            .execute(object : JsonCallbackGoodsInfo<GoodsInfoEntity>(loading) {
                override fun success(response: GoodsInfoEntity?) {
                    response?.let {
                        goodsInfo.value = it
                    }
                }
            })
    }

    /**
     * 获取用户信息
     */
    fun initUser(app: AppViewModel, msaOAID: String, context: Context) {
        // A missing or empty stored token skips the request entirely, so neither the user fields
        // nor `userCheck` are refreshed.
        val token: String? = RxSPTool.getString(context, "token")
        if (token == null || token.isEmpty()) return
        OkGo.post<BaseResponse<UserInfo>>("http://api.service.example:6080/account/userInfo")
            .execute(object : JsonCallback<BaseResponse<UserInfo>>(loading) {
                override fun success(response: BaseResponse<UserInfo>?) {
                    val data = response?.data
                    data?.let {
                        // postValue queues the update onto the main thread, so the app-wide fields
                        // may change after `initUserIsNew` has already been started below.
                        app.userInfo.postValue(it.user_info)
                        app.userInfoDetails.postValue(it)
                        // The new-user check runs only after user info arrives with data, which
                        // ties `userCheck` to a session that has a token.
                        initUserIsNew()
                    }
                }
            })
    }

    /**
     * 是否是新用户
     */
    fun initUserIsNew() {
        // Has no token check of its own; it relies on callers such as `initUser` that have already
        // checked the token.
        OkGo.post<BaseResponse<UserDay>>("http://api.service.example:6060/user/checknew")
            .execute(object : JsonCallback<BaseResponse<UserDay>>() {
                override fun success(response: BaseResponse<UserDay>?) {
                    val data = response?.data
                    data?.let {
                        userCheck.value = it
                    }
                }
            })
    }


    private fun getMyTask(mediaUserId: String, oaid: String, context: Context) {
        val params = HttpParams()
        // 签名：md5(密钥 + 用户id + appId)
        val sign = RxTool.Md5("YOUR_APP_SECRET" + mediaUserId + "YOUR_APP_ID")
        // When no OAID is given, the device IMEI read through RxDeviceTool is sent as
        // `deviceIdentity` instead.
        if (oaid.isEmpty()) {
            params.put("deviceIdentity", RxDeviceTool.getDeviceIdIMEI(context))
        } else {
            params.put("deviceIdentity", oaid)
        }
        params.put("appId", "YOUR_APP_ID")
        params.put("mediaUserId", mediaUserId)
        params.put("sign", sign)
        // A non-null data list in the reply replaces `mytaskList` as a whole.
        OkGo.get<BaseResponseTask<List<YwEntity>>>("https://yuwanapi.xinliangxiang.com/v2/cpa-advert-list/index")
            .params(params)
            .execute(object : JsonCallbackTask<BaseResponseTask<List<YwEntity>>>() {
                override fun success(response: BaseResponseTask<List<YwEntity>>?) {
                    val data = response?.data
                    data?.let {
                        mytaskList.value = it
                    }
                }

            })
    }


    //会员信息
    fun getMemberQuery(uid: Int) {
        // The result goes to `mQuery`, so it is delivered as a one-time event rather than being
        // replayed to a re-shown view.
        OkGo.get<MemberQueryEntity>("http://api.service.example:6081/pdd/memberquery")
            .params("uid", uid)
            .execute(object : JsonCallbackGoodsInfo<MemberQueryEntity>(loading) {
                override fun success(response: MemberQueryEntity?) {
                    response?.let {
                        mQuery.value = it
                    }

                }
            })
    }

    //转链
    fun getPromUrl(uid: Int) {
        // `ptype` is fixed at 10; the generated result is published once through the `promUrl`
        // event field.
        OkGo.get<PromUrlBean>("http://api.service.example:6081/pdd/promurlgen")
            .params("uid", uid)
            .params("ptype", 10)
            .execute(object : JsonCallbackGoodsInfo<PromUrlBean>() {
                override fun success(response: PromUrlBean?) {
                    response?.let {
                        promUrl.value = it
                    }

                }
            })
    }

    /**
     * `back` runs when the reply's data is non-null and not 1, or when the request fails. For
     * example, data 0 calls `back`, while data 1 or a null data field calls nothing.
     */
    fun getMyProject(back: () -> Unit) {
        OkGo.get<BaseResponse<Int>>("http://www.config.example/dog/config/getConfig")
            .execute(object : JsonCallback<BaseResponse<Int>>() {
                override fun success(response: BaseResponse<Int>?) {
                    val data = response?.data
                    if (data != null && data != 1) {
                        back()
                    }

                }

                override fun onError(response: Response<BaseResponse<Int>>) {
                    super.onError(response)
                    back()
                }
            })
    }

    /**
     * Sends the stored token, or an empty string when none is stored. On any success it refreshes
     * the home data, then passes the data string to `callback` only when it is non-null.
     */
    fun toIsTask(context: Context, callback: (name: String) -> Unit) {
        OkGo.post<BaseResponse<String>>("http://api.service.example:6060/user/ipswitch")
            .params("token", RxSPTool.getString(context, "token") ?: "")
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    initHome()
                    response?.data?.let {
                        callback(it)
                    }
                }

            })
    }

    /**
     * `payway` defaults to "all" when the caller passes only a city.
     */
    fun getJobList(city: String, payway: String = "all") {
        OkGo.post<BaseResponse<ArrayList<JobListEntity>>>("http://api.service.example:6080/job/getlist")
            .params("city", city)
            .params("payway", payway)
            .execute(object : JsonCallback<BaseResponse<ArrayList<JobListEntity>>>(loading) {
                override fun success(response: BaseResponse<ArrayList<JobListEntity>>?) {
                    response?.let {
                       it.data?.let {list->
                           jobList.value = list
                       }
                    }
                }
            })
    }

    ///增加用户数量
    fun addNum(back: () -> Unit) {
        // The URL is used as the request tag, so an OkGo cancel-by-tag call with this string can
        // cancel the request. `back` runs on any successful reply, whatever the body holds.
        OkGo.post<BaseResponse<String>>("http://api.service.example:6080/account/addNum")
            .tag("http://api.service.example:6080/account/addNum")
            .params("type", 2)
            .execute(object : JsonCallback<BaseResponse<String>>() {
                override fun success(response: BaseResponse<String>?) {
                    back()
                }

            })
    }

    /**
     * 签到
     */
    fun signIn(callback: (signIn: SignIn) -> Unit) {
        // `initHome` is asynchronous, so `callback` usually runs before the refreshed sign state
        // and earnings reach the LiveData fields.
        OkGo.post<BaseResponse<SignIn>>("http://api.service.example:6080/account/signIn")
            .execute(object : JsonCallback<BaseResponse<SignIn>>(loading) {
                override fun success(response: BaseResponse<SignIn>?) {
                    initHome()
                    response?.data?.let {
                        callback(it)
                    }

                }

            })
    }

    /**
     * 清空首页数据
     */
    fun clearValue() {
        // Only the earnings, sign, avatar and task fields are reset; banner, broadcasts and the
        // goods lists keep their values.
        isSign.value = 0
        totalearned.value = ""
        todayearned.value = ""
        userImg.value = ""
        taskList.value = ArrayList()
    }

    /**
     * 领取任务
     */
    fun onGoingTask(first_id: Int, callback: (code: String, msg: String, codeMsg: String) -> Unit) {
        // Only codes "0" and "101" reach `callback`, and any other code is dropped silently. The
        // second argument carries the task id as a string. For "101" the third argument is the
        // response message, or an empty string when that message is null; for "0" it is always
        // empty.
        OkGo.post<BaseResponse<GoingTask>>("http://app.service.example/home/index/ongoingTasks")
            .params("first_id", first_id)
            .execute(object : JsonCallback<BaseResponse<GoingTask>>(loading) {
                override fun success(response: BaseResponse<GoingTask>?) {
                    response?.data?.let {
                        when (it.code) {
                            "0" -> callback("0", it.id.toString(), "")
                            "101" -> callback("101", it.id.toString(), response.message ?: "")
                        }
                    }
                }

            })
    }

    /**
     * 放弃任务
     */
    fun giveUpTask(id: Int) {
        // The toast is shown on any successful reply, without looking at the returned task detail.
        OkGo.post<BaseResponse<TaskDetail>>("http://app.service.example/home/task/giveUpTask")
            .params("id", id)
            .execute(object : JsonCallback<BaseResponse<TaskDetail>>(loading) {
                override fun success(response: BaseResponse<TaskDetail>?) {
                    showToast("已放弃任务")
                }

            })
    }

    /**
     * 继续任务
     */
    fun taskReceive(first_id: Int, callback: (msg: String, id: String) -> Unit) {
        // `callback` always receives the fixed code "102" as its first argument, followed by the
        // returned id.
        OkGo.post<BaseResponse<GoingTask>>("http://app.service.example/home/task/taskReceive")
            .params("first_id", first_id)
            .execute(object : JsonCallback<BaseResponse<GoingTask>>(loading) {
                override fun success(response: BaseResponse<GoingTask>?) {
                    response?.data?.let {
                        callback("102", it.id)
                    }

                }

            })
    }

    /**
     * 首页信息
     */
    fun initHome() {
        // Reads the token through the application instance, so it needs no caller context; a
        // missing or empty token skips the refresh.
        val msg: String? = RxSPTool.getString(App.instance, "token")
        if (msg == null || msg.isEmpty()) return
        OkGo.post<BaseResponse<HomeData>>("http://api.service.example:6080/account/index")
            .execute(object : JsonCallback<BaseResponse<HomeData>>() {
                override fun success(response: BaseResponse<HomeData>?) {
                    response?.data?.let {
                        // All six home fields are overwritten together from one reply, so
                        // observers never see earnings from one reply and tasks from another.
                        isSign.value = it.isSignIn
                        totalearned.value = it.userEarn.money
                        todayearned.value = it.userEarn.todayearned
                        taskList.value = it.taskList
                        banner.value = it.bannerList
                        broadcastlist.value = it.broadcastlist
                    }
                }
            })
    }

    /**
     * Unlike `initUser`, this has no token check and passes no loading view. It updates only
     * `userImg` and `app.userInfo`, not `userInfoDetails`, and does not start the new-user check.
     */
    fun initUserNoLoading(app: AppViewModel) {
        OkGo.post<BaseResponse<UserInfo>>("http://api.service.example:6080/account/userInfo")
            .execute(object : JsonCallback<BaseResponse<UserInfo>>() {
                override fun success(response: BaseResponse<UserInfo>?) {
                    val data = response?.data
                    data?.let {
                        userImg.value = data.user_info.head_img_url
                        app.userInfo.postValue(data.user_info)
                    }
                }
            })
    }

    /**
     * Same request as `initHome`, but with no token guard, and it updates only the sign, earnings
     * and task fields, leaving `banner` and `broadcastlist` as they are.
     */
    fun initNoHome() {
        OkGo.post<BaseResponse<HomeData>>("http://api.service.example:6080/account/index")
            .execute(object : JsonCallback<BaseResponse<HomeData>>() {
                override fun success(response: BaseResponse<HomeData>?) {
                    response?.data?.let {
                        isSign.value = it.isSignIn
                        totalearned.value = it.userEarn.money
                        todayearned.value = it.userEarn.todayearned
                        taskList.value = it.taskList

                    }
                }
            })
    }


    //获取弹窗
    fun getHomeDialog(callback: (data: String) -> Unit) {
        // Asks the system config with type 18 and passes the returned `list` string to `callback`
        // whenever the reply has data.
        OkGo.post<BaseResponse<ResultString>>("http://api.service.example:6060/config//getSystemConfig")
            .params("type", 18)
            .execute(object : JsonCallback<BaseResponse<ResultString>>() {
                override fun success(response: BaseResponse<ResultString>?) {
                    val data = response?.data
                    data?.let {
                        callback(data.list)
                    }
                }
            })
    }

    /**
     * Same config request with type 19, but `callback` runs only when `list` is non-null as well
     * as the data.
     */
    fun getHomeNewActivity(callback: (data: String) -> Unit) {
        OkGo.post<BaseResponse<ResultString>>("http://api.service.example:6060/config//getSystemConfig")
            .params("type", 19)
            .execute(object : JsonCallback<BaseResponse<ResultString>>() {
                override fun success(response: BaseResponse<ResultString>?) {
                    val data = response?.data
                    data?.let {
                        if (data.list != null) {
                            callback(data.list)
                        }
                    }

                }
            })
    }


    /**
     * Turns config type 20 into a boolean: a `list` of "open" gives true, and any other string, a
     * null data field or a failed request gives false. This way, both a success and a failure set
     * `isShowActivity`.
     */
    fun getActivity() {
        OkGo.post<BaseResponse<ResultString>>("http://api.service.example:6060/config//getSystemConfig")
            .params("type", 20)
            .execute(object : JsonCallback<BaseResponse<ResultString>>() {
                override fun success(response: BaseResponse<ResultString>?) {
                    val data = response?.data
                    data?.apply {
                        isShowActivity.value = data.list == "open"
                    }
                    if (data == null) {
                        isShowActivity.value = false
                    }

                }

                override fun onError(response: Response<BaseResponse<ResultString>>) {
                    super.onError(response)
                    isShowActivity.value = false
                }

            })
    }


}
