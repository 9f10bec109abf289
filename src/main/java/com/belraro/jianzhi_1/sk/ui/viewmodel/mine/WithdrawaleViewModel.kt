/*
 * Loads the withdrawal page, validates and submits a withdrawal, and fetches the withdrawal
 * history, each through an OkGo request with a JsonCallback. getData publishes the page data and
 * also seeds alName, alId and money, which the form then edits. addData reads those same three
 * fields, so what getData posted is what gets submitted unless the user changes it. The history
 * arrives separately in withdrawDataList.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.mine

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.WithdrawalData
import com.belraro.jianzhi_1.sk.data.bean.WithdrawalListData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.UnPeekLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo

class WithdrawaleViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Handed to the JsonCallback of getData and addData, so it has to be assigned before those
     * calls for them to use it; getList does not take it.
     */
    var loading: LoadingView? = null
    ///提现界面数据
    val withdrawData = UnPeekLiveData<WithdrawalData>()
    ///提现记录列表
    val withdrawDataList = UnPeekLiveData<WithdrawalListData>()

    val alName = MutableLiveData<String>()
    val alId = MutableLiveData<String>()
    val money = MutableLiveData<String>()

    fun getData() {
        OkGo.get<BaseResponse<WithdrawalData>>("http://api.taskhub.example:6080/pay/withdrawalPage")
            .tag("http://api.taskhub.example:6080/pay/withdrawalPage")
            .execute(object : JsonCallback<BaseResponse<WithdrawalData>>(loading) {
                override fun success(response: BaseResponse<WithdrawalData>?) {
                    // A response without data returns here, leaving the page data and all three
                    // form fields as they were.
                    val data = response?.data ?: return
                    withdrawData.postValue(data)
                    alName.postValue(data.aliConfig.aliname)
                    alId.postValue(data.aliConfig.aliid)
                    money.postValue(data.money)
                }
            })
    }

    /**
     * 添加提现
     */
    fun addData(callback: () -> Unit) {
        // The checks run in order and stop at the first failure, so each attempt shows at most one
        // toast.
        if (alName.value.isNullOrEmpty()) {
            showToast("请输入支付宝认证姓名")
            return
        }
        if (alId.value.isNullOrEmpty()) {
            showToast("请输入支付宝账号")
            return
        }
        if (money.value.isNullOrEmpty()) {
            showToast("请输入金额")
            return
        }
        // Text that does not parse falls back to 0.0, so "abc", "0" and "-5" are all rejected
        // while "12.5" passes; the raw string, not the parsed number, is what goes out as account.
        if ((money.value?.toDoubleOrNull() ?: 0.0) <= 0.0) {
            showToast("请输入正确的金额")
            return
        }
        OkGo.post<BaseResponse<String>>("http://api.taskhub.example:6080/pay/withdrawal")
            .tag("http://api.taskhub.example:6080/pay/withdrawal")
            .params("aliid", alId.value)
            .params("aliname", alName.value)
            .params("account", money.value)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                // callback runs only on success, after the toast.
                override fun success(response: BaseResponse<String>?) {
                    showToast("提现成功")
                    callback()
                }
            })
    }

    fun getList() {
        OkGo.get<BaseResponse<WithdrawalListData>>("http://api.taskhub.example:6080/account/WithdrawalLog")
            .tag("http://api.taskhub.example:6080/account/WithdrawalLog")
            .execute(object : JsonCallback<BaseResponse<WithdrawalListData>>() {
                override fun success(response: BaseResponse<WithdrawalListData>?) {
                    // A response without data sets the list to null here instead of being skipped.
                    withdrawDataList.value = response?.data

                }
            })
    }
}
