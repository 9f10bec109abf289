/*
 * Loads invite-reward data with a single GET request and splits the reply into three LiveData
 * values: the invite code as text, the code image, and the reward list. The loading view is handed
 * to the callback when `initData` runs, so it must be set before then. If the response or its data
 * is null, none of the three values change.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.main

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.TaskData
import com.belraro.jianzhi_1.sk.data.bean.TaskItem
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lzy.okgo.OkGo

class ShareViewModel(app: Application) : BaseViewModel(app) {
    val code = StringLiveData()
    var loading: LoadingView? = null
    val shareList = MutableLiveData<List<TaskItem>>()
    val codeimg =StringLiveData()
    fun initData() {
        OkGo.get<BaseResponse<TaskData>>(
            "http://server.example:6080/account/inviteRewardsLog"
        ).execute(object : JsonCallback<BaseResponse<TaskData>>(loading) {
            override fun success(response: BaseResponse<TaskData>?) {
                response?.data?.let {
                    // `toString` turns the response's code into text, because the target is a
                    // string LiveData.
                    code.value =it.code.toString()
                    codeimg.value =it.codeimg
                    // The three values are set one after another in the same callback, so an
                    // observer of `code` or `codeimg` may run before `shareList` is updated.
                    shareList.value = it.list
                }
            }
        })
    }

}
