/*
 * Wraps goods-service and account-service endpoints in OkGo requests. Product details are
 * published to the goodsInfo LiveData, while the URL, membership and promotion lookups hand their
 * parsed result straight to a lambda from the caller. The detail and membership requests pass the
 * loading view into their callback, so loading must be set before those calls; the URL and
 * promotion requests are made without it. Every handler except the one in addNum drops a null
 * response, so neither the lambda nor the LiveData is touched in that case.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.goods

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.GoodsInfoEntity
import com.belraro.jianzhi_1.sk.data.bean.GoodsInfoUrl
import com.belraro.jianzhi_1.sk.data.bean.MainShoppingEntity
import com.belraro.jianzhi_1.sk.data.bean.MemberQueryEntity
import com.belraro.jianzhi_1.sk.data.bean.PromUrlBean
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.data.callback.JsonCallbackGoodsInfo
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lzy.okgo.OkGo

class GoodsVM(application: Application) : BaseViewModel(application) {

    var loading : LoadingView? = null

    val goodsList = MutableLiveData<MainShoppingEntity>()
    val goodsInfo = MutableLiveData<GoodsInfoEntity>()
    val goodsUrl = MutableLiveData<GoodsInfoUrl>()

    /**
     * 获取商品详情
     */
    fun getGoodsInfo(goodsId: String, uid: Int) {
        // The paging fields are fixed: pgid is sent as the number 1 and pgno as the string "21".
        OkGo.get<GoodsInfoEntity>("http://api.sample-host.example:6081/pdd/goodsdetail")
            .params("goodsid", goodsId)
            .params("uid", uid)
            .params("pgid",1)
            .params("pgno", "21")
            .execute(object : JsonCallbackGoodsInfo<GoodsInfoEntity>(loading) {
                override fun success(response: GoodsInfoEntity?) {
                    if (response != null){
                        if (response != null) {
                            try {
                                // setValue needs the main thread, and the new value replaces any
                                // earlier goods detail.
                                goodsInfo.value = response
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            })
    }

    /**
     * 获取商品url
     */
    fun getGoodsUrl(goodsId: String, uid: Int, back: (GoodsInfoUrl) -> Unit) {
        OkGo.get<GoodsInfoUrl>("http://api.sample-host.example:6081/pdd/urlgenerate")
            .params("goodsid", goodsId)
            .params("uid", uid)
            .execute(object : JsonCallbackGoodsInfo<GoodsInfoUrl>() {
                override fun success(response: GoodsInfoUrl?) {
                    // A null result never reaches back, so callers must not wait on it to
                    // continue.
                    response?.let(back)
                }
            })
    }

    /**
     * Posts type 2 to the account addNum endpoint and then calls back on success whatever the body
     * holds, even when it is null.
     */
    fun addNum(back: () -> Unit) {
        // The request is tagged with its own URL so that OkGo can cancel it by that tag.
        OkGo.post<BaseResponse<String>>("http://api.sample-host.example:6080/account/addNum")
            .tag("http://api.sample-host.example:6080/account/addNum")
            .params("type", 2)
            .execute(object : JsonCallback<BaseResponse<String>>() {
                override fun success(response: BaseResponse<String>?) {
                    back()
                }
            })
    }

    /**
     * 获取用户信息
     */
    fun getMemberQuery(uid: Int, callback: (data: MemberQueryEntity) -> Unit) {
        OkGo.get<MemberQueryEntity>("http://api.sample-host.example:6081/pdd/memberquery")
            .params("uid", uid)
            .execute(object : JsonCallbackGoodsInfo<MemberQueryEntity>(loading) {
                override fun success(response: MemberQueryEntity?) {
                    response?.let {
                        callback.invoke(it)
                    }
                }
            })
    }

    /**
     * 获取商城推广链接
     */
    fun getPromUrl(uid: Int, callback: (PromUrlBean) -> Unit) {
        // ptype is fixed at 10. The parsed link is passed to callback only when it is not null.
        OkGo.get<PromUrlBean>("http://api.sample-host.example:6081/pdd/promurlgen")
            .params("uid", uid)
            .params("ptype", 10)
            .execute(object : JsonCallbackGoodsInfo<PromUrlBean>() {
                override fun success(response: PromUrlBean?) {
                    response?.let {
                        callback.invoke(it)
                    }
                }
            })
    }
}
