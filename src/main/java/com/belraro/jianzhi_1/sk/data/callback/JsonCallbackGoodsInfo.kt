/*
 * Shows an optional LoadingView during the request and uses Gson to parse the body straight into
 * the subclass's declared type argument. There is no envelope or status-code check, so whatever
 * the JSON holds reaches success. @JvmOverloads adds a no-argument constructor for Java callers.
 */
package com.belraro.jianzhi_1.sk.data.callback

import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.lanjie.library.ext.showToast
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import java.lang.reflect.ParameterizedType

abstract class JsonCallbackGoodsInfo<T> @JvmOverloads constructor(private val loadingView: LoadingView? = null) : AbsCallback<T?>() {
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
        // Unlike the envelope-checking callbacks, the first type argument may be a plain class
        // here: a subclass of JsonCallbackGoodsInfo<Item> parses into Item directly.
        val clazz = (type as ParameterizedType).actualTypeArguments
        val body = response.body() ?: return null
        val gson = Gson()
        val jsonReader = JsonReader(body.charStream())
        // A JSON null body yields null, which is passed on to success unchanged.
        val data: T? = gson.fromJson(jsonReader, clazz[0])
        response.close()
        return data
    }

    override fun onError(response: Response<T?>) {
        super.onError(response)
        // This class throws no IllegalStateException of its own, and any exception of another type
        // gets the fixed busy-server toast.
        when (response.exception) {
            is IllegalStateException -> {
                val message = (response.exception as IllegalStateException).message
                showToast(message ?: "服务器异常")
            }
            else -> showToast("服务器繁忙，请稍后再试")
        }
    }
}
