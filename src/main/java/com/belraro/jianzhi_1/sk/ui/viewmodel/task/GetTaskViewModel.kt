/*
 * Drives one task's screen. It asks the server for the task by `id`, shows its countdown, and
 * sends the start, cancel, shield, complete and timeout actions for that same `id`. A task detail
 * response fills `detail` and starts one `CountDownTimer`. Each tick of that timer writes the time
 * left into `countDown`. When the timer runs out it calls `unfinishedTask`, which reloads the
 * detail and restarts the timer. `completeTask` checks the picked screenshots against the sample
 * images in `detail`, encodes them off the main thread, then posts them.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.task

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.ResultString
import com.belraro.jianzhi_1.sk.data.bean.TaskDetail
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.ext.stringForTime
import com.belraro.jianzhi_1.sk.ext.uploadImgBase64
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.google.gson.Gson
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.ext.showToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GetTaskViewModel(app: Application)  : BaseViewModel(app){

    /**
     * Given to every `JsonCallback` below; when null, requests run with no loading view.
     */
    var loading :LoadingView?= null
    val countDown = StringLiveData()
    /**
     * Only written after a successful timeout call, with the fixed string "unfinishedTask".
     */
    val unfinishedListener = StringLiveData()
    var timer : CountDownTimer?= null
    val detail = MutableLiveData<TaskDetail>()
    /**
     * Every request sends this value as `id`, so set it before calling any method here.
     */
    var id : String = "0"
    //获取所有需要截图的图片
    val imgString = MediatorLiveData<String>()

    //获取任务详情
    fun taskDetail(){
        OkGo.post<BaseResponse<TaskDetail>>("http://app.jobboard.example/home/task/taskDetail")
                .params("id",id)
                .execute(object :JsonCallback<BaseResponse<TaskDetail>>(loading){
                    override fun success(response: BaseResponse<TaskDetail>?) {
                        val data = response?.data
                        if (data != null){
                            detail.value = data
                            // `count_down` is in seconds and `stringForTime` takes milliseconds,
                            // so 90 becomes 90000.
                            countDown.value = stringForTime(data.count_down * 1000)
                            startCountDown(data.count_down)
                        }
                    }
                })
    }

    fun startCountDown(waitTime : Long){
        // Cancelling any earlier timer first means only one timer ever writes to `countDown`.
        timer?.cancel()
        // Converts the seconds into milliseconds and ticks once per second.
        timer = object : CountDownTimer(waitTime * 1000,1000){
            override fun onTick(millisUntilFinished: Long) {
                countDown.value = stringForTime(millisUntilFinished)
            }

            // Shows zero first, then reports the timeout to the server.
            override fun onFinish() {
                countDown.value = stringForTime(0L)
                unfinishedTask()
            }
        }
        timer?.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so no more ticks or timeout requests happen after the ViewModel is gone.
        timer?.cancel()
    }

    //取消任务
    fun cancelTask(callback: () -> Unit){
        OkGo.post<BaseResponse<TaskDetail>>("http://app.jobboard.example/home/task/cancelTask")
                .params("id",id)
                .execute(object : JsonCallback<BaseResponse<TaskDetail>>(loading) {
                    override fun success(response: BaseResponse<TaskDetail>?) {
                        callback()
                    }
                })
    }

    //屏蔽任务
    fun shieldTask(callback: () -> Unit){
        OkGo.post<BaseResponse<TaskDetail>>("http://app.jobboard.example/home/task/shieldTask")
                .params("id",id)
                .execute(object : JsonCallback<BaseResponse<TaskDetail>>(loading) {
                    override fun success(response: BaseResponse<TaskDetail>?) {
                        callback()
                    }
                })
    }

    //提交任务截图，数量需与示例图一致
    fun completeTask(selectImg:MutableList<String>,callback: () -> Unit){
        if (selectImg.isEmpty()){
            showToast("请上传审核图片")
            return
        }
        // This also fails while `detail` is still null, because an `Int` never equals null; three
        // sample images with two picked shows this toast.
        if (selectImg.size != detail.value?.case_img?.size){
            showToast("截图数量需与示例图数量一致")
            return
        }
        // The loading view is shown here, not only by the callback, because the encoding runs
        // before the request starts.
        loading?.show()
        val params = HttpParams()
        viewModelScope.launch {
            // The images are encoded on the IO dispatcher, and `await` suspends until they are
            // done.
            val selectResult = async(Dispatchers.IO){
                selectImg.uploadImgBase64()
            }
            // The encoded list is sent as one JSON string under `img`.
            params.put("img",Gson().toJson(selectResult.await()))
            params.put("id",id)
            //请求网络
            OkGo.post<BaseResponse<String>>("http://app.jobboard.example/home/task/complateTask")
                    .params(params)
                    .execute(object : JsonCallback<BaseResponse<String>>(loading) {
                        override fun success(response: BaseResponse<String>?) {
                            // The callback runs only after the server confirms success.
                            showToast("任务完成")
                            callback()
                        }
                    })
        }

    }

    //任务超时
    fun unfinishedTask(){
        OkGo.post<BaseResponse<TaskDetail>>("http://app.jobboard.example/home/task/timeoutTask")
                .params("id",id)
                .execute(object : JsonCallback<BaseResponse<TaskDetail>>(loading){
                    // Same handling as `taskDetail`, plus a signal on `unfinishedListener` so the
                    // screen can react to the timeout.
                    override fun success(response: BaseResponse<TaskDetail>?) {
                        val data = response?.data
                        if (data != null){
                            detail.value = data
                            countDown.value = stringForTime(data.count_down * 1000)
                            startCountDown(data.count_down)
                            unfinishedListener.value = "unfinishedTask"
                        }
                    }
                })
    }


    //开始任务
    fun startTask(){
        OkGo.post<BaseResponse<String>>("http://app.jobboard.example/home/task/startTask")
                .params("id",id)
                .execute(object : JsonCallback<BaseResponse<String>>(loading){
                    override fun success(response: BaseResponse<String>?) {
                        // Reloads the detail so the new state and countdown show once the task has
                        // started.
                        taskDetail()
                    }
                })
    }


    fun initImg(){
        OkGo.post<BaseResponse<ResultString>>("http://api.jobboard.example:6060/config/getSystemConfig")
                .params("type","214")
                .execute(object : JsonCallback<BaseResponse<ResultString>>(loading) {
                    override fun success(response: BaseResponse<ResultString>?) {
                        val data = response?.data
                        if (data != null){
                            // The value goes into `imgString`, which holds the images to
                            // screenshot; nothing changes when `data` is null.
                            imgString.value = data.list
                        }
                    }
                })
    }
}
