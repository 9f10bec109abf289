/*
 * Fetches the second-level classification data for task configuration and publishes it through
 * selSecendClassfyList. A successful response with data posts it, one without data posts nothing,
 * and an error posts null, so observers see null only on failure. loading is read when the request
 * is built, so it has to be assigned before getSelSecendClassfy runs for the request to use it.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.release

import android.app.Application

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.SecendClassFyDataData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.UnPeekLiveData
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class ConfigurationTaskViewModel(app: Application) : BaseViewModel(app) {

    var loading: LoadingView? = null
    /**
     * 二级分类
     */
    val selSecendClassfyList = UnPeekLiveData<SecendClassFyDataData>()

    fun getSelSecendClassfy() {
        OkGo.post<BaseResponse<SecendClassFyDataData>>("http://app.taskhub.example/home/task/selSecendClassfy")
            .tag("http://app.taskhub.example/home/task/selSecendClassfy")
            .execute(object : JsonCallback<BaseResponse<SecendClassFyDataData>>(loading) {
                override fun success(response: BaseResponse<SecendClassFyDataData>?) {
                    val data = response?.data ?: return
                    selSecendClassfyList.postValue(data)

                }

                override fun onError(response: Response<BaseResponse<SecendClassFyDataData>>) {
                    super.onError(response)
                    selSecendClassfyList.postValue(null)
                }
            })
    }

}
