/*
 * Handles a tap on a task row's add-copies control by opening an XPopup input dialog; if the
 * entered text is non-empty it asks the adapter's view model to add that many copies to the item's
 * task, otherwise it shows a toast.
 */
package com.belraro.jianzhi_1.sk.ui.adapter.releaseTask

import android.view.View
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.TaskListEntityData
import com.belraro.jianzhi_1.sk.ui.dialog.InputDialog
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lxj.xpopup.XPopup

/**
 * 添加份数点击监听
 */
class AddNumberClickListener(
    private val adapter: TaskListAdapter,
    private val item: TaskListEntityData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onclickNoRepeat {
            XPopup.Builder(adapter.context).asCustom(
                InputDialog("增加份数", adapter.context) { number ->
                    if (number.isNotEmpty()) {
                        // Only emptiness is checked before the text goes to the view model.
                        adapter.vm.addNumber(item.id, number)
                    } else showToast("请输入正确的份数")
                }
            ).show()
        }
    }
}
