/*
 * Holds app-wide state as LiveData: the first-launch flag, theme and title colors, user info,
 * login flag and home action. The init block fills the first three once, from CacheUtil and
 * SettingUtil.
 */
package com.belraro.jianzhi_1.sk.app.event

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.data.bean.TitleColor
import com.belraro.jianzhi_1.sk.data.bean.UserInfo
import com.belraro.jianzhi_1.sk.data.bean.UserInfoX
import com.belraro.jianzhi_1.sk.util.CacheUtil
import com.belraro.jianzhi_1.sk.util.SettingUtil
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.UnPeekNotNullLiveData

class AppViewModel(app: Application) : BaseViewModel(app) {

    var isFirst = UnPeekNotNullLiveData<Boolean>()
    var appColor = UnPeekNotNullLiveData<Int>()
    var titleColor = UnPeekNotNullLiveData<TitleColor>()

    //用户信息
    var userInfo = MutableLiveData<UserInfoX>()

    //用户信息
    var userInfoDetails = MutableLiveData<UserInfo>()

    /**
     * Starts false until something sets it.
     */
    var isLogin = MutableLiveData<Boolean>(false)
    //首页动作
    val isHomeAction = MutableLiveData<String>()

    init {
        isFirst.value = CacheUtil.isFirst()
        // appColor and titleColor start from the same color but are separate LiveData, so setting
        // one later leaves the other unchanged.
        appColor.value = SettingUtil.getColor(getApplication())
        titleColor.value = TitleColor(SettingUtil.getColor(getApplication()), true)
    }
}
