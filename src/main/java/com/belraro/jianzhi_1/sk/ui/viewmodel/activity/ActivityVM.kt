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
    var loading : LoadingView? = null

    fun init(httpParams: HttpParams){
        OkGo.get<BaseResponseActivity<ActivityInfo>>("http://api.sample-host.example:6080/account/getredpacketinfo")
            .params(httpParams)
            .execute(object : JsonCallback<BaseResponseActivity<ActivityInfo>>(loading) {
                override fun success(response: BaseResponseActivity<ActivityInfo>?) {
                    response?.data?.let {
                        activityLV.value = it
                    }
                }
                override fun onError(response: Response<BaseResponseActivity<ActivityInfo>>) {
                    super.onError(response)
                    showToast(response.message())
                }
            })
    }

    fun initList(httpParams: HttpParams){
        OkGo.get<Any>("http://api.sample-host.example:6080/account/getredpacketlog")
            .params(httpParams)
            .execute(object : JsonCallback<Any>(loading) {
                fun success(response: BaseResponseActivity<List<ActivityListInfo>>?) {
                    response?.data?.let {
                        activityList.value = it
                    }
                }
                override fun success(response: Any?) {
                    success(response as BaseResponseActivity<List<ActivityListInfo>>?)
                }

                override fun onError(response: Response<Any>) {
                    super.onError(response)
                    showToast(response.message())
                }
            })
    }
}
