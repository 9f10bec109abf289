/*
 * Holds the state of a task screen in LiveData: task data, a random product pick and banner
 * entries. Every method starts an OkGo POST and writes its result from the JsonCallback into the
 * matching LiveData. inviteRewards and addNum change state on the server and then call initData,
 * so data is fetched again after each successful change. Set loading before calling a method that
 * passes it, because the callback receives the value it has when the request starts.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.ResultS
import com.belraro.jianzhi_1.sk.data.bean.task.RandomJdData
import com.belraro.jianzhi_1.sk.data.bean.task.TaskMainData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class TaskMainViewModel(app: Application) : BaseViewModel(app) {
    val data = MutableLiveData<TaskMainData>()
    val jdData = MutableLiveData<RandomJdData>()
    val bannerList = MutableLiveData<List<String?>>()
    /**
     * Handed to the callbacks of inviteRewards and getRandomJd when each request starts; assigning
     * it later does not reach requests already in flight.
     */
    var loading: LoadingView? = null

    fun initData() {
        OkGo.post<BaseResponse<TaskMainData>>("http://api.taskhub.example:6080/account/noobTask")
            .execute(object : JsonCallback<BaseResponse<TaskMainData>>() {
                override fun onError(response: Response<BaseResponse<TaskMainData>>) {
                    super.onError(response)
                    // On failure data is cleared to null, and a successful response without a data
                    // field also yields null, so observers of data must handle null.
                    data.value = null

                }

                override fun success(response: BaseResponse<TaskMainData>?) {
                    data.value = response?.data
                }

            })
    }

    fun getBanner() {
        OkGo.post<BaseResponse<ResultS>>("http://api.taskhub.example:6060/config/getSystemConfig")
            .params("type", "209")
            .execute(object : JsonCallback<BaseResponse<ResultS>>() {
                override fun success(response: BaseResponse<ResultS>?) {
                    // Only a response with a data object replaces bannerList; after a failure or
                    // missing data the previous list stays.
                    if (response?.data != null) {
                        bannerList.value = response.data?.list
                    }
                }
            })
    }

    fun inviteRewards(inviteCode: String) {
        OkGo.post<BaseResponse<String>>("http://api.taskhub.example:6080/account/inviteRewards")
            .tag("http://api.taskhub.example:6080/account/inviteRewards")
            .params("inviteCode", inviteCode)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    // Fetches the task data again once the server accepts the code; the string
                    // payload itself is not read.
                    initData()
                }
            })
    }

    fun addNum(type: Int) {
        OkGo.post<BaseResponse<String>>("http://api.taskhub.example:6080/account/addNum")
            .tag("http://api.taskhub.example:6080/account/addNum")
            .params("type", type)
            .execute(object : JsonCallback<BaseResponse<String>>() {
                override fun success(response: BaseResponse<String>?) {
                    initData()
                }
            })
    }

    fun getRandomJd() {
        OkGo.post<BaseResponse<RandomJdData>>("http://app.taskhub.example/home/rebate/randomjd")
            .tag("http://app.taskhub.example/home/rebate/randomjd")
            .execute(object : JsonCallback<BaseResponse<RandomJdData>>(loading) {
                override fun success(response: BaseResponse<RandomJdData>?) {
                    // Null data or a null list shows a toast and leaves jdData unchanged, so
                    // observers only ever get a value that has a list.
                    if (response?.data?.list == null) {
                        showToast("暂无京东随机商品")
                    } else {
                        jdData.value = response.data
                    }
                }
            })
    }
}
