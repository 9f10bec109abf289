/*
 * Fetches red-packet information and its log from the account service with OkGo GET requests, and
 * publishes each parsed payload to its own LiveData for observers. Both requests take HttpParams
 * built by the caller and pass the current loading view to the shared JSON callback. loading must
 * therefore be assigned before init or initList is called for that view to be used. A response
 * whose data is null leaves the LiveData unchanged, and failures only produce a toast.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.activity

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.data.bean.ActivityInfo
import com.belraro.jianzhi_1.sk.data.bean.ActivityListInfo
import com.belraro.jianzhi_1.sk.data.bean.BaseResponseActivity
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class ActivityVM(application: Application) : BaseViewModel(application) {

    val activityLV = MutableLiveData<ActivityInfo>()

    val activityList = MutableLiveData<List<ActivityListInfo>>()
    /**
     * This value is read when each request's callback object is created, so reassigning it later
     * does not affect requests already in flight.
     */
    var loading : LoadingView? = null

    fun init(httpParams: HttpParams){
        OkGo.get<BaseResponseActivity<ActivityInfo>>("http://api.sample-host.example:6080/account/getredpacketinfo")
            .params(httpParams)
            .execute(object : JsonCallback<BaseResponseActivity<ActivityInfo>>(loading) {
                override fun success(response: BaseResponseActivity<ActivityInfo>?) {
                    response?.data?.let {
                        // This uses setValue, which must run on the main thread, and it replaces
                        // any earlier red-packet info.
                        activityLV.value = it
                    }
                }
                override fun onError(response: Response<BaseResponseActivity<ActivityInfo>>) {
                    // The base error handling runs first and then the message is toasted; the
                    // LiveData keeps its previous value.
                    super.onError(response)
                    showToast(response.message())
                }
            })
    }

    fun initList(httpParams: HttpParams){
        OkGo.get<BaseResponseActivity<List<ActivityListInfo>>>("http://api.sample-host.example:6080/account/getredpacketlog")
            .params(httpParams)
            .execute(object : JsonCallback<BaseResponseActivity<List<ActivityListInfo>>>(loading) {
                override fun success(response: BaseResponseActivity<List<ActivityListInfo>>?) {
                    response?.data?.let {
                        // The whole list is replaced rather than appended, so observers always see
                        // only the latest log page.
                        activityList.value = it
                    }
                }

                override fun onError(response: Response<BaseResponseActivity<List<ActivityListInfo>>>) {
                    super.onError(response)
                    showToast(response.message())
                }
            })
    }
}
