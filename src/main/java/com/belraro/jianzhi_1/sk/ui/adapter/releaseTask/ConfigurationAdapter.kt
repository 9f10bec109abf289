/*
 * List adapter for browser task kinds that fills each row through data binding. The view is bound
 * when its holder is created, and convert puts the SecendClassFyBrowser item into that binding.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.releaseTask

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.databinding.ItemReleaseTaskBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.SecendClassFyBrowser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Browser task kinds offered when configuring a task: icon and name.
 */
class ConfigurationAdapter : BaseQuickAdapter<SecendClassFyBrowser, BaseViewHolder>(R.layout.item_release_task, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder, so convert can read the binding back.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SecendClassFyBrowser) {
        val binding = BaseDataBindingHolder<ItemReleaseTaskBinding>(holder.itemView).dataBinding
        binding?.item = item
        // Applies the item now, so a reused row does not keep the previous kind.
        binding?.executePendingBindings()
    }
}
