/*
 * Loads welfare data into a LiveData and sends claim requests by type, each through a JsonCallback
 * that receives the current loading view; whichever view is assigned when a call starts is the one
 * that callback gets.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.game

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.model.WelfareEntity
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo

class NewbieTaskVM(application: Application) : BaseViewModel(application) {
    var loading: LoadingView? = null
    val welfareLV = MutableLiveData<WelfareEntity>()

    fun getWelfare(){
        OkGo.get<BaseResponse<WelfareEntity>>("http://api.jobapp.example:6080/account/newfuli")
            .execute(object :JsonCallback<BaseResponse<WelfareEntity>>(loading){
                override fun success(response: BaseResponse<WelfareEntity>?) {
                    // Only a non-null payload is posted, so observers never receive null from this
                    // request.
                    response?.data?.let {
                        welfareLV.value = response.data
                    }
                }
            })
    }

    fun getTag(tag:Int,back:()->Unit){
        // The tag argument is sent as the type query parameter.
        OkGo.get<BaseResponse<String>>("http://api.jobapp.example:6080/account/takefuli")
            .params("type",tag)
            .execute(object: JsonCallback<BaseResponse<String>>(loading){
                override fun success(response: BaseResponse<String>?) {
                    response?.data?.let {

                    }
                    "领取成功".showToast()
                    // Runs after the toast on every success callback, even when the response data
                    // is null.
                    back.invoke()
                }
            })
    }
}
