/*
 * Runs an OkGo request with an optional LoadingView shown between onStart and onFinish, and uses
 * Gson in convertResponse to turn the body into the subclass's type argument before passing it to
 * success. When that type is a BaseResponse, only code 0 counts as success. Any other code throws
 * an IllegalStateException that holds the server message, and onError shows it as a toast.
 */
package com.belraro.jianzhi_1.sk.data.callback

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.lanjie.library.ext.showToast
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

abstract class JsonCallback<T>(private val loadingView: LoadingView? = null): AbsCallback<T>() {
    abstract fun success(response: T?)

    override fun onSuccess(response: Response<T>?) {
        // Receives whatever convertResponse returned, so success gets null for an empty body or a
        // null parse result.
        success(response?.body() as T)
    }

    override fun onStart(request: Request<T, out Request<Any, Request<*, *>>>) {
        super.onStart(request)
        loadingView?.show()
    }

    override fun onFinish() {
        super.onFinish()
        loadingView?.dismiss()
    }

    @Throws(Throwable::class)
    override fun convertResponse(response: okhttp3.Response): T? {
        // T is read from the concrete subclass's superclass declaration and must itself be
        // parameterized: JsonCallback<BaseResponse<User>> passes, while JsonCallback<String> or a
        // subclass that leaves T open ends with the missing-argument exception below.
        val type = javaClass.genericSuperclass
        val clazz = (type as ParameterizedType).actualTypeArguments
        val tType = clazz[0]
        val pType = tType as? ParameterizedType ?: throw IllegalStateException("没有填写泛型参数")

        val rawType = pType.rawType

        val body = response.body() ?: return null

        val gson = Gson()

        loadingView?.dismiss()
        val jsonReader = JsonReader(body.charStream())

        // For example, List<Item> is returned as parsed, while BaseResponse<Item> goes through the
        // code check.
        return if (rawType != BaseResponse::class.java) {
            val data: T? = gson.fromJson(jsonReader, pType)
            response.close()
            data
        } else {
            val data: BaseResponse<*>? = gson.fromJson(jsonReader, pType)
            response.close()


            when {
                data == null -> null

                data.code == 0 -> {

                    data as T
                }

                // Token errors additionally ask the app to show the login screen
                data.message == "token不能为空" || data.message == "无效token" -> {
                    EventBus.getDefault().post("请登录")
                    // Throwing rather than returning keeps success from running for this response.
                    throw IllegalStateException(data.message)
                }

                else -> throw IllegalStateException(data.message)
            }
        }


    }

    override fun onError(response: Response<T>) {
        super.onError(response)
        // Any other exception, such as a network or JSON parsing failure, gets the fixed
        // busy-server toast instead of its own message.
        when (response.exception) {
            is IllegalStateException -> {
                // Token errors are handled through the login event, so no toast here
                if (response.exception.message == "token不能为空" || response.exception.message == "无效token") {
                    return
                }

                showToast(response.exception.message ?: "服务器异常")
            }

            else -> showToast("服务器繁忙，请稍后再试")
        }
    }
}
