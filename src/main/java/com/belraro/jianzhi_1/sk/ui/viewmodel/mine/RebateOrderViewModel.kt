/*
 * Loads rebate order lists from two sources into the shared dataList and submits an order number
 * for matching. getPdd and getJd write the same LiveData, so if both run, observers see the reply
 * that arrives last. matchOrder reads the number from oid and clears it after the server returns
 * data.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.RebateOrder
import com.belraro.jianzhi_1.sk.data.bean.RebateOrderList
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.tamsiree.rxkit.RxSPTool

class RebateOrderViewModel(app: Application) : BaseViewModel(app) {
    val oid = StringLiveData()
    val dataList = MutableLiveData<List<RebateOrder>>()

    /**
     * Read from shared preferences on first access and then cached, so this instance does not see
     * later changes to the stored token.
     */
    val token by lazy {
        RxSPTool.getString(getApplication(), "token")
    }
    var loading: LoadingView? = null
    fun getPdd() {
        OkGo.post<BaseResponse<RebateOrderList>>("http://api.taskhub.example:6060/user/getpddorder")
            .execute(object : JsonCallback<BaseResponse<RebateOrderList>>(loading) {
                override fun success(response: BaseResponse<RebateOrderList>?) {
                    if (response?.data != null) {
                        dataList.value = response.data?.list
                    }
                }
            })
    }

    fun getJd() {
        OkGo.post<BaseResponse<RebateOrderList>>("http://app.taskhub.example/home/rebate/getjdorder")
            .execute(object : JsonCallback<BaseResponse<RebateOrderList>>(loading) {
                override fun success(response: BaseResponse<RebateOrderList>?) {
                    if (response?.data != null) {
                        dataList.value = response.data?.list
                    }
                }
            })
    }

    fun matchOrder() {
        // Null or empty input shows a toast and sends no request.
        if (oid.value.isNullOrEmpty()) {
            showToast("请输入订单号")
            return
        }
        OkGo.post<BaseResponse<List<RebateOrder>?>>("http://app.taskhub.example/home/rebate/matchorder")
            .params("oid", oid.value)
            .execute(object : JsonCallback<BaseResponse<List<RebateOrder>?>>(loading) {
                override fun success(response: BaseResponse<List<RebateOrder>?>?) {
                    if (response?.data != null) {
                        // Clears the input only when data came back; the returned orders are not
                        // written to dataList.
                        oid.value = ""
                    }
                }
            })
    }
}
