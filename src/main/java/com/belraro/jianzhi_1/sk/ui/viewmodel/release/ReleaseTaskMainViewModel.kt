/*
 * Backs the release-task hub: it builds a three-level instruction tree for an expandable list and
 * fetches the service data for recharge. getInstructions turns each config item into a FirstNode
 * and each of its sections into a SecondNode holding one ThirdNode, then publishes the tree in
 * multiItemList. getValue publishes the service entity into recharge. Both requests are
 * independent and may be called in any order.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.release

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.InCome
import com.belraro.jianzhi_1.sk.data.bean.mine.InstructionsEntity
import com.belraro.jianzhi_1.sk.data.bean.mine.RechargeEntity
import com.belraro.jianzhi_1.sk.data.bean.mine.node.FirstNode
import com.belraro.jianzhi_1.sk.data.bean.mine.node.SecondNode
import com.belraro.jianzhi_1.sk.data.bean.mine.node.ThirdNode
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.callback.livedata.UnPeekLiveData
import com.lzy.okgo.OkGo

class ReleaseTaskMainViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Passed to both request callbacks, so it has to be set before they run for them to use it.
     */
    var loading: LoadingView? = null
    //分享
    val shareList = MutableLiveData<List<InCome>>()
    // an event: the hub's view shown again does not open the service dialog again
    val recharge = UnPeekLiveData<RechargeEntity>()


    val multiItemList = MutableLiveData<List<BaseNode>>()


    fun getInstructions() {
        OkGo.post<BaseResponse<InstructionsEntity>>("http://api.taskhub.example:6060/config/getSystemConfig")
            .params("type", "205")
            .execute(object : JsonCallback<BaseResponse<InstructionsEntity>>(loading) {

                override fun success(response: BaseResponse<InstructionsEntity>?) {
                    // A response without data leaves multiItemList holding its previous tree.
                    val data = response?.data ?: return
                    val list = mutableListOf<BaseNode>()

                    // Three-level tree: section -> entry -> joined paragraph text
                    for (item in data.list) {
                        val second = mutableListOf<BaseNode>()
                        for ((_, section) in item.content.withIndex()) {
                            // Each paragraph gets two trailing newlines, the last one included:
                            // paragraphs "a" and "b" become "a\n\nb\n\n", shown as a single
                            // ThirdNode.
                            val sb = StringBuilder()
                            section.content.forEach {
                                sb.append(it + "\n\n")
                            }
                            val node = ThirdNode(sb.toString())
                            second.add(SecondNode(listOf(node), section.title))

                        }
                        list.add(FirstNode(second, item.title))
                    }

                    // The whole tree replaces the previous value at once rather than being
                    // appended to it.
                    multiItemList.value = list
                }

            })
    }


    fun getValue() {
        OkGo.post<BaseResponse<RechargeEntity>>("http://app.taskhub.example/home/login/getSearvice")
            .execute(object : JsonCallback<BaseResponse<RechargeEntity>>(loading) {
                override fun success(response: BaseResponse<RechargeEntity>?) {
                    // run executes only when data is non-null, so a missing payload never fires
                    // the recharge event.
                    response?.data?.run {
                        recharge.value = this
                    }
                }
            })
    }

}
