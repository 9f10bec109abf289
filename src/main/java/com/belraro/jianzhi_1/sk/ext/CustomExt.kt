/*
 * Small app-wide helpers for a login check, tap throttling, time formatting, blocking image
 * upload, sharing, a question dialog and opening an app-store page. Login state comes from the
 * stored "token" preference, which isLogin, the login-gated click handler and the upload all read.
 * The tap throttle keeps its last timestamp in one file-level variable that every caller shares.
 * The upload blocks on each request, so callers need a background thread.
 */
package com.belraro.jianzhi_1.sk.ext

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils

import androidx.navigation.NavController

import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.bean.UploadImgEntity
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.ui.dialog.QuestionDialog
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.google.gson.Gson
import com.lanjie.library.ext.showToast
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.tamsiree.rxkit.RxImageTool
import com.tamsiree.rxkit.RxSPTool
import com.tamsiree.rxpay.wechat.share.WechatShareModel
import com.tamsiree.rxpay.wechat.share.WechatShareTools
import com.yj.mcsdk.manager.ActivityTracker

import java.io.File
import java.util.Formatter
import java.util.Locale

/**
 * Shared by every call to onclickNoRepeatAndLogin, so a tap anywhere in the app within 500 ms of
 * the previous tap is dropped.
 */
private var lastTime = 0L
/**
 * 是否登录
 */
fun isLogin(): Int {
    // Returns 1 when no token is stored (logged out) and 0 otherwise, so callers compare against 1
    // rather than treating the result as true or false.
    return if (RxSPTool.getString(App.getInstance(), "token").isNullOrEmpty()) 1 else 0
}

//判断是否快速点击和登录
fun onclickNoRepeatAndLogin(nav: NavController, onClick: () -> Unit) {
    val time = System.currentTimeMillis()
    val timeD = time - lastTime
    // Stored before the check, so dropped taps also restart the window: taps at 0, 400 and 800 ms
    // run only the first one.
    lastTime = time
    if (timeD < 500) return
    if (isLogin() == 1) {
        nav.navigate(R.id.action_to_login)
    } else {
        onClick.invoke()
    }
}


/**
 * For 3,725,000 ms, totalSeconds is 3725, hours 1, minutes 2 and seconds 5, giving "1:02:05"; for
 * 65,000 ms there are no hours, giving "01:05".
 */
fun stringForTime(timeMs: Long): String {
    val totalSeconds = timeMs / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    val mFormatBuilder = StringBuilder()
    val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
    return if (hours > 0) {
        mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
    } else {
        mFormatter.format("%02d:%02d", minutes, seconds).toString()
    }
}


// 逐个上传本地图片（跳过网络地址和视频），返回上传后的图片地址
fun List<String>.uploadImgBase64(): ArrayList<String> {
    val kl = arrayListOf<String>()
    val files = arrayListOf<File>()
    this.forEach {
        // Remote addresses and videos are left out rather than copied, so the result holds only
        // newly uploaded URLs and may be shorter than the input.
        if (!it.startsWith("http") && !it.endsWith(".mp4")) {
            files.add(File(it))
        }
    }
    // Runs one request after another; a failed file shows a toast and is skipped, so the list
    // keeps the order of the uploads that succeeded.
    files.forEach { file ->
        val p = OkGo.post<String>("https://app.partjob.example/home/task/unlodeImg")
            .params("token", RxSPTool.getString(ActivityTracker.getApplication(), "token"))
            .params("img", file)
            .execute()
        if (p.code() == 200) {
            try {
                val res = p.body()?.string()
                val entity = Gson().fromJson(res, UploadImgEntity::class.java)
                // Code 0 means success; any other code shows the server's message instead.
                if (entity.code == 0) {
                    kl.add(entity.data.urls)
                } else {
                    entity.message.showToast()
                }
            } catch (e: Exception) {
                "图片儿上传失败".showToast()
            }
        } else {
            "图片儿上传失败".showToast()
        }
    }
    return kl
}


fun Context.toShare(shareId:Int) {
    systemShare(shareId)
}
fun Context.toUrlShare(title:String,url:String?="https://a.app.qq.com/o/simple.jsp?pkgname=com.example.sideapp&g_f=1000047") {
    // The share SDK is set up again before every share.
    WechatShareTools.init(this, "YOUR_WECHAT_APP_ID")
    // The thumbnail is this drawable, compressed to PNG bytes.
    val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_new_icon_wx)
    val byteArray: ByteArray = RxImageTool.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG)
    // Passing null explicitly for url throws at the !! below.
    WechatShareTools.shareURL(
        WechatShareModel(url!!,
            "趣赚宝",
            title,
            byteArray
        ), WechatShareTools.SharePlace.Friend
    )
}
fun Context.toQuestion(type:Int,title:String,loadingView: LoadingView?=null) {
    OkGo.post<BaseResponse<ResultString>>("http://api.partjob.example:6060/config/getSystemConfig")
        .params("type", type)
        .execute(object : JsonCallback<BaseResponse<ResultString>>(loadingView) {
            override fun success(response: BaseResponse<ResultString>?) {
                // The dialog opens only when both the response and its data are non-null.
                response?.data?.apply {
                    XPopup.Builder(this@toQuestion)
                        .asCustom(QuestionDialog(this@toQuestion,title,list))
                        .show()
                }
            }
        })
}


fun Context.launchAppDetail(
    appPkg: String,
    appName: String? = ""
) {
    try {
        // An empty package name returns without doing anything or showing a toast.
        if (TextUtils.isEmpty(appPkg)) return
        val uri: Uri = Uri.parse("market://details?id=$appPkg")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app store can handle the intent, the catch below shows a toast that names appName.
        startActivity(intent)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        "应用市场打开失败，请去${appName}官网下载".showToast()
    }
}

fun Context.systemShare(shareId:Int) {
    val intentShare = Intent(Intent.ACTION_SEND)
    intentShare.type = "text/plain"
    intentShare.putExtra(
        Intent.EXTRA_TEXT, "快来跟我一起赚佣金咯,邀请码："+shareId+" https://appgallery.huawei.com/#/app/C000000000"
    )

    // The chooser lets the user pick the target app; the invite code appears in both the message
    // and the chooser title.
    startActivity(Intent.createChooser(intentShare, "快来跟我一起赚佣金咯,邀请码："+shareId))
}
