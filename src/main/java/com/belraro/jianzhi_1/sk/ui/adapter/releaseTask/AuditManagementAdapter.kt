/*
 * List adapter for audit submissions that fills each row through data binding. The row view is
 * bound when its holder is created, and convert sets the AuditManagementEntityList item on that
 * binding.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.releaseTask

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemAuditManagementBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.AuditManagementEntityList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Submissions waiting for the publisher's review; the fragment handles the two action buttons (action1, action2).
 */
class AuditManagementAdapter : BaseQuickAdapter<AuditManagementEntityList, BaseViewHolder>(R.layout.item_audit_management, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder; convert relies on this binding existing.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: AuditManagementEntityList) {
        val binding = BaseDataBindingHolder<ItemAuditManagementBinding>(holder.itemView).dataBinding
        binding?.item = item
        // Applies the item immediately rather than on the next frame, so a recycled row shows the
        // right submission.
        binding?.executePendingBindings()
    }
}
