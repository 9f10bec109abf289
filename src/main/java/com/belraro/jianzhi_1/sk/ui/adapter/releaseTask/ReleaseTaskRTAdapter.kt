/*
 * List adapter for task templates that fills each row through data binding. The view is bound once
 * per holder, and convert assigns the ReleaseTaskRTDataList item to that binding.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.releaseTask

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemReleaseTaskRtBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.ReleaseTaskRTDataList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Task templates to publish from: icon and name.
 */
class ReleaseTaskRTAdapter : BaseQuickAdapter<ReleaseTaskRTDataList, BaseViewHolder>(R.layout.item_release_task_rt, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Creates the binding at holder creation, so convert can find it.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: ReleaseTaskRTDataList) {
        val binding = BaseDataBindingHolder<ItemReleaseTaskRtBinding>(holder.itemView).dataBinding
        binding?.item = item
        // Runs the binding at once, so a reused row shows its new template.
        binding?.executePendingBindings()
    }
}
