/*
 * Fetches one system config entry and exposes its list field as text in aboutUs; the loading view
 * set before getAbout is handed to the callback.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.mine

import android.app.Application
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.mine.AboutUs
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lzy.okgo.OkGo

class AboutUsViewModel(app: Application) : BaseViewModel(app) {
    val aboutUs = StringLiveData()
    var loading: LoadingView? = null
    fun getAbout() {
        OkGo.post<BaseResponse<AboutUs>>("http://api.taskhub.example:6060/config/getSystemConfig")
            .params("type", "207")
            .execute(object : JsonCallback<BaseResponse<AboutUs>>(loading) {
                override fun success(response: BaseResponse<AboutUs>?) {
                    if (response?.data != null) {
                        // A null list becomes an empty string, so a successful response never puts
                        // null here; a response without data keeps the old text.
                        aboutUs.value = response.data?.list ?: ""
                    }
                }
            })
    }
}
