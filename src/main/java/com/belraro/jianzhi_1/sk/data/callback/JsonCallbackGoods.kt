/*
 * Shows an optional LoadingView around the request and parses every response body as a
 * MainShoppingEntity, whatever T names, without checking any status code. Because the cast to T is
 * unchecked, a subclass with another T only fails where it uses the value in success.
 */
package com.belraro.jianzhi_1.sk.data.callback

import com.belraro.jianzhi_1.sk.data.bean.MainShoppingEntity
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.lanjie.library.ext.showToast
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

abstract class JsonCallbackGoods<T>(private val loadingView: LoadingView? = null) : AbsCallback<T?>() {
    abstract fun success(response: T?)

    override fun onSuccess(response: Response<T?>?) {
        success(response?.body() as T)
    }

    override fun onStart(request: com.lzy.okgo.request.base.Request<T?, out com.lzy.okgo.request.base.Request<Any, com.lzy.okgo.request.base.Request<*, *>>>?) {
        super.onStart(request)
        loadingView?.show()
    }

    override fun onFinish() {
        super.onFinish()
        loadingView?.dismiss()
    }

    @Throws(Throwable::class)
    override fun convertResponse(response: okhttp3.Response): T? {
        val type = javaClass.genericSuperclass
        val body = response.body() ?: return null
        val gson = Gson()
        val jsonReader = JsonReader(body.charStream())
        // The class token is fixed here, so the type argument declared by the subclass plays no
        // part in parsing.
        val data: MainShoppingEntity? = gson.fromJson(jsonReader, MainShoppingEntity::class.java)
        response.close()
        // A null parse result becomes an IllegalStateException, so onError shows its message as a
        // toast and success never receives null.
        if (data == null) {
            throw IllegalStateException("请求失败")
        }
        return data as T
    }

    override fun onError(response: Response<T?>) {
        super.onError(response)
        // Parsing failures other than the null case fall into the else branch and get the fixed
        // busy-server toast.
        when (response.exception) {
            is IllegalStateException -> {
                val message = (response.exception as IllegalStateException).message
                showToast(message ?: "服务器异常")
            }
            else -> showToast("服务器繁忙，请稍后再试")
        }
    }
}
