/*
 * Keeps the released-task list for whichever status tab is selected, and sends the actions that
 * change a single task. getListData asks the server for the tasks of the selected tab and
 * publishes the result in taskList. Each action method posts a task id. When it succeeds, it
 * closes the shared loading view and calls getListData again, so the visible list shows the
 * change.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.release

import android.app.Application
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.TaskListEntityData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.IntLiveData
import com.lanjie.library.callback.livedata.UnPeekNotNullLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class ReleaseTaskManagerViewModel(app: Application) : BaseViewModel(app) {


    /**
     * The index of each title is the tab position; the status sent for a tab is that index plus
     * one, so index 2 is sent as status 3.
     */
    val titles = arrayListOf("审核中", "上线中", "已完成", "已暂停", "已下线", "发布失败")

    /**
     * The view must set this before it calls an action, because each request's callback is built
     * with whatever value this holds when the call is made.
     */
    var loading: LoadingView? = null

    /**
     * Holds the selected tab index that getListData turns into the status parameter.
     */
    val postion=IntLiveData()

    val taskList = UnPeekNotNullLiveData<List<TaskListEntityData>>()

    fun getListData() {
        // The URL also serves as the OkGo request tag, so calls to this endpoint can be cancelled
        // by that string.
        OkGo.post<BaseResponse<List<TaskListEntityData>>>("http://app.tasks.example/home/task/releasesTask")
            .tag("http://app.tasks.example/home/task/releasesTask")
            // status values are the tab position counted from 1
            .params("status", postion.value+1)
            .execute(object :JsonCallback<BaseResponse<List<TaskListEntityData>>>(){
                override fun success(response: BaseResponse<List<TaskListEntityData>>?) {
                    // If the response or its data is null, nothing is posted and observers keep
                    // the previous list.
                    response?.data?.let {
                        taskList.postValue(it)
                    }
                }

                override fun onError(response: Response<BaseResponse<List<TaskListEntityData>>>) {
                    super.onError(response)
                    // The base callback's error handling runs first; then null is posted in place
                    // of a list.
                    taskList.postValue(null)
                }
            })
    }

    fun addNumber(id:Int,number: String){
        OkGo.post<BaseResponse<String>>("http://app.tasks.example/home/task/taskAddNum")
            .tag("http://app.tasks.example/home/task/taskAddNum")
            .params("id",id)
            .params("num",number)
            .execute(object :JsonCallback<BaseResponse<String>>(loading){
                override fun success(response: BaseResponse<String>?) {
                    showToast("增加份数成功")
                    loading?.dismiss()
                    // Reloads the currently selected tab, so the updated count appears.
                    getListData()
                }
            })
    }

    /**
     * Same pattern as restoreTask and offlineTask: send the id, close the loading view on success,
     * then reload the list.
     */
    fun suspendedTask(id: Int){
        OkGo.post<BaseResponse<String>>("http://app.tasks.example/home/task/suspendedTask")
            .tag("http://app.tasks.example/home/task/suspendedTask")
            .params("id",id)
            .execute(object : JsonCallback<BaseResponse<String>>(loading){
                override fun success(response: BaseResponse<String>?) {
                    loading?.dismiss()
                    getListData()
                }
            })
    }
    fun restoreTask(id: Int){
        OkGo.post<BaseResponse<String>>("http://app.tasks.example/home/task/restoreTask")
            .tag("http://app.tasks.example/home/task/restoreTask")
            .params("id",id)
            .execute(object : JsonCallback<BaseResponse<String>>(loading){
                override fun success(response: BaseResponse<String>?) {
                    loading?.dismiss()
                    getListData()
                }
            })
    }

    fun offlineTask(id: Int){
        OkGo.post<BaseResponse<String>>("http://app.tasks.example/home/task/offlineTask")
            .tag("http://app.tasks.example/home/task/offlineTask")
            .params("id",id)
            .execute(object : JsonCallback<BaseResponse<String>>(loading){
                override fun success(response: BaseResponse<String>?) {
                    loading?.dismiss()
                    getListData()
                }
            })
    }

}
