/*
 * List adapter for app task kinds that fills each row through data binding. Each holder's view is
 * bound on creation, and convert sets the SecendClassFyApp item on that binding.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.releaseTask

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemReleaseTaskAppBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.SecendClassFyApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * App task kinds offered when configuring a task: icon and name.
 */
class ConfigurationAppAdapter : BaseQuickAdapter<SecendClassFyApp, BaseViewHolder>(R.layout.item_release_task_app, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder, so convert can read the binding back.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SecendClassFyApp) {
        val binding = BaseDataBindingHolder<ItemReleaseTaskAppBinding>(holder.itemView).dataBinding
        binding?.item = item
        // Applies the item now, so a reused row does not keep the previous kind.
        binding?.executePendingBindings()
    }
}
