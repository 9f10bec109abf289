/*
 * Loads the user's income log and a question-and-answer config, and publishes both through
 * LiveData. getQA turns the flat config into a three-level node tree, while getInCome picks its
 * query type from a label. Both pass the current loading view to their callbacks, so it must be
 * set before the call.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.DataList
import com.belraro.jianzhi_1.sk.data.bean.InCome
import com.belraro.jianzhi_1.sk.data.bean.mine.QAEntity
import com.belraro.jianzhi_1.sk.data.bean.mine.node.FirstNode
import com.belraro.jianzhi_1.sk.data.bean.mine.node.SecondNode
import com.belraro.jianzhi_1.sk.data.bean.mine.node.ThirdNode
import com.belraro.jianzhi_1.sk.data.callback.JsonCallback
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lzy.okgo.OkGo

class MeChildViewModel(app: Application) : BaseViewModel(app) {
    var loading: LoadingView? = null
    val shareList = MutableLiveData<List<InCome>>()
    val multiItemList = MutableLiveData<List<BaseNode>>()
    val menuList = arrayListOf("新手问题", "任务问题", "游戏问题", "金币问题", "提现问题", "账号问题")
    fun getInCome(string: String) {
        // Only the exact label 收入明细 maps to rtype 0; any other string, including an empty one,
        // sends 1000.
        val rtype = if (string == "收入明细") 0 else 1000
        OkGo.post<BaseResponse<DataList>>("http://api.taskhub.example:6080/account/incomelog1")
            .params("rtype", rtype)
            .execute(object : JsonCallback<BaseResponse<DataList>>(loading) {
                override fun success(response: BaseResponse<DataList>?) {
                    if (response?.data != null) {
                        shareList.value = response.data?.list
                    }
                }

            })
    }

    fun getQA() {
        OkGo.post<BaseResponse<QAEntity>>("http://api.taskhub.example:6060/config/getSystemConfig")
            .params("type", "204")
            .execute(object : JsonCallback<BaseResponse<QAEntity>>(loading) {
                override fun success(response: BaseResponse<QAEntity>?) {
                    if (response?.data != null) {
                        val it = response.data
                        // Each list entry becomes a FirstNode with its title. Each of its content
                        // items becomes a SecondNode with the item title and one ThirdNode holding
                        // the item content. For two entries with three and one items, this yields
                        // two first, four second and four third nodes.
                        val datas = arrayListOf<BaseNode>()
                        it?.list?.forEach {
                            val list = arrayListOf<BaseNode>()
                            it.content.forEach {
                                val thirdNode = ThirdNode(it.content)
                                val secondNode = SecondNode(listOf(thirdNode), it.title)
                                list.add(secondNode)
                            }
                            val firstNode = FirstNode(list, it.title)
                            datas.add(firstNode)
                        }

                        // Set even when the list is null, and observers then get an empty tree.
                        multiItemList.value = datas
                    }
                }
            })
    }
}
