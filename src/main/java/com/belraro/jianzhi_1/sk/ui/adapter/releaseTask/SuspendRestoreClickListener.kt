/*
 * Serves one button that both pauses and resumes a task: the button's current label picks the
 * action, becomes the confirmation popup's title and question, and after confirmation is matched
 * to a pause or resume call on the adapter's view model.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.releaseTask

import android.view.View
import android.widget.TextView
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.TaskListEntityData
import com.belraro.jianzhi_1.sk.ui.dialog.BaseActionDialog
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lxj.xpopup.XPopup

/**
 * 暂停和恢复点击事件监听
 */
class SuspendRestoreClickListener(
    private val adapter: TaskListAdapter,
    private val item: TaskListEntityData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onclickNoRepeat {
            // The clicked view must be a TextView, or this cast throws.
            val tv = v as TextView
            val content = tv.text.toString().trim()
            XPopup.Builder(adapter.context).asCustom(
                BaseActionDialog(content, "您是否${content}？", adapter.context) {
                    // A label that matches neither string closes the popup without any view model
                    // call.
                    when (content) {
                        "暂停任务" -> adapter.vm.suspendedTask(item.id)
                        "继续任务" -> adapter.vm.restoreTask(item.id)
                    }
                }
            ).show()
        }
    }
}
