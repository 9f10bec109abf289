/*
 * Parses the version-check reply with a new Gson on each call and builds the entry XUpdate shows,
 * copying the server's version code, version name and download URL.
 */
package com.belraro.jianzhi_1.sk.data

import android.content.Context
import com.belraro.jianzhi_1.sk.data.bean.Update
import com.google.gson.Gson
import com.tamsiree.rxkit.RxAppTool
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateParser

/**
 * 版本检查的返回（Update）转成 XUpdate 的 UpdateEntity：服务器的 versionCode 大于本应用时才算有更新
 */
class UpdateParser(private val context: Context) : IUpdateParser {

    override fun parseJson(json: String): UpdateEntity {
        // For example, server versionCode 6 against installed 5 gives hasUpdate true, while 5
        // against 5 gives false.
        val data = Gson().fromJson(json, Update::class.java).data
        return UpdateEntity()
            .setHasUpdate(data.versionCode > RxAppTool.getAppVersionCode(context))
            .setVersionCode(data.versionCode)
            .setVersionName(data.version)
            .setDownloadUrl(data.url)
    }
}
