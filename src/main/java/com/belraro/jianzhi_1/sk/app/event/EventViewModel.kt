/*
 * Carries events between screens: each field is an UnPeekLiveData that one screen posts to and
 * others observe. Each event has its own payload type, such as LoginData for login or Int for the
 * earn-money jump.
 */
package com.belraro.jianzhi_1.sk.app.event

import android.app.Application

import com.belraro.jianzhi_1.sk.data.ChoseConfigCode
import com.belraro.jianzhi_1.sk.data.bean.LoginData
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.UnPeekLiveData

//页面通信
class EventViewModel(app: Application) : BaseViewModel(app) {

    //登录成功
    val loginListener = UnPeekLiveData<LoginData>()

    //登出
    val loginOutListener = UnPeekLiveData<String>()

    //去首页
    val toHome = UnPeekLiveData<Boolean>()

    //去分享
    val toShare = UnPeekLiveData<Boolean>()

    //去任务
    val toTask = UnPeekLiveData<Boolean>()

    //去发布任务
    val toReleaseMain = UnPeekLiveData<Boolean>()

    //去免费赚钱
    val toMakeMoney = UnPeekLiveData<Int>()

    //刷新数据
    val onRefreshData = UnPeekLiveData<Boolean>()

    //更新任务
    val updateTask = UnPeekLiveData<String>()

    //微信登录
    val wxLogin = UnPeekLiveData<String>()

    /**
     * The other events carry LoginData, Boolean, String or Int, while this one carries a
     * ChoseConfigCode.
     */
    val choseCodeListener = UnPeekLiveData<ChoseConfigCode>()

}
