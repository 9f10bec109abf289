/*
 * Item clicks on the Mogu task list pass the view model's task check, then open the Moku detail
 * page for the clicked row's taskDataId.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.view.View
import com.belraro.jianzhi_1.sk.ui.adapter.HomeMgTaskAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fendasz.moku.planet.helper.MokuHelper

//点击跳转魔咕任务详情
class HomeMoguItemClickListener(private val taskAdapter: HomeMgTaskAdapter, private val fragment: HomeFragment) :  OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.mViewModel.toIsTask(fragment.requireContext()) {
            // Position indexes taskAdapter's data, not the adapter argument.
            MokuHelper.startMokuDetailActivity(fragment.requireContext(), taskAdapter.data[position].taskDataId!!)
        }
    }
}
