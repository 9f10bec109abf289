/*
 * A view model that loads one task's detail and turns its status into button labels and visibility
 * flags in LiveData. It also posts an audit decision, an appeal decision or an appeal reason for
 * the same task, and fetches a list of configured strings. Set id, and type for the detail
 * request, before any call, because every request reads id.value when it is sent. If loading is
 * set, it goes to each JsonCallback, and the three submit methods dismiss it themselves on
 * success.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.task

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.ResultS
import com.belraro.jianzhi_1.sk.data.bean.TaskDetail
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.BooleanLiveData
import com.lanjie.library.callback.livedata.IntLiveData
import com.lanjie.library.callback.livedata.StringLiveData
import com.lzy.okgo.OkGo

class TaskInfoViewModel(app: Application) : BaseViewModel(app) {
    val detail = MutableLiveData<TaskDetail>()
    val titleString = StringLiveData()
    /**
     * This is a var, so the whole IntLiveData can be swapped, and requests read whichever instance
     * is current.
     */
    var id = IntLiveData()
    val action1 = StringLiveData()
    val action2 = StringLiveData()
    /**
     * Only the value 1 is told apart in taskDetail; any other value, including null, takes the
     * else branch.
     */
    val type = IntLiveData()
    val isShowAppeal = BooleanLiveData()
    val isShowAppeal1 = BooleanLiveData()
    val isShowReason = BooleanLiveData()
    val isShowReason1 = BooleanLiveData()
    /**
     * When this is null, requests still run, just without a loading view.
     */
    var loading: LoadingView? = null

    /**
     * Each branch writes only some of the flags, and the rest keep whatever an earlier call left
     * in them.
     */
    fun taskDetail() {
        OkGo.post<BaseResponse<TaskDetail>>("http://app.taskhub.example/home/task/taskDetail")
            .params("id", id.value)
            .params("type", type.value)
            .execute(object : JsonCallback<BaseResponse<TaskDetail>>(loading) {
                override fun success(response: BaseResponse<TaskDetail>?) {
                    val data = response?.data
                    if (data != null) {
                        detail.value = data
                        // With type 1, only statuses 2 and 5 change the labels and flags; any
                        // other status leaves them as they were.
                        if (type.value == 1) {
                            //按任务状态设置两个操作按钮的文案
                          if (data.status == 2){
                              action1.value = "审核通过"
                              action2.value = "审核失败"
                              isShowAppeal.value = false
                          }else if (data.status == 5){
                              action1.value="申诉通过"
                              action2.value="申诉失败"
                              isShowAppeal.value=true
                              isShowReason.value=true
                          }
                        }else{
                            // Example: status 4 gives isShowAppeal1 true and isShowAppeal true,
                            // unless data.type is 3, which turns isShowAppeal1 back to false.
                            isShowAppeal1.value = data.status == 4
                            when (data.status) {
                                4 -> {
                                    isShowAppeal.value = true
                                }
                                // Status 7 is the only case that sets isShowReason1.
                                7 -> {
                                    isShowAppeal.value = true
                                    isShowReason1.value = true
                                    isShowReason.value = true
                                }
                                5 -> {
                                    isShowAppeal.value = true
                                    isShowReason.value = true
                                }
                                else -> {
                                    isShowAppeal.value = false
                                }
                            }
                            // This is the task's own type field from the response, not the view
                            // model's type LiveData.
                            if (data.type ==3){
                                isShowAppeal1.value=false
                            }
                        }
                    }
                }
            })
    }

    /**
     * auditType is sent as the "type" parameter, and reason defaults to an empty string. The
     * request tag equals its URL, so it can be cancelled through OkGo by that tag.
     */
    fun subTaskAudit(auditType: Int, reason: String = "", back: () -> Unit) {
        OkGo.post<BaseResponse<String>>("http://app.taskhub.example/home/user/subTaskAudit")
            .tag("http://app.taskhub.example/home/user/subTaskAudit")
            .params("id", id.value)
            .params("type", auditType)
            .params("audit_refuse_reason", reason)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    // back runs only from success, so the caller's follow-up never runs when the
                    // request fails.
                    loading?.dismiss()
                    back.invoke()
                }
            })
    }

    /**
     * This has the same shape as subTaskAudit, but the reason goes under the appeal refuse key.
     */
    fun subTaskApple(auditType: Int, reason: String = "", back: () -> Unit) {
        OkGo.post<BaseResponse<String>>("http://app.taskhub.example/home/user/subTaskApple")
            .tag("http://app.taskhub.example/home/user/subTaskApple")
            .params("id", id.value)
            .params("type", auditType)
            .params("appeal_refuse_reason", reason)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    loading?.dismiss()
                    back.invoke()
                }
            })
    }

    //    appeal_reason 申诉原因
    fun subTaskAppleReason(appealReason: String, back: () -> Unit) {
        // Only id and the reason text are sent; no type parameter goes with this request.
        OkGo.post<BaseResponse<String>>("http://app.taskhub.example/home/user/subTaskAppleReason")
            .tag("http://app.taskhub.example/home/user/subTaskAppleReason")
            .params("id", id.value)
            .params("appeal_reason", appealReason)
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    loading?.dismiss()
                    back.invoke()
                }
            })
    }

    /**
     * The parameter named type shadows the view model's type LiveData, so the string passed in is
     * what gets sent.
     */
    fun getConfigAuditOrComplaint(type: String, callback: (List<String>) -> Unit) {
        OkGo.post<BaseResponse<ResultS>>("http://api.taskhub.example:6060/config/getSystemConfig")
            .params("type", type)
            .execute(object : JsonCallback<BaseResponse<ResultS>>(loading) {
                override fun success(response: BaseResponse<ResultS>?) {
                    val data = response?.data
                    // callback fires only when data is present, so the caller gets no call at all
                    // when data is missing.
                    if (data != null) {
                        callback.invoke(data.list)
                    }
                }
            })
    }
}
