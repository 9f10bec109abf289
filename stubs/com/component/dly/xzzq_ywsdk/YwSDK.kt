// Stand-in for the YW task-wall SDK's YwSDK (com.component.dly.xzzq_ywsdk): keeps the configuration. The task wall is not rebuilt.
package com.component.dly.xzzq_ywsdk

import android.app.Application

class YwSDK {
    companion object {
        var mediaUserId: String = ""
            private set
        var oaid: String = ""
            private set

        fun init(app: Application, appSecret: String, appId: String, mediaUserId: String, oaid: String) {
            this.mediaUserId = mediaUserId
            this.oaid = oaid
        }
    }
}
