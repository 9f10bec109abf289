/*
 * Adapts XUpdate's HTTP proxy interface onto OkGo: the version check is sent as a POST whose raw
 * string body goes to XUpdate's callback, and the update file is fetched with a FileCallback that
 * relays start, progress, the finished File and errors. Each download is tagged with its own URL,
 * so cancelDownload must get the same URL that was passed to download.
 */
package com.belraro.jianzhi_1.sk.data

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

class OKHttpUpdateHttpService : IUpdateHttpService {

    override fun asyncGet(
        url: String,
        params: Map<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {

    }

    override fun asyncPost(
        url: String,
        params: Map<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {

        // The version check always goes to the fixed endpoint; the given url and params are not used.
        OkGo.post<String>("http://api.update.example:6060/config/getVersion")
            .params("channelName", "huaweirwsk")
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {

                    // A null response passes null to XUpdate rather than failing here; the body
                    // string is forwarded unparsed.
                    callBack.onSuccess(response?.body())
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    // XUpdate receives OkGo's exception, not the response itself.
                    callBack.onError(response.exception)
                }
            })
    }


    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        // path and fileName are not passed on; the saved File comes from FileCallback as
        // constructed here.
        OkGo.get<File>(url)
            .tag(url)
            .execute(object : FileCallback() {

                override fun downloadProgress(progress: Progress?) {
                    super.downloadProgress(progress)
                    // The fraction is currentSize over totalSize, e.g. 2,500,000 of 10,000,000
                    // bytes gives 0.25, sent along with the total size.
                    callback.onProgress(
                        progress!!.currentSize.toFloat() / progress!!.totalSize,
                        progress!!.totalSize
                    )

                }

                override fun onStart(request: Request<File, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                    callback.onStart()
                }

                override fun onSuccess(response: Response<File>?) {
                    val file = response!!.body()
                    callback.onSuccess(file)
                }

                override fun onError(response: Response<File>?) {
                    super.onError(response)
                    callback.onError(response?.exception)
                }
            })
    }

    override fun cancelDownload(url: String) {
        // Cancels by the tag set in download, which is the URL string itself.
        OkGo.getInstance().cancelTag(url)
    }
}
