/*
 * Posts a configuration request with OkGo, joins the first list of returned strings into one text,
 * and publishes it through a string LiveData.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.task

import android.app.Application
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.Rules
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lzy.okgo.OkGo

class RulesViewModel(app: Application) : BaseViewModel(app){
    var loading : LoadingView? = null
    val rules = StringLiveData()

    /**
     * The request completes asynchronously, so callers observe rules instead of getting a return
     * value.
     */
    fun getRules_2(){
        OkGo.post<BaseResponse<Rules>>("http://api.jobboard.example:6060/config/getSystemConfig")
                .params("type","206")
                .execute(object : JsonCallback<BaseResponse<Rules>>(loading){
                    override fun success(response: BaseResponse<Rules>?) {
                        val data = response?.data
                        // A null response or data leaves rules unchanged.
                        if (data != null){
                            val builder = StringBuilder()
                            // Only the first inner list is used, and each entry gets two trailing
                            // newlines, so "a" and "b" give "a\n\nb\n\n".
                            data.list[0].forEach {
                                builder.append(it+"\n\n")
                            }
                            rules.value = builder.toString()
                        }
                    }
                })
    }
}
