/*
 * Looks up the rebate for a pasted shopping link and loads two config strings for the rebate
 * screen. getData sends shopUrl to the commission endpoint only when it is non-empty and otherwise
 * shows a toast. initInfo and initImg fetch config types 215 and 214 into listString and
 * imgString. Each request hands the loading value it sees at start to its JsonCallback, so loading
 * and shopUrl should be set before calling.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.shopping

import android.app.Application

import androidx.lifecycle.MediatorLiveData

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.bean.shopping.ShoppingRebateData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.callback.livedata.UnPeekNotNullLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo

class ShoppingRebateVM(app: Application) : BaseViewModel(app) {

    /**
     * Set only when the response carries a non-null data.list; otherwise a toast is shown and the
     * earlier value stays.
     */
    val rebateData = UnPeekNotNullLiveData<ShoppingRebateData>()

    val listString=StringLiveData()
    val imgString=MediatorLiveData<String>()

    /**
     * Holds the link sent as the urls parameter and must be filled before getData runs.
     */
    var shopUrl = StringLiveData()

    var loading: LoadingView? = null

    fun getData() {
        // An empty link skips the request entirely and only shows the toast asking for a correct
        // shopping link.
        if (shopUrl.value.isNotEmpty()) {
            OkGo.post<BaseResponse<ShoppingRebateData>>("http://app.example/home/rebate/checkCommission")
                .params("urls", shopUrl.value)
                .execute(object : JsonCallback<BaseResponse<ShoppingRebateData>>(loading) {
                    override fun success(response: BaseResponse<ShoppingRebateData>?) {
                        val list = response?.data?.list
                        // The safe-call chain yields null both when data is null and when its list
                        // is null, so both cases end here.
                        if (list == null) {
                            showToast("暂无返利数据,请更换链接")
                            return
                        }
                        // Stores the whole data object, not just its list.
                        response?.data?.let {
                            rebateData.value = it

                        }
                    }
                })
        } else {
            showToast("请复制正确的购物链接")

        }

    }

    fun initInfo(){
        OkGo.post<BaseResponse<ResultString>>("http://api.example:6060/config/getSystemConfig")
            .params("type","215")
            .execute(object : JsonCallback<BaseResponse<ResultString>>(loading) {
                override fun success(response: BaseResponse<ResultString>?) {
                    var data = response?.data
                    data?.let {
                        listString.value=it.list
                    }

                }
            })
    }

    fun initImg(){
        // Same request as initImg in ReleaseTaskRtViewModel, config type 214, delivered with
        // setValue.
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
