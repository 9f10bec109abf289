/*
 * Holds the state of a tabbed list of the user's released tasks and fetches the list for the
 * selected tab. The view sets postion to a tab index, calls getListData, and observes taskList for
 * the result, or for null on error.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.release

import android.app.Application
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.mine.MineTaskListData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.IntLiveData
import com.lanjie.library.callback.livedata.StringLiveData
import com.lanjie.library.callback.livedata.UnPeekNotNullLiveData
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class ReleaseViewModel(app: Application) : BaseViewModel(app) {


    /**
     * Tab labels. The tab index held in postion maps to the server status index + 1.
     */
    val titles = arrayListOf("进行中", "审核中", "审核通过", "审核失败", "申诉中", "已取消","申诉失败")
    val postion = IntLiveData()
    val taskList = UnPeekNotNullLiveData<List<MineTaskListData>>()

    //标题
    val titleString = StringLiveData()

    fun getListData() {

        // postion must be set first. Tab 0 sends status 1 and the last tab sends status 7.
        OkGo.post<BaseResponse<List<MineTaskListData>>>("http://app.example/home/user/queryRewardLog")
            .tag("http://app.example/home/user/queryRewardLog")

            .params("status",postion.value!!+1)
            .execute(object :
                JsonCallback<BaseResponse<List<MineTaskListData>>>() {
                override fun success(response: BaseResponse<List<MineTaskListData>>?) {
                    // A response without data leaves taskList unchanged.
                    response?.data?.let {
                        taskList.postValue(it)
                    }
                }

                // On error, null is posted so that observers can clear the list.
                override fun onError(response: Response<BaseResponse<List<MineTaskListData>>>) {
                    super.onError(response)
                    taskList.postValue(null)
                }

            })
    }
}
