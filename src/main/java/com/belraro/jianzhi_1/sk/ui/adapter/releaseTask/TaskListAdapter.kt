/*
 * Fills each task row by hand from the entry's prepared strings and flags. It hides the reason and
 * the add-copies button when their text is empty, and the whole action bar when isActionShow is
 * false. The three action buttons get listener objects built from this adapter and the row's item.
 * A tap anywhere else on the row goes to the listener given through setLister.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.releaseTask

import android.view.View
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.TaskListEntityData
import com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskManagerViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The publisher's tasks under the selected status: price, copies, progress counts and, while a task
 * runs or is paused, the actions add copies, pause or continue, and take offline.
 */
class TaskListAdapter(val vm: ReleaseTaskManagerViewModel) :
    BaseQuickAdapter<TaskListEntityData, BaseViewHolder>(R.layout.item_task_list, mutableListOf()) {

    /**
     * Null until setLister is called; row taps before then do nothing.
     */
    private var lister: OnMyItemChildLister? = null

    fun setLister(lister: OnMyItemChildLister) {
        this.lister = lister
    }

    override fun convert(holder: BaseViewHolder, item: TaskListEntityData) {
        holder.setText(R.id.tvTaskTitle, item.title)
            .setText(R.id.tvTaskMoney, item.money)
            .setText(R.id.tvTaskNumber, item.numberString)
            .setText(R.id.tvTaskCounts, "进行中:${item.taskOngoing}  待审核:${item.taskAudit}  已通过:${item.taskAuditSuc}  未通过:${item.taskAuditFail}  申诉:${item.taskAuditApl}")
            .setText(R.id.tvTaskTime, "${item.start_time} - ${item.end_time}")
            .setText(R.id.tvTaskReason, item.reason)
            .setGone(R.id.tvTaskReason, item.reason.isEmpty())
            .setGone(R.id.llTaskAction, !item.isActionShow)
            .setText(R.id.tvTaskAddNumber, item.actionOneString)
            .setGone(R.id.tvTaskAddNumber, item.actionOneString.isEmpty())
            .setText(R.id.tvTaskSuspendRestore, item.actionThreeString)
        // New listeners are set on each convert, so a recycled row acts on its current item, not
        // the one it showed before.
        holder.getView<View>(R.id.tvTaskAddNumber).setOnClickListener(AddNumberClickListener(this, item))
        holder.getView<View>(R.id.tvTaskSuspendRestore).setOnClickListener(SuspendRestoreClickListener(this, item))
        holder.getView<View>(R.id.tvTaskOffline).setOnClickListener(OfflineClickListener(this, item))
        // layoutPosition is read when the tap happens, not when the row is bound.
        holder.itemView.setOnClickListener { lister?.onClick(it, holder.layoutPosition, item) }
    }

    /**
     * Callback for a whole-row tap, passing the tapped view, the row's position and its item.
     */
    interface OnMyItemChildLister {
        fun onClick(view: View, position: Int, item: TaskListEntityData)
    }
}
