/*
 * Hosts the navigation host fragment and runs startup work. On creation it sets up the status bar,
 * tracks whether the current destination is the home fragment, loads the user when a token is
 * stored, checks a remote switch, requests the privacy text if the user has not agreed, and checks
 * for updates. Observers chain login: a WeChat code triggers server login, whose non-null result
 * goes to loginListener, which reloads the user, whose result fills appViewModel. The isHome flag,
 * set by the destination listener, decides whether the back key uses double-press-to-exit.
 */
package com.belraro.jianzhi_1.sk.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ToastUtils
import com.belraro.jianzhi_1.databinding.ActivityMainBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseActivity
import com.belraro.jianzhi_1.sk.constant.API
import com.belraro.jianzhi_1.sk.ui.dialog.AgreementDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.MainViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lanjie.library.ext.showToast
import com.lanjie.library.manager.NetState
import com.lanjie.library.navigation.NavHostFragment
import com.lxj.xpopup.XPopup
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxSPTool
import com.xuexiang.xupdate.XUpdate

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Time of the last back press on home, used for the two-second exit window.
     */
    private var firstTime: Long = 0L
    /**
     * Stays false until the first arrival at mainFragment, so that first display sends no refresh
     * and only later returns to home do.
     */
    private var isStart :Boolean=false
    private var isHome :Boolean=true
    override fun layoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        //隐藏ActionBar
        supportActionBar?.hide()
        //初始化沉浸式
        ImmersionBar.with(this).statusBarColor(com.belraro.jianzhi_1.sk.R.color.colorPrimary)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true).init()

        //回到首页时通知刷新数据，并记录当前是否在首页
        (supportFragmentManager.findFragmentById(com.belraro.jianzhi_1.R.id.host_fragment) as NavHostFragment).mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            if(destination.id==R.id.mainFragment){
               if(isStart){
                   eventViewModel.onRefreshData.value=true
               }
                isStart=true
                isHome=true
            }else{
                // Resets the refresh flag while away from home.
                eventViewModel.onRefreshData.value=false
                isHome=false
            }
        }
        // User info is only requested when a non-empty token is stored.
        if (RxSPTool.getString(this, "token").isNotEmpty())
            mViewModel.initUser()
        // 远程开关：关闭或取不到时退出应用
        mViewModel.getMyProject { RxActivityTool.AppExit(this) }
        // 尚未同意隐私政策时先取隐私声明，弹出协议框
        if (!RxSPTool.getBoolean(this, "agree")) mViewModel.initInfo()
        // 检查新版本
        XUpdate.newBuild(this).updateUrl(API.UPDATE_APP).update()

    }

    override fun createObserver() {

        //监听微信登陆成功后获取到的code
        eventViewModel.wxLogin.observe(this, Observer {
            // The login result is forwarded to loginListener only when non-null, and the observer
            // below then reloads the user. The activity finishes in both cases.
            mViewModel.severLogin(it) {
                if (it != null) {
                    eventViewModel.loginListener.value = it
                }
                finish()
            }
        })


        // 监听用户信息改变，主要用于 设置用户信息的观察
        mViewModel.userInfo.observe(this, Observer {
            // When no user was held yet, device setup runs first. If a login was pending, isLogin
            // is cleared after isHomeAction is set.
            if (appViewModel.userInfo.value == null) {
                if (appViewModel.isLogin.value == true) {
                    mViewModel.initUserDevice(this){
                        appViewModel.isHomeAction.value =it
                        appViewModel.isLogin.value = false
                    }
                } else mViewModel.initUserDevice(this){
                    appViewModel.isHomeAction.value =it
                }
            }
            appViewModel.userInfo.value = it.user_info
            appViewModel.userInfoDetails.value = it
        })
        mViewModel.privacyDta.observe(this, Observer {
            // The dialog callback stores the choice under "agree", which initView reads to skip
            // initInfo on later launches.
            XPopup.Builder(this).asCustom(AgreementDialog(this, it.list) { agreed ->
                RxSPTool.putBoolean(this, "agree", agreed)
            }).show()
        })
        //登录成功后重新获取用户信息
        eventViewModel.loginListener.observe(this, Observer {
            mViewModel.initUser()
        })


    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, com.belraro.jianzhi_1.R.id.host_fragment).navigateUp()
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        if (netState.isSuccess)
            ToastUtils.showShort("有网络")
        else ToastUtils.showShort("没有网络")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // 判断用户是否点击了“返回键”
        // 与用户点击HOME键相区分：HOME键位由Launcher截获
        if (  keyCode==KeyEvent.KEYCODE_BACK){
            val currentTime = System.currentTimeMillis()

               if(isHome){
               // For example, a press at 10000 ms with firstTime 0 shows the toast and stores
               // 10000. A second press at 11500 (gap 1500) exits. A press at 12500 instead (gap
               // 2500) shows the prompt again.
               if (currentTime - firstTime > 2000) {
                   showToast("再按一次退出应用")
                   firstTime = currentTime
               }else{
                   RxActivityTool.AppExit(this)
                   this.finish()
               }
               // Back on home is always consumed here. On other screens it falls through to super
               // for normal handling.
               return true}

            // 传递KeyEvent
        }
        return super.onKeyDown(keyCode, event)
    }


}
