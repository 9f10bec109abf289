/*
 * Runs the home screen of a task app: it shows several task lists, a scrolling broadcast strip and
 * user details, and it leads to task, web, sign-in and login screens. ProxyClick is bound to the
 * layout as its click handler. Most of its methods put a "goods_url" into a Bundle and navigate,
 * and some first ask mViewModel.toIsTask which screen may open. initView builds the views, SDKs
 * and ad client. createObserver then feeds LiveData from the fragment's own view model and the
 * shared app and event view models into the adapters. A user info value with a nonzero uid drives
 * home loading, the first-run dialog and the Moku task list; EventBus String events open the login
 * screen.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belraro.jianzhi_1.databinding.FragmentHomeBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.constant.TTAdManagerHolder
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.isLogin
import com.belraro.jianzhi_1.sk.ext.onclickNoRepeatAndLogin
import com.belraro.jianzhi_1.sk.ui.adapter.HomeMgTaskAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.HomeTaskListAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.TagAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeViewModel
import com.belraro.jianzhi_1.sk.util.SimulatorUtil
import com.belraro.jianzhi_1.sk.weight.AutoScrollRecyclerView
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.component.dly.xzzq_ywsdk.YwSDK
import com.component.dly.xzzq_ywsdk.YwSDK_WebActivity
import com.fendasz.moku.planet.entity.ApiDataCallBack
import com.fendasz.moku.planet.exception.MokuException
import com.fendasz.moku.planet.helper.ApiDataHelper
import com.fendasz.moku.planet.helper.MokuHelper
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList
import com.gyf.immersionbar.ImmersionBar
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lanjie.library.ext.view.load
import com.lanjie.library.util.LogUtils
import com.tamsiree.rxkit.RxAppTool
import com.tamsiree.rxkit.RxDeviceTool
import com.tamsiree.rxkit.RxSPTool
import com.yj.mcsdk.SDKManager

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * Bound to the layout through mDatabind.click in initView, so the layout calls these methods
     * directly and each one runs on the main thread.
     */
    inner class ProxyClick {
        val fragment: HomeFragment get() = this@HomeFragment

        /**
         * The URL ends with the device id from RxDeviceTool, read at the moment of the tap; the
         * web screen behind action_to_home_tomee reads it from "goods_url".
         */
        fun toGame() {
            onclickNoRepeat {
                val bundle = Bundle()
                bundle.putString(
                    "goods_url",
                    "https://www.aiyl6689.hchhdnt.cn/DUTPYMXWS#YOUR_APP_ID{ADOLUSSER}${RxDeviceTool.getDeviceIdIMEI(requireContext())}"
                )
                nav(this@HomeFragment).navigate(R.id.action_to_home_tomee, bundle)
            }
        }

        fun tozql() {
            onclickNoRepeat {
                val bundle = Bundle()
                bundle.putString(
                    "goods_url",
                    "https://www.aiyl6689.hchhdnt.cn/CFJUYBTLKN#YOUR_APP_ID{ADOLUSSER}${RxDeviceTool.getDeviceIdIMEI(requireContext())}"
                )
                nav(this@HomeFragment).navigate(R.id.action_to_home_tomee, bundle)
            }
        }

        /**
         * The SDKManager user id is set outside the debounce, so it is refreshed on every tap,
         * even one the debounce drops. A missing user info or uid is sent as "0".
         */
        fun toSelectedTask() {
            SDKManager.get().setUserId((appViewModel.userInfo.value?.uid ?: 0).toString())
            // The click work runs in ToSelectedTaskLambda, which is handed this ProxyClick so that
            // it can reach the fragment.
            onclickNoRepeat(action = ToSelectedTaskLambda(this))
        }

        fun toHight() {
            onclickNoRepeat {
                nav(this@HomeFragment).navigate(R.id.action_to_selectedTask)
            }
        }

        fun toHighTask() {
            onclickNoRepeat {
                nav(this@HomeFragment).navigate(R.id.action_to_newHighTaskFragment)
            }
        }

        fun toSign() {
            // This handler enforces login before signing in, unlike the other handlers, which only
            // debounce.
            onclickNoRepeatAndLogin(nav(this@HomeFragment), ToSignLambda(this))
        }

        /**
         * Setting onRefreshData before toReleaseMain means any observer of the refresh flag,
         * including this fragment's, sees it before the release switch is signalled.
         */
        fun toReleaseMain() {
            onclickNoRepeat {
                eventViewModel.onRefreshData.value = true
                eventViewModel.toReleaseMain.value = true
            }
        }

        fun toSee() {
            // toIsTask calls back with "1" when the task page may open; any other switch value
            // only gets a toast from the view model, so the cashier branch below is not reached.
            mViewModel.toIsTask(requireContext()){
                // Only the exact string "1" opens the web task with the user's uid, or 0 when
                // there is no user. toSee and toMugu use toIsTask's default second argument, while
                // toBook, toabx, toToomee and toYwGaem pass 2.
                if (it=="1"){
                    val bundle = Bundle()
                    bundle.putString(
                        "goods_url",
                        "https://www.aiyl6689.hchhdnt.cn/IHJCFEPMLD?shareChannelId=YOUR_SHARE_CHANNEL_ID&ad_user_id=${appViewModel.userInfo.value?.uid ?: 0}"
                    )
                    nav(this@HomeFragment).navigate(R.id.action_to_home_tomee, bundle)
                }else{
                    nav(this@HomeFragment).navigate(R.id.action_to_taskCashier)
                }
            }
        }

        fun toBook() {
            // Same flow as toSee, but it passes 2 to toIsTask and a different task URL.
            mViewModel.toIsTask(requireContext(),2){
                if (it=="1"){
                    val bundle = Bundle()
                    bundle.putString(
                        "goods_url",
                        "https://www.aiyl6689.hchhdnt.cn/ETQWUKIJ?shareChannelId=YOUR_SHARE_CHANNEL_ID&ad_user_id=${appViewModel.userInfo.value?.uid ?: 0}"
                    )
                    nav(this@HomeFragment).navigate(R.id.action_to_home_tomee, bundle)
                }else{
                    nav(this@HomeFragment).navigate(R.id.action_to_taskCashier)
                }
            }
        }

        fun toMugu() {
            // The URL here is the same one toBook uses; only the toIsTask argument differs.
            mViewModel.toIsTask(requireContext()){
                if (it=="1"){
                    val bundle = Bundle()
                    bundle.putString(
                        "goods_url",
                        "https://www.aiyl6689.hchhdnt.cn/ETQWUKIJ?shareChannelId=YOUR_SHARE_CHANNEL_ID&ad_user_id=${appViewModel.userInfo.value?.uid ?: 0}"
                    )
                    nav(this@HomeFragment).navigate(R.id.action_to_home_tomee, bundle)
                }else{
                    nav(this@HomeFragment).navigate(R.id.action_to_taskCashier)
                }
            }
        }

        fun toabx() {
            mViewModel.toIsTask(requireContext(),2){
                if (it=="1"){
                    val bundle = Bundle()
                    bundle.putString(
                        "goods_url",
                        "https://www.aiyl6689.hchhdnt.cn/FYDBORNZGH?shareChannelId=YOUR_SHARE_CHANNEL_ID&ad_user_id=${appViewModel.userInfo.value?.uid ?: 0}"
                    )
                    nav(this@HomeFragment).navigate(R.id.action_to_home_tomee, bundle)
                }else{
                    nav(this@HomeFragment).navigate(R.id.action_to_taskCashier)
                }
            }
        }

        fun toToomee() {
            mViewModel.toIsTask(requireContext(),2){
                if (it=="1"){
                    // The identifier appended to the URL is the stored OAID when there is one.
                    // When it is null or empty, the RxDeviceTool device id is used instead. For
                    // example, msaOAID "" gives the device id.
                    val str = if (App.msaOAID.isNullOrEmpty()) {
                        "https://www.aiyl6689.hchhdnt.cn/AQWHTZVES#YOUR_APP_ID{ADOLUSSER}${
                            RxDeviceTool.getDeviceIdIMEI(requireContext())
                        }"
                    } else {
                        "https://www.aiyl6689.hchhdnt.cn/AQWHTZVES#YOUR_APP_ID{ADOLUSSER}${
                            App.msaOAID
                        }"
                    }
                    val bundle = Bundle()
                    bundle.putString("goods_url", str)
                    nav(this@HomeFragment).navigate(R.id.action_to_home_tomee, bundle)
                }else{
                    nav(this@HomeFragment).navigate(R.id.action_to_taskCashier)
                }
            }
        }

        fun toYwGaem() {
            mViewModel.toIsTask(requireContext(),2){
                if (it=="1"){
                    // Same identifier choice as in toToomee, with a different task URL.
                    val str = if (App.msaOAID.isNullOrEmpty()) {
                        "https://www.aiyl6689.hchhdnt.cn/EFKGWM#YOUR_APP_ID{ADOLUSSER}${
                            RxDeviceTool.getDeviceIdIMEI(requireContext())
                        }"
                    } else {
                        "https://www.aiyl6689.hchhdnt.cn/EFKGWM#YOUR_APP_ID{ADOLUSSER}${
                            App.msaOAID
                        }"
                    }
                    val bundle = Bundle()
                    bundle.putString("goods_url", str)
                    nav(this@HomeFragment).navigate(R.id.action_to_home_tomee, bundle)
                }else{
                    nav(this@HomeFragment).navigate(R.id.action_to_taskCashier)
                }
            }
        }

        /**
         * Unlike most handlers, this one and toShare are not debounced, so quick double taps can
         * fire twice.
         */
        fun toNewBieTask() {
            nav(this@HomeFragment).navigate(R.id.action_to_newbieTaskFragment)
        }

        fun toShare() {
            eventViewModel.toShare.value = true
        }

        fun toTjSdk() {
            // This always shows a "no data, try later" toast and does nothing else.
            showToast("暂无数据，请稍后再试")
        }

        fun toNewWeb() {
        // Built like the toToomee identifier, but the uid goes in mediumUid and the identifier in
        // deviceInfo.
        var s = if (App.msaOAID.isNullOrEmpty()) {
                " https://prod.rrhn.com/#/?appKey=YOUR_APP_KEY&mediumUid=${appViewModel.userInfo.value?.uid ?:0}&device=android&deviceInfo=${
                    RxDeviceTool.getDeviceIdIMEI(requireContext())
                }"
            } else {
                " https://prod.rrhn.com/#/?appKey=YOUR_APP_KEY&mediumUid=${appViewModel.userInfo.value?.uid ?:0}&device=android&deviceInfo=${
                    App.msaOAID
                }"
            }
            val bundle = Bundle()
            bundle.putString("goods_url", s)
            // The "isWeb" flag and the action_to_home_web destination set this apart from the
            // other URL handlers.
            bundle.putBoolean("isWeb", true)
            LogUtils.errorInfo("url------------------------------>${s}")

            nav(this@HomeFragment).navigate(R.id.action_to_home_web, bundle)
        }
    }

    /**
     * Cleared in initView and whenever a refresh request arrives, so a refresh resets any
     * activity-display state.
     */
    var isShowActivity = false
    private var mTTAdNative: TTAdNative? = null
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Public so that code outside this class, such as the reward video listener, can hold the
     * loaded ad.
     */
    var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * The adapters are lazy and tied to the fragment instance, so they outlive a view rebuild and
     * are re-attached by initView and moguSdk.
     */
    private val mAdapter: HomeTaskListAdapter by lazy { HomeTaskListAdapter() }
    private val tagListAdapter: TagAdapter by lazy { TagAdapter() }
    private val mMuguAdapter: HomeMgTaskAdapter by lazy { HomeMgTaskAdapter() }
    /**
     * A guard for each instance that lets goShow read preferences only once per fragment. The
     * preference key in goShow is what lasts across launches.
     */
    private var isShow: Boolean = true

    override fun layoutId() = R.layout.fragment_home

    /**
     * Runs before createObserver has any data, so every RecyclerView here is given its adapter
     * before the first list arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).statusBarColor(R.color.yellow)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
        // The simulator check and the root check each toast and finish the activity.
        if (SimulatorUtil.isSimulator(requireContext())) {
            showToast("禁止使用模拟器")
            requireActivity().finish()
        }
        if (RxAppTool.isAppRoot()) {
            showToast("暂不支持root手机")
            requireActivity().finish()
        }
        // Moku is initialised here, and moguSdk later starts it with the user id. The order
        // matters, because initSdk must run before startSdk and getTaskList.
        MokuHelper.initSdk(requireActivity())
        val animation: android.view.animation.Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_small)
        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.action).startAnimation(animation)
        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.action).setOnClickListener { showActivity() }
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel
        // The loading view is kept on the view model, so initMuGuSdk and the view model's own
        // requests share one dialog.
        mViewModel.loading = LoadingView.Builder(requireActivity()).create()
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.recyclerView)
            .init(LinearLayoutManager(requireContext()), mAdapter, false)
        // YwSDK is initialised again on every tap with the current uid and OAID, so a change of
        // user after the first tap still reaches the SDK. It then opens the task's web page for
        // that item's taskId and detailType.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            YwSDK.Companion.init(
                App.instance,
                "YOUR_YW_APP_SECRET", "YOUR_YW_APP_ID",
                appViewModel.userInfo.value?.uid.toString(), App.msaOAID
            )
            YwSDK_WebActivity.Companion.open(requireContext(), item.taskId, item.detailType)
        }
        requireView().findViewById<AutoScrollRecyclerView>(com.belraro.jianzhi_1.R.id.rlTag)
            .init(LinearLayoutManager(requireContext()), tagListAdapter, false)
        // A swipe reloads both sources, the view model's home data and the Moku list. Each source
        // stops the spinner when it answers.
        requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).init {
            mViewModel.initHome()
            initMuGuSdk()
        }
        isShowActivity = false
        initAD()
    }

    fun goSigin() {
        // The sign-in runs on the main dispatcher, where its result dialog is shown.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                goSiginAfterDelay()
            }
        }
    }

    /**
     * isLogin() returning 0 loads the home data and 1 opens the login screen. Any other value does
     * neither.
     */
    override fun lazyLoadData() {
        when (isLogin()) {
            0 -> {
                mViewModel.initHome()
            }

            1 -> {
                nav(this).navigate(R.id.action_to_login)
            }
        }
    }

    /**
     * Must run before loadAd, because loadAd dereferences mTTAdNative with !!, and this is only
     * called from initView.
     */
    private fun initAD() {
        val manager = TTAdManagerHolder.get()
        TTAdManagerHolder.get().requestPermissionIfNecessary(requireContext())
        mTTAdNative = manager.createAdNative(requireContext())
    }

    fun loadAd() {
        val builder = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
        // A missing user info or uid is sent as user id "0". The result arrives in
        // HomeFragmentRewardVideoListener, which is handed this fragment.
        val slot = builder.setUserID((appViewModel.userInfo.value?.uid ?: 0).toString()).build()
        mTTAdNative!!.loadRewardVideoAd(slot, HomeFragmentRewardVideoListener(this))
    }

    override fun createObserver() {
        // This observer is tied to the fragment, not the view, so the old one is removed first.
        // Otherwise each new view would add another observer and initHome would run once per
        // stacked observer.
        eventViewModel.loginListener.removeObservers(this)
        eventViewModel.loginListener.observe(this, Observer {
            mViewModel.initHome()
            requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing = false
        })
        eventViewModel.loginOutListener.observe(viewLifecycleOwner, Observer {
            mViewModel.clearValue()
        })
        // Only a totalReward that is exactly the string "0" is removed. So "0" is hidden while
        // "0.0" or "1.5" is still listed.
        mViewModel.mytaskList.observe(viewLifecycleOwner, Observer {
            // Tasks without a reward are not listed
            mAdapter.setList(
                it.filter { it1 ->
                    it1.totalReward != "0"
                }
            )
            requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing = false
        })
        // Only true values act on the list. A false value posted to onRefreshData changes nothing
        // here.
        eventViewModel.onRefreshData.observe(
            viewLifecycleOwner,
            Observer { isRefresh: Boolean ->
                if (isRefresh) {
                    requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing =
                        false
                    mViewModel.initNoHome()
                    if (isShowActivity) {
                        isShowActivity = false
                    }
                }
            }
        )
        // Only a user with a nonzero uid triggers loading, the first-run dialog and the Moku
        // setup. Any exception thrown by these steps, including moguSdk's MokuException, is caught
        // and dropped, so the observer stays attached.
        appViewModel.userInfo.observe(viewLifecycleOwner, Observer {
            try {
                if (it.uid != 0) {
                    requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing =
                        false
                    mViewModel.initHome()
                    goShow()
                    moguSdk()
                }
            } catch (e: java.lang.Exception) {
            }
        })
        // Observed with viewLifecycleOwner, so it ends with the view and each new view gets the
        // last user details.
        appViewModel.userInfoDetails.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<CircleImageView>(com.belraro.jianzhi_1.R.id.ivUserLog)
                .load(it.user_info.head_img_url)
        })
        // When the strip already holds items, its scrolling is stopped before it is restarted with
        // the new count, so two scroll runs never overlap. On the first load it is only started.
        // For example, a new list of 5 items calls start(5).
        mViewModel.broadcastlist.observe(viewLifecycleOwner, {
            if (tagListAdapter.data.isNotEmpty()) {
                tagListAdapter.setList(it)
                requireView().findViewById<AutoScrollRecyclerView>(com.belraro.jianzhi_1.R.id.rlTag).stop()
                requireView().findViewById<AutoScrollRecyclerView>(com.belraro.jianzhi_1.R.id.rlTag).start(it.size)
            } else {
                tagListAdapter.setList(it)
                requireView().findViewById<AutoScrollRecyclerView>(com.belraro.jianzhi_1.R.id.rlTag).start(it.size)
            }

        })
    }

    /**
     * The isRegistered check keeps a repeated onStart from registering twice, which EventBus would
     * reject.
     */
    override fun onStart() {
        super.onStart()
        LogUtils.errorInfo("onStart")

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Showing or hiding a fragment does not run initView again. The yellow status bar is applied
     * once more each time this screen becomes visible, since another screen may have changed it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.errorInfo("---------------->${hidden}")
        if (!hidden) {
            ImmersionBar.with(requireActivity()).statusBarColor(R.color.yellow)
                .statusBarDarkFont(true).fitsSystemWindows(true).init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any String event triggers this, whatever its content. The login screen opens only when
     * isLogin is false or null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String?) {
        if (appViewModel.isLogin.value != true) {
            // set at once, so that a second refused request of the same moment opens no second login screen
            appViewModel.isLogin.value = true
            nav(this).navigate(R.id.action_to_login)
        }
    }

    // The home dialog is only requested on the very first run
    private fun goShow() {
        // The preference key is written before the dialog is requested. So if the request fails,
        // it is not tried again on a later run.
        if (isShow) {
            isShow = false
            if (!RxSPTool.getBoolean(requireContext(), "frist_my")) {
                RxSPTool.putBoolean(requireContext(), "frist_my", true)
                // The dialog's result is handled in HomeFragmentGoShow, which is handed this
                // fragment.
                mViewModel.getHomeDialog(HomeFragmentGoShow(this))
            }
        }
    }

    private fun showActivity() {
        // Called from the pulsing action image set up in initView. The result goes to
        // HomeFragmentShowActivity.
        mViewModel.getHomeNewActivity(HomeFragmentShowActivity(this))
    }

    @Throws(MokuException::class)
    private fun moguSdk() {
        // The uid check repeats the observer's guard. A null user info also passes it, since null
        // compared with 0 is not equal.
        if (appViewModel.userInfo.value?.uid != 0) {
            val emptyViews = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_empty, null)
            // A tap on the empty view retries the list request without the loading dialog.
            emptyViews.findViewById<LinearLayout>(com.belraro.jianzhi_1.R.id.ll_empty).setOnClickListener {
                initMuGuSdk()
            }
            requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.muRecycler)
                .init(LinearLayoutManager(requireContext()), mMuguAdapter, false)
            mMuguAdapter.setOnItemClickListener { _, _, position ->
                MokuHelper.startMokuDetailActivity(requireContext(), mMuguAdapter.data[position].id)
            }
            mMuguAdapter.setEmptyView(emptyViews)
            // startSdk gets the OAID only when one is stored. Otherwise it is called with the user
            // id alone.
            if (App.msaOAID.isEmpty()) {
                MokuHelper.startSdk(requireContext(), appViewModel.userInfo.value?.uid.toString())
            } else {
                MokuHelper.startSdk(
                    requireContext(),
                    appViewModel.userInfo.value?.uid.toString(),
                    App.msaOAID
                )
            }
            // The first fetch after the SDK starts shows the loading dialog. Later fetches from a
            // swipe or an empty-view tap do not.
            initMuGuSdk(true)
            mViewModel.getMyTask(appViewModel.userInfo.value?.uid.toString(), App.msaOAID, requireContext())
        }
    }

    /**
     * Fetches page 1 with 20 tasks. Both answers close the loading dialog and stop the swipe
     * spinner. An error leaves the current list as it was, and a null success passes null to
     * setList.
     */
    private fun initMuGuSdk(isLoad: Boolean = false) {
        if (isLoad) {
            mViewModel.loading?.show()
        }
        ApiDataHelper.getInstance(requireContext())
            .getTaskList(requireContext(), 1, 20, object : ApiDataCallBack<ClientSampleTaskDataList> {
                override fun success(code: Int, data: ClientSampleTaskDataList?) {
                    mViewModel.loading?.dismiss()
                    requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing =
                        false
                    mMuguAdapter.setList(data?.list)

                }

                override fun error(code: Int, msg: String?) {
                    mViewModel.loading?.dismiss()
                    requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing =
                        false
                }
            })
    }
}
