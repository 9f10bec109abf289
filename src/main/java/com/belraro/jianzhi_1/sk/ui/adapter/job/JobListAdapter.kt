package com.belraro.jianzhi_1.sk.ui.adapter.job

import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.model.JobListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Part-time job rows: title, pay, place and pay way, company and the time it was posted.
 */
class JobListAdapter : BaseQuickAdapter<JobListEntity, BaseViewHolder>(R.layout.item_job_list, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: JobListEntity) {
        // The place line joins city and area with a space and puts the pay way after a bar, as in
        // "city area | payway".
        holder.setText(R.id.tvJobTitle, item.title)
            .setText(R.id.tvJobMoney, item.paymoney)
            .setText(R.id.tvJobArea, "${item.city} ${item.area} | ${item.payway}")
            .setText(R.id.tvJobCompany, item.company)
            .setText(R.id.tvJobTime, item.addtime)
    }
}
