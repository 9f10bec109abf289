// Stand-in for the YW task-wall SDK's YwSDK_WebActivity (com.component.dly.xzzq_ywsdk): a screen saying the wall is not available. The task wall is not rebuilt.
package com.component.dly.xzzq_ywsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class YwSDK_WebActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskId = intent.getStringExtra(EXTRA_TASK_ID)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = if (taskId == null) "task wall not available" else "task $taskId not available"
        })
    }

    companion object {
        private const val EXTRA_TASK_ID = "taskId"
        private const val EXTRA_DETAIL_TYPE = "detailType"

        fun open(context: Context) {
            context.startActivity(intent(context))
        }

        fun open(context: Context, taskId: String, detailType: Int) {
            context.startActivity(intent(context).putExtra(EXTRA_TASK_ID, taskId).putExtra(EXTRA_DETAIL_TYPE, detailType))
        }

        private fun intent(context: Context): Intent {
            val intent = Intent(context, YwSDK_WebActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
