/*
 * Handles a tap on a task row's take-offline control by showing a confirmation popup; the
 * adapter's view model is asked to take the item's task offline only when the user confirms.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.releaseTask

import android.view.View
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.TaskListEntityData
import com.belraro.jianzhi_1.sk.ui.dialog.BaseActionDialog
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lxj.xpopup.XPopup

/**
 * 下线点击监听
 */
class OfflineClickListener(
    private val adapter: TaskListAdapter,
    private val item: TaskListEntityData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onclickNoRepeat {
            XPopup.Builder(adapter.context).asCustom(
                BaseActionDialog("下线任务", "是否下线任务？", adapter.context) {
                    adapter.vm.offlineTask(item.id)
                }
            ).show()
        }
    }
}
