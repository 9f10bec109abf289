/*
 * Fetches the log for one disciple id with a GET request and publishes it through list.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.mine

import android.app.Application
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.TudilogData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.UnPeekNotNullLiveData
import com.lzy.okgo.OkGo

class TudiLogVM(app: Application) : BaseViewModel(app) {
    var list = UnPeekNotNullLiveData<TudilogData>()
    fun getList(discipleId: Int) {
        OkGo.get<BaseResponse<TudilogData>>("http://api.taskhub.example:6080/account/tudilog1")
            .tag("http://api.taskhub.example:6080/account/tudilog1")
            .params("disciple_id", discipleId)
            .execute(object : JsonCallback<BaseResponse<TudilogData>>() {
                override fun success(response: BaseResponse<TudilogData>?) {
                    // Only a response that carries data updates list. After a failed call for a
                    // new id, observers still hold the previous id's log.
                    if (response?.data != null) {
                        list.value = response.data
                    }
                }
            })
    }
}
