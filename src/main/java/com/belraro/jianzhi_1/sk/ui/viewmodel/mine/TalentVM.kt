/*
 * Fetches a list of TalentData with one POST and publishes it through myData; calling getData
 * again refreshes it.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.TalentData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class TalentVM(application: Application) : BaseViewModel(application) {
    val myData = MutableLiveData<List<TalentData>>()
    fun getData() {
        OkGo.post<BaseResponse<ArrayList<TalentData>>>("http://api.taskhub.example:6060/user/gettoplist")
            .execute(object : JsonCallback<BaseResponse<ArrayList<TalentData>>>() {
                override fun onError(response: Response<BaseResponse<ArrayList<TalentData>>>) {
                    super.onError(response)
                    // A failed request sets myData to null, so observers must treat null as the
                    // error state, apart from a kept list.
                    myData.value = null
                }

                override fun success(response: BaseResponse<ArrayList<TalentData>>?) {
                    // A successful response without data leaves the previous value in place rather
                    // than clearing it.
                    if (response?.data != null) {
                        myData.value = response.data
                    }
                }
            })
    }
}
