/*
 * Loads the task-release screen's data through three separate OkGo requests and keeps each result
 * in its own LiveData. getData fills rtList with the category list, getAbout builds the rules text
 * in rules, and initImg stores a config string in imgString. The requests share no state except
 * loading, which each callback captures when its request starts. So loading should be set before
 * any of these methods is called.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.releaseTask

import android.app.Application

import androidx.lifecycle.MediatorLiveData

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.bean.Rules
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.ReleaseTaskRTData
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.ReleaseTaskRTDataList
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.callback.livedata.UnPeekLiveData
import com.lzy.okgo.OkGo

class ReleaseTaskRtViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Filled only by getData through postValue; nothing is posted when the response or its data is
     * null.
     */
    val rtList = UnPeekLiveData<List<ReleaseTaskRTDataList>>()

    /**
     * Read at the moment each request is built, so assigning it later does not reach requests
     * already sent.
     */
    var loading: LoadingView? = null
    val rules= StringLiveData()
    val imgString=MediatorLiveData<String>()

    fun getData(){

        // The URL itself doubles as the request tag.
        OkGo.get<BaseResponse<ReleaseTaskRTData>>("http://app.example/home/task/selFirstClassfy")
            .tag("http://app.example/home/task/selFirstClassfy")
            .execute(object : JsonCallback<BaseResponse<ReleaseTaskRTData>>(loading) {
                override fun success(response: BaseResponse<ReleaseTaskRTData>?) {
                    var data = response?.data
                    data?.let {
                        rtList.postValue(it.list)
                    }

                }
            })
    }

    fun getAbout(){
        // Config type 208 selects the rules entry; the same endpoint answers type 214 in initImg.
        OkGo.post<BaseResponse<Rules>>("http://api.example:6060/config/getSystemConfig")
            .params("type","208")
            .execute(object : JsonCallback<BaseResponse<Rules>>(loading) {
                override fun success(response: BaseResponse<Rules>?) {
                    var data = response?.data
                    data?.let {
                        val sb = StringBuilder()
                        // Only the first element of list is read; each of its items becomes one
                        // line ending in a newline, so items a and b give "a\nb\n".
                        for (i in it.list[0]){

                            sb.append("$i"+"\n")
                        }
                        rules.value=sb.toString()
                    }

                }
            })
    }

    fun initImg(){
        OkGo.post<BaseResponse<ResultString>>("http://api.example:6060/config/getSystemConfig")
            .params("type","214")
            .execute(object : JsonCallback<BaseResponse<ResultString>>(loading) {
                override fun success(response: BaseResponse<ResultString>?) {
                    var data = response?.data
                    data?.let {
                        imgString.value=it.list
                    }

                }
            })
    }


}
