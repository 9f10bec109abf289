/*
 * Receives WeChat SDK callbacks: initView builds the IWXAPI with the view model's app id and
 * passes the launching intent to it, and onNewIntent does the same for later intents; the SDK then
 * calls onResp. A successful login response hands its auth code to WxSaoActivity; every other
 * outcome just closes this screen.
 */
package com.belraro.jianzhi_1.sk.wxapi

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.belraro.jianzhi_1.databinding.ActivityWxBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseActivity
import com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel
import com.lanjie.library.ext.showToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 描述　: 微信 回调的activity
 */
class WXEntryActivity : BaseActivity<WXViewModel, ActivityWxBinding>(), IWXAPIEventHandler {
    /**
     * Set in initView; handleIntent relies on it being set before onNewIntent arrives.
     */
    private lateinit var iwxapi: IWXAPI
    private var mProgressDialog: ProgressDialog? = null
    private var mContext: WXEntryActivity? = null
    override fun layoutId(): Int = R.layout.activity__wx

    override fun initView(savedInstanceState: Bundle?) {
        iwxapi = WXAPIFactory.createWXAPI(this, mViewModel.APP_ID, false)
        iwxapi.handleIntent(intent, this)
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("WXEntryActivity", "onNewIntent")
        handleIntent(intent)
    }
    private fun handleIntent(intent: Intent?) {
        // Replacing the stored intent keeps getIntent() pointing at the latest SDK callback.
        this.intent = intent
        iwxapi.handleIntent(intent, this)
    }
    override fun onReq(baseReq: BaseReq) {
        Log.e("MSG", "baseReq")
    }
    override fun onResp(baseResp: BaseResp) {
        // Denied, cancelled and unknown codes all close the activity without feedback; only ERR_OK
        // goes further.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> finish()
            BaseResp.ErrCode.ERR_OK -> try {
                // Type 1 marks a login authorization; any other successful response just finishes.
                if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN) {
                    val code = (baseResp as SendAuth.Resp).code
                    Log.d("MSG", "" + code.toString())

                    // finish() only schedules closing, so starting WxSaoActivity right after still
                    // works and passes the code as the "code" extra.
                    finish()
                    startActivity(Intent(this, WxSaoActivity::class.java).putExtra("code", code))
                } else {
                    finish()
                }
            } catch (e: Exception) {
                showToast("微信code获取异常，请稍后再试！")
                finish()
            }
            else -> finish()
        }
    }
    private fun createProgressDialog() {
        mContext = this
        mProgressDialog = ProgressDialog(this)
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.setCanceledOnTouchOutside(false)
        mProgressDialog!!.setTitle("提示")
        mProgressDialog!!.setMessage("登录中，请稍后")
        mProgressDialog!!.show()
    }

    companion object {
        // response type of a login authorization
        private const val RETURN_MSG_TYPE_LOGIN = 1
    }
}
