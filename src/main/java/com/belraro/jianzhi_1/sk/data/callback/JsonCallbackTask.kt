/*
 * Shows an optional LoadingView during the request and uses Gson to parse the body into the
 * subclass's type argument. When that type is a BaseResponseTask, only code 200 is accepted. Any
 * other code throws an IllegalStateException whose message onError shows as a toast, and a login
 * message under code 100 also posts a login event on the EventBus first.
 */
package com.belraro.jianzhi_1.sk.data.callback

import com.belraro.jianzhi_1.sk.data.bean.BaseResponseTask
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.lanjie.library.ext.showToast
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

abstract class JsonCallbackTask<T>(private val loadingView: LoadingView? = null) : AbsCallback<T>() {
    abstract fun success(response: T?)
    override fun onSuccess(response: Response<T>?) {
        success(response?.body() as T)
    }

    override fun onStart(request: com.lzy.okgo.request.base.Request<T, out com.lzy.okgo.request.base.Request<Any, com.lzy.okgo.request.base.Request<*, *>>>?) {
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
        val clazz = (type as ParameterizedType).actualTypeArguments
        val tType = clazz[0]
        // T must itself be generic, such as BaseResponseTask<Item> or List<Item>; a plain class or
        // an open type variable ends here with the missing-argument exception.
        val pType = tType as? ParameterizedType ?: throw IllegalStateException("没有填写泛型参数")

        val rawType = pType.rawType
            val body = response.body()?:return null
            val gson = Gson()
            val jsonReader = JsonReader(body.charStream())
            return if (rawType != BaseResponseTask::class.java) {
                val data: T? = gson.fromJson(jsonReader, pType)
                response.close()
                data
            } else {
                // The envelope is parsed with the full type, so the cast at code 200 hands success
                // the wrapper with its payload typed as declared.
                val data: BaseResponseTask<*>? = gson.fromJson(jsonReader, pType)
                response.close()
                when  {
                    data==null-> null

                    data.code == 200 -> data as T
                    // 100 marks a failed request; "请登录" also triggers the login event
                    data.code == 100 -> {
                        if (data.msg == "请登录") {
                            EventBus.getDefault().post("请登录")
                        }
                        throw IllegalStateException(data.msg ?: "request error!!")
                    }
                    else -> {
                        // Example: code 500 with a null msg throws an exception with no message,
                        // and onError falls back to the generic server-error toast.
                        throw IllegalStateException(data.msg)
                    }
                }

            }


        }

    override fun onError(response: Response<T>) {
        super.onError(response)
        // Login failures are toasted here as well, right after the login event was posted.
        when (response.exception) {
            is IllegalStateException -> {
                val message = (response.exception as IllegalStateException).message
                showToast(message ?: "服务器异常")
            }
            else -> showToast("服务器繁忙，请稍后再试")
        }
    }
}
