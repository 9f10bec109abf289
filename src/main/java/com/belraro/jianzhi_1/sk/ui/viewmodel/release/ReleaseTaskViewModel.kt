/*
 * Checks a task-release form held in LiveData fields, asks the user to confirm the computed cost,
 * then uploads images and posts the task to the server. The view binds the fields, sets loading
 * and calls releaseTask with two image lists and a context. Checks run in a fixed order, and the
 * first one that fails shows a toast and returns. Once the user confirms, both image lists upload
 * at the same time and their results are JSON-encoded into the request parameters.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.release

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.ext.uploadImgBase64
import com.belraro.jianzhi_1.sk.ui.dialog.BaseActionDialog
import com.belraro.jianzhi_1.sk.util.BigDecimaUtils
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.google.gson.Gson
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.BooleanLiveData
import com.lanjie.library.callback.livedata.IntLiveData
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.ext.showToast
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReleaseTaskViewModel(app:Application) : BaseViewModel(app) {

    //分类id
    val id = IntLiveData()

    //单价
    val price = StringLiveData()

    // 提交任务的价格
    val newPrice = StringLiveData()

    //标题
    val title = StringLiveData()

    //最低任务数量
    val num = StringLiveData()

    //任务数量
    val newNum = StringLiveData()

    val screenshotsNum = StringLiveData()

    val releaseType = StringLiveData()

    /**
     * Review mode id: 0 means none is chosen. 1 and 2 select the cost factors 0.8 and 1.0, and any
     * other value selects 1.2.
     */
    val releaseTypeId = IntLiveData()

    //备注
    val remark = StringLiveData()

    //链接
    val url = StringLiveData()

    //安装包名
    val projectName = StringLiveData()

    //简介
    val taskInfo = StringLiveData()

    //app task
    val isApp = BooleanLiveData()

    //截止时间
    val endTime = StringLiveData()

    val classfyListTitle = StringLiveData()
    /**
     * 0 means no operation configuration was picked; otherwise the value is sent as secend_id.
     */
    val classfyListTitleType = IntLiveData()


    /**
     * Set by the view. It is shown once the user confirms and dismissed on success and on finish;
     * when it is null both steps are skipped.
     */
    var loading: LoadingView? = null


    /**
     * Every field read here is dereferenced with !!, so each LiveData must already hold a value
     * (an empty string rather than null) or the call throws. callback runs only on a successful
     * response.
     */
    fun releaseTask(
        selectImg: List<String>,
        qrSelectImg: List<String>,
        mContext: Context,
        callback: () -> Unit
    ) {
        //标题
        if (title.value!!.isEmpty()) {
            "请输入标题".showToast()
            return
        }

        if (classfyListTitleType.value!! == 0) {
            "请选择操作配置方式".showToast()
            return
        }

        if (releaseTypeId.value!! == 0) {
            "请选择审核方式".showToast()
            return
        }

        // The link is required only for non-app tasks, but the http prefix check below applies to
        // any non-empty link.
        if (!isApp.value!!) {
            //任务链接
            if (url.value!!.isEmpty()) {
                "请输入链接".showToast()
                return
            }
        }


        // Category 9 also requires a package name.
        if (id.value!! == 9) {
            if (projectName.value!!.isEmpty()) {
                "请输入包名".showToast()
                return
            }
        }


        // Only the prefix is checked, so a link starting with https also passes.
        if (url.value!!.isNotEmpty() && !url.value!!.startsWith("http")) {
            "请输入以http开头的正确链接地址".showToast()
            return
        }


        //简介
        if (taskInfo.value!!.isEmpty()) {
            "请输入任务简介".showToast()
            return
        }
        //单价

        if (newPrice.value!!.isEmpty()) {
            "请输入任务单价".showToast()
            return
        }
        // Without a template (no preset price) there is no minimum.
        if (newPrice.value!!.toDouble() < (price.value!!.toDoubleOrNull() ?: 0.0)) {
            "请输入的任务单价不能低于最低单价".showToast()
            // Example: with price "1.5", a newPrice of "1.2" stops here. With price "" the minimum
            // falls back to 0.0, so any non-negative price passes.
            return
        }


        //任务数量
        if (newNum.value!!.isEmpty()) {
            "请输入任务数量".showToast()
            return
        }

        // The minimum count comes from num, which has no fallback for an empty value, unlike price
        // above.
        if (newNum.value!!.toDouble() < num.value!!.toDouble()) {
            "输入的任务数量不能低于最低数量".showToast()
            return
        }

        //任务图片
        if (selectImg.isEmpty()) {
            "请输入示例图片".showToast()
            return
        }

        if (endTime.value!!.isEmpty()) {
            "请选择下线时间".showToast()
            return
        }

        // 总价按审核方式乘以不同系数
        val total =
            when (releaseTypeId.value!!) {
                // The factor depends only on the review type. For example, releaseTypeId 3 reaches
                // else and uses 1.2, while 0 never gets here because it was rejected above.
                1 -> {
                    val multiply = BigDecimaUtils.getMultiply(newPrice.value!!.toDouble(), newNum.value!!.toDouble())
                    BigDecimaUtils.getMultiply(multiply, 0.8)
                }
                2 -> {
                    val multiply = BigDecimaUtils.getMultiply(newPrice.value!!.toDouble(), newNum.value!!.toDouble())
                    BigDecimaUtils.getMultiply(multiply, 1.0)
                }
                else -> {
                    val multiply = BigDecimaUtils.getMultiply(newPrice.value!!.toDouble(), newNum.value!!.toDouble())
                    BigDecimaUtils.getMultiply(multiply, 1.2)
                }
            }
        // Nothing is sent until the user confirms. The message shows total and the raw count
        // string.
        XPopup.Builder(mContext)
            .asCustom(
                BaseActionDialog(
                    "提示",
                    "是否确定花费${total}元，发布${newNum.value}份任务",
                    mContext
                ) {
                    // The params are built when the user confirms, so edits made to the fields
                    // while the dialog is open are included.
                    val params = HttpParams()
                    params.put("first_id", id.value!!)
                    params.put("secend_id", classfyListTitleType.value!!)
                    params.put("title", title.value)
                    params.put("abstract", taskInfo.value)
                    params.put("link", url.value)
                    params.put("install_pkename", projectName.value)
                    params.put("num", newNum.value)
                    params.put("type", releaseTypeId.value!!)
                    params.put("note", remark.value)
                    params.put("unit_price", newPrice.value)
                    params.put("end_time", endTime.value)
                    loading?.show()
                    // Running in viewModelScope means that clearing the ViewModel cancels uploads
                    // that are still pending.
                    viewModelScope.launch {
                        // Both lists upload at the same time on the IO dispatcher. Awaiting both
                        // before the post means the request carries both results.
                        val im = async(Dispatchers.IO) {
                            selectImg.uploadImgBase64()
                        }
                        val im2 = async(Dispatchers.IO) {
                            qrSelectImg.uploadImgBase64()
                        }

                        // Each upload result is serialized to a JSON string so it fits in a single
                        // form field.
                        params.put("case_img", Gson().toJson(im.await()))
                        params.put("qrcode_img", Gson().toJson(im2.await()))


                        OkGo.post<BaseResponse<String>>("http://app.example/home/task/releaseTask")
                            .tag("http://app.example/home/task/releaseTask")
                            .params(params)
                            .execute(object :
                                JsonCallback<BaseResponse<String>>() {
                                override fun success(response: BaseResponse<String>?) {
                                    // callback runs before the loading view is dismissed.
                                    callback()
                                    loading?.dismiss()
                                }

                                // onFinish also dismisses the loading view, so it closes after
                                // errors as well as after success.
                                override fun onFinish() {
                                    super.onFinish()
                                    loading?.dismiss()
                                }

                            })
                    }

                }
            )
            .show()
    }


}
