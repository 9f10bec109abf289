/*
 * Drives the task audit screen: it lists tasks for one audit status, submits an audit or appeal
 * decision on a task, and fetches preset reason lists. getList_2 posts its result to list and
 * posts null on error, so observers of list receive null when the request fails. The two submit
 * calls report only success, through their back lambda. titles holds the four tab labels and
 * postion holds the value sent as status with the list request.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.release

import android.app.Application

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.ResultS
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.AuditManagementEntity
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.IntLiveData
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.callback.livedata.UnPeekNotNullLiveData
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class AuditManagementViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Passed to the JsonCallback of the submit and reason requests; getList_2 does not use it.
     */
    var loading: LoadingView? = null
    val titles = arrayListOf("审核中", "申诉中", "审核通过", "审核不通过")
    val titleString: StringLiveData = StringLiveData()
    val postion = IntLiveData()


    val list = UnPeekNotNullLiveData<AuditManagementEntity>()

    fun getList_2() {
        OkGo.post<BaseResponse<AuditManagementEntity>>("http://app.taskhub.example/home/user/taskAudit")
            .tag("http://app.taskhub.example/home/user/taskAudit")
            .params("status", postion.value!!)
            .execute(object : JsonCallback<BaseResponse<AuditManagementEntity>>() {
                override fun success(response: BaseResponse<AuditManagementEntity>?) {
                    // A successful response without data posts nothing, so the previous list
                    // stays.
                    val data = response?.data ?: return
                    list.postValue(data)
                }

                override fun onError(response: Response<BaseResponse<AuditManagementEntity>>) {
                    super.onError(response)
                    // super.onError runs first, then null is posted, so observers receive null on
                    // failure.
                    list.postValue(null)
                }

            })
    }

    /**
     * 提交审核
     */
    fun subTaskAudit(id: Int, auditType: Int, reason: String = "", back: () -> Unit) {
        OkGo.post<BaseResponse<String>>("http://app.taskhub.example/home/user/subTaskAudit")
            .tag("http://app.taskhub.example/home/user/subTaskAudit")
            .apply {
                params("id", id)
                params("type", auditType)
                // reason defaults to an empty string, so audit_refuse_reason is sent on every
                // call, empty when no reason is given.
                params("audit_refuse_reason", reason)
            }
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    // The loading view is dismissed before back runs; on failure back is never
                    // called.
                    loading?.dismiss()
                    back()
                }
            })

    }

    /**
     * 提交申诉
     */
    fun subTaskApple(id: Int, auditType: Int, reason: String = "", back: () -> Unit) {
        OkGo.post<BaseResponse<String>>("http://app.taskhub.example/home/user/subTaskApple")
            .tag("http://app.taskhub.example/home/user/subTaskApple")
            .apply {
                params("id", id)
                params("type", auditType)
                // Same flow as subTaskAudit, but sent to the appeal endpoint with the reason as
                // appeal_refuse_reason.
                params("appeal_refuse_reason", reason)
            }
            .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                override fun success(response: BaseResponse<String>?) {
                    loading?.dismiss()
                    back()
                }
            })

    }

    ///审核不通过原因  -申诉中原因
    fun getConfigAuditOrComplaint(
        type: String,
        callback: (list: List<String>) -> Unit,
    ) {
        // type selects which config list the server returns; callback fires only when data is
        // present, so a missing payload leaves the caller with no reply.
        OkGo.post<BaseResponse<ResultS>>("http://api.taskhub.example:6060/config/getSystemConfig").params("type", type)
            .execute(object : JsonCallback<BaseResponse<ResultS>>(loading) {
                override fun success(response: BaseResponse<ResultS>?) {
                    val data = response?.data
                    if (data != null) {
                        callback(data.list)
                    }

                }
            })
    }
}
