/*
 * Binds title strings to radio buttons, checking each row whose layout position maps to true in
 * the position map.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.title

import android.widget.RadioButton
import com.belraro.jianzhi_1.sk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_title) {
    /*标题字典*/
    var hashMap: HashMap<Int, Boolean> = hashMapOf()

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.itemView
        val title = view.findViewById<RadioButton>(com.belraro.jianzhi_1.R.id.title)
        // Positions missing from the map show unchecked; the state is set on every bind, so a
        // reused row does not keep an old check.
        title.isChecked = hashMap[holder.layoutPosition] ?: false
        view.findViewById<RadioButton>(com.belraro.jianzhi_1.R.id.title).text = item
    }
}
