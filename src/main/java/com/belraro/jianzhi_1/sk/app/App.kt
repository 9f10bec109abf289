/*
 * Application that sets up the app's libraries once per process and is its own
 * ViewModelStoreOwner, so AppViewModel and EventViewModel live in its store for the life of the
 * process. onCreate records the instance, initializes RxTool and OkGo, and restores a saved token
 * as a common request parameter. It then sets up ads, the update checker, the SDK with a key and
 * secret from string resources, and a device-id lookup that fills msaOAID.
 */
package com.belraro.jianzhi_1.sk.app

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.event.AppViewModel
import com.belraro.jianzhi_1.sk.app.event.EventViewModel
import com.belraro.jianzhi_1.sk.constant.TTAdManagerHolder
import com.belraro.jianzhi_1.sk.data.OKHttpUpdateHttpService
import com.belraro.jianzhi_1.sk.data.UpdateParser
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.tamsiree.rxkit.RxSPTool
import com.tamsiree.rxkit.RxTool
import com.xuexiang.xupdate.XUpdate
import com.yj.mcsdk.SDKManager

class App : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    /**
     * Lazy, so the provider is built on first use, once the application object exists.
     */
    private val viewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    //全局共享的数据，每个页面通过 BaseActivity / BaseFragment 取用
    val appViewModel: AppViewModel by lazy { viewModelProvider.get(AppViewModel::class.java) }

    //页面之间的事件通知
    val eventViewModel: EventViewModel by lazy { viewModelProvider.get(EventViewModel::class.java) }

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        // Set first, so code reached from the library setup below can already read the instance.
        instance = this
        RxTool.init(this)
        OkGo.getInstance().init(this)
        // A token stored by an earlier login goes with every request, as after a fresh login.
        val token = RxSPTool.getString(this, "token")
        // An empty string means no token was stored, and then no common parameter is added.
        if (token.isNotEmpty()) {
            val httpParams = HttpParams()
            httpParams.put("token", token)
            OkGo.getInstance().addCommonParams(httpParams)
        }
        TTAdManagerHolder.init(this)
        XUpdate.get().setIUpdateHttpService(OKHttpUpdateHttpService()).setIUpdateParser(UpdateParser(this)).init(this)
        SDKManager.builder(this).developerAppKey(getString(R.string.sdk_app_key))
            .developerAppSecret(getString(R.string.sdk_app_secret)).install()
        // Only the second callback argument is kept, as msaOAID.
        MiitHelper().getDeviceIds(this) { _, oaid -> msaOAID = oaid }
    }

    companion object {
        /**
         * Renames the Java getter to instance() so that it does not clash with getInstance()
         * below, which would have the same JVM signature. Being lateinit, it throws if read before
         * onCreate has run.
         */
        @get:JvmName("instance")
        lateinit var instance: App
            private set

        fun getInstance(): App = instance

        //设备 OAID，取到之前为空
        var msaOAID = ""
    }
}
