/*
 * Loads the hot game list with a single OkGo POST and pushes the outcome into list. The data is
 * posted on success and null is posted on failure, so observers can tell when the request has
 * ended. The request reads adtype's current value as a form parameter, so adtype should be set
 * before getGameList runs.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.game

import android.app.Application

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.game.GameListData
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.IntLiveData
import com.lanjie.library.callback.livedata.UnPeekNotNullLiveData
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class GameViewModel(app: Application) : BaseViewModel(app) {
    /**
     * 游戏列表，请求失败时发送 null
     */
    val list = UnPeekNotNullLiveData<GameListData>()

    /**
     * 广告类型，初始值 -99
     */
    var adtype : IntLiveData =  IntLiveData(-99)

    fun getGameList(deviceId: String, string: String){
        // androidosv is always sent as "0" and the second argument goes out as msaoaid. adtype is
        // read once here, so later changes only affect the next call.
        OkGo.post<BaseResponse<GameListData>>("http://app.sample-host.example/home/task/getXwhHotGameList")
            .params("androidosv", "0")
            .params("msaoaid", string)
            .params("deviceid", deviceId)
            .params("adtype", adtype.value)
            .execute(object : JsonCallback<BaseResponse<GameListData>>() {
                override fun success(response: BaseResponse<GameListData>?) {
                    response?.data?.let {
                        // postValue is safe from any thread. A response whose data is null posts
                        // nothing, unlike the error path.
                        list.postValue(it)
                    }
                }
                override fun onError(response: Response<BaseResponse<GameListData>>) {
                    super.onError(response)
                    list.postValue(null)
                }
            })
    }

}
