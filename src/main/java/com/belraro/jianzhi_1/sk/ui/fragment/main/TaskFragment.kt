/*
 * Drives a task screen: it binds a Click handler and the view model to the layout, sets up a
 * banner pager, pull-to-refresh and a status layout, then loads task data and banners. Observers
 * on the view model and the shared event models switch the status layout, show or hide the video
 * task row, refresh banner pages and open a shopping dialog. Depending on
 * appViewModel.isHomeAction, lazyLoadData either shows the server banner pager or requests an
 * express banner ad into mBannerContainer. The reward video path loads an ad, shows it once
 * cached, and calls addNum(1) only if verification was reported before the ad closed.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belraro.jianzhi_1.databinding.FragmentTaskBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.constant.TTAdManagerHolder
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.loadService
import com.belraro.jianzhi_1.sk.ui.dialog.InputDialog
import com.belraro.jianzhi_1.sk.ui.dialog.ShoppingJdDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.TaskMainViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.belraro.jianzhi_1.sk.weight.banner.HomeBannerAdapter
import com.belraro.jianzhi_1.sk.weight.banner.NetViewHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lanjie.library.ext.view.gone
import com.lanjie.library.ext.view.visible
import com.lanjie.library.util.LogUtils
import com.lxj.xpopup.XPopup
import com.tamsiree.rxkit.RxDeviceTool
import com.tamsiree.rxkit.RxImageTool
import com.zhpan.bannerview.BannerViewPager

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class TaskFragment : BaseFragment<TaskMainViewModel, FragmentTaskBinding>() {
    /**
     * Assigned in initView from the swipe refresh layout; the data observer switches it between
     * empty and success, and its retry action shows the loading layout and reruns lazyLoadData.
     */
    private lateinit var loadSir: StatusLayoutManager

    override fun layoutId(): Int = R.layout.fragment_task

    /**
     * Created in initView; loadBannerAd and loadAd both dereference it with !!, so neither may run
     * before initView.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Kept from onRewardVideoAdLoad until the no-argument onRewardVideoCached callback shows it.
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = Click()
        mDatabind.vm = mViewModel

        // The ad native is built once per view creation from the fragment's context.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(requireContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(requireContext())
        mViewModel.loading = LoadingView.Builder(requireContext()).create()

        view?.apply {
            // Stored in mViewPager so the bannerList observer and the lifecycle methods can
            // refresh, start and stop the same pager.
            mViewPager=findViewById(R.id.banner_view)
            mViewPager?.apply {
                setAdapter(HomeBannerAdapter())
                    .setOnPageClickListener {

                    }.create()
            }
        }
        //初始化 SwipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).init {
            // The spinner is stopped at once and the reload runs in the background; the visible
            // loading state is carried by loadSir instead.
            requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).setRefreshing(false)
            lazyLoadData()
        }
        //初始化 LoadSir
        loadSir = requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).loadService {
            loadSir.showLoadingLayout()
            lazyLoadData()
        }
        // Initial load; results arrive through the observers set up in createObserver.
        mViewModel.initData()
        mViewModel.getBanner()
    }

    /**
     * Bound to the layout through mDatabind.click, so the layout calls these handlers directly.
     */
    inner class Click {
        /**
         * 分享
         */
        fun toShare(){
            onclickNoRepeat {
                eventViewModel.toShare.value=true
            }
        }

        /**
         * 复制
         */
        fun copyNumber(){
            onclickNoRepeat {
                val cmb = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the invite code of the current data; if data has not loaded yet the clip
                // text is null.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", mViewModel.data.value?.inviteCode))
                showToast("邀请码已复制")
            }
        }
        /**
         * 任务一
         */
        fun toAction1() {
            // A missing or empty mobile counts as unbound and sends the user to phone binding;
            // otherwise the text entered in the dialog is passed to inviteRewards.
            if ((appViewModel.userInfo.value?.mobile?:"").isEmpty()){
                showToast("填写邀请码需要绑定手机号")
                nav().navigate(R.id.action_to_bind_phone)
            }else{
                XPopup.Builder(requireContext())
                    .asCustom(InputDialog("填写邀请码", requireContext()
                    ) {
                        mViewModel.inviteRewards(it)
                    })
                    .show()
            }
        }

        /**
         * 任务二
         */
        fun toAction2() {
            // Unlike the other actions, this one navigates only when no phone is bound and
            // otherwise just reports that one is already bound.
            if ((appViewModel.userInfo.value?.mobile?:"").isEmpty()){
                nav().navigate(R.id.action_to_bind_phone)
            }else{
                showToast("已绑定手机号，不能重复绑定")
            }
        }

        /**
         * 任务三
         */
        fun toAction3() {
            // Withdrawal is reached only with a bound phone; otherwise the user is sent to phone
            // binding first.
            if ((appViewModel.userInfo.value?.mobile?:"").isEmpty()){
                showToast("提现需要绑定手机号")
                nav().navigate(R.id.action_to_bind_phone)
            }else{
                nav().navigate(R.id.action_to_withdrawal)
            }
        }

        /**
         * 任务四
         */
        fun toAction4() {
            nav().navigate(R.id.action_to_release_main)
        }

        /**
         * 任务五
         */
        fun toAction5() {
            // Actions five, seven, eight and nine all raise the same toHome event.
            eventViewModel.toHome.value=true
        }

        /**
         * 任务六：观看激励视频
         */
        fun toAction6() {
            onclickNoRepeat {
               // onclickNoRepeat guards against repeated taps that would each start a reward video
               // load.
               loadAd()
            }
        }

        /**
         * 任务七
         */
        fun toAction7() {
            eventViewModel.toHome.value=true
        }

        /**
         * 任务八
         */
        fun toAction8() {
            eventViewModel.toHome.value=true
        }
        /**
         * 任务九
         */
        fun toAction9() {
            eventViewModel.toHome.value=true
        }
        /**
         * 任务十
         */
        fun toAction10() {
            // Raises the same share event as toShare, but without the onclickNoRepeat guard.
            eventViewModel.toShare.value=true
        }
    }

    private var mViewPager: BannerViewPager<String, NetViewHolder>?=null
    /**
     * Reloads task data, resets to the pager-visible state, then picks one banner source: when
     * isHomeAction equals "200" the express ad is requested and the container replaces the pager;
     * otherwise server banners are fetched. A null isHomeAction becomes "" and so takes the pager
     * branch.
     */
    override fun lazyLoadData() {
        mViewModel.initData()
        requireView().findViewById<FrameLayout>(com.belraro.jianzhi_1.R.id.mBannerContainer).gone()
        requireView().findViewById<BannerViewPager<String, NetViewHolder>>(com.belraro.jianzhi_1.R.id.banner_view).visible()
        if ((appViewModel.isHomeAction.value?:"")=="200"){
            loadBannerAd()
            requireView().findViewById<BannerViewPager<String, NetViewHolder>>(com.belraro.jianzhi_1.R.id.banner_view).gone()
            requireView().findViewById<FrameLayout>(com.belraro.jianzhi_1.R.id.mBannerContainer).visible()
        }else{
            mViewModel.getBanner()
            requireView().findViewById<BannerViewPager<String, NetViewHolder>>(com.belraro.jianzhi_1.R.id.banner_view).visible()
            requireView().findViewById<FrameLayout>(com.belraro.jianzhi_1.R.id.mBannerContainer).gone()
        }
    }

    override fun createObserver() {
        mViewModel.data.observe(viewLifecycleOwner, Observer {
            // A null data value shows the empty layout; any non-null value shows the content.
            if (it==null){
                loadSir.showEmptyLayout()
            }else{
                loadSir.showSuccessLayout()
            }
            // The video task row is rechecked only on data emissions, so a later change to
            // isHomeAction alone does not update it.
            if ((appViewModel.isHomeAction.value?:"")=="200"){
                //显示视频任务
                requireView().findViewById<LinearLayout>(com.belraro.jianzhi_1.R.id.llVideoTask)?.visible()
            }else{
                requireView().findViewById<LinearLayout>(com.belraro.jianzhi_1.R.id.llVideoTask)?.gone()
            }
        })

        mViewModel.bannerList.observe(viewLifecycleOwner, Observer {
            // If the pager was not found the new list is dropped.
            val adapter = mViewPager ?: return@Observer
            adapter.refreshData(it)
        })
        eventViewModel.onRefreshData.observe(viewLifecycleOwner){
            // A true event reloads data and resumes banner looping; false only pauses looping.
            if (it){
                mViewModel.initData()
                mViewPager?.startLoop()
            }else{
                mViewPager?.stopLoop()
            }
        }

        mViewModel.jdData.observe(viewLifecycleOwner){
            // The dialog opens only when the response carries a list; its callback reports task
            // two through addNum(2).
            it?.list?.let { list ->
                XPopup.Builder(context)
                    .asCustom(ShoppingJdDialog(requireContext(),list){
                        mViewModel.addNum(2)
                    })
                    .show()
            }

        }

        eventViewModel.updateTask.observe(viewLifecycleOwner){
            // Only the exact string "change" triggers a reload; other values are ignored.
            if (it == "change") {
                mViewModel.initData()
            }
        }
    }

    private var mCreativeButton: Button? = null

    private var mHasShowDownloadActive = false

    /**
     * Holds the latest express banner ad; each successful load replaces it.
     */
    private var mTTAd: TTNativeExpressAd? = null
    private fun loadBannerAd() {
        // Cleared before the request so an earlier ad does not stay on screen while the new one
        // loads.
        requireView().findViewById<FrameLayout>(com.belraro.jianzhi_1.R.id.mBannerContainer).removeAllViews()
        // The size is the full screen width in pixels by 183dp in pixels; on a 1080-pixel-wide
        // screen at density 3 this asks for 1080 by 549.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_BANNER_CODE_ID") //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1) //请求广告数量为1条
            .setExpressViewAcceptedSize(RxDeviceTool.getScreenWidth(requireContext()).toFloat(),RxImageTool.dip2px(183F).toFloat()) //期望模板广告view的size
            .build() //设置广告请求参数
        //创建Banner广告请求回调
        mTTAdNative!!.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                // Uses the fragment's view through ?. so a callback arriving after the view is
                // destroyed does nothing.
                this@TaskFragment.view?.findViewById<FrameLayout>(com.belraro.jianzhi_1.R.id.mBannerContainer)?.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // Only the first ad is used, matching the count of one requested; slides rotate
                // every 30 × 1000 = 30,000 ms.
                mTTAd = ads[0]
                mTTAd!!.setSlideIntervalTime(30 * 1000)
                bindAdListener(mTTAd!!)
            }

        })
    }
    /**
     * The only caller passes the ad it just stored in mTTAd, so render() at the end renders that
     * same ad.
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {

            }

            override fun onAdShow(view: View, type: Int) {

            }

            override fun onRenderFail(view: View, msg: String, code: Int) {

            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Returns if the fragment has no view; otherwise the rendered ad view replaces
                // whatever the container held.
                val container = this@TaskFragment.view?.findViewById<FrameLayout>(com.belraro.jianzhi_1.R.id.mBannerContainer) ?: return
                container.removeAllViews()
                container.addView(view)
            }
        })
        mTTAd?.render()
    }
    /**
     * Looping is paused while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mViewPager?.stopLoop()
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false while the fragment is hidden, so a hidden fragment neither loops nor
        // reloads on resume.
        if (isVisible){
            mViewPager?.startLoop()
            mViewModel.initData()
        }

    }

    /**
     * 加载广告
     */
    fun loadAd() {
        // The user id falls back to 0 when no user info is loaded.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_REWARD_VIDEO_CODE_ID") //广告位id
            .setUserID("${appViewModel.userInfo.value?.uid?:0}") //用户id
            .setMediaExtra("media_extra") //附加参数
            .setOrientation(1) //期望视频的播放方向
            .build()
        mTTAdNative!!.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                mttRewardVideoAd = ad
                mttRewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    // Each loaded ad gets its own listener, so this flag starts false for every
                    // video.
                    private var rewardVerified = false

                    override fun onAdShow() {
                        LogUtils.errorInfo("sdfsdf")
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.errorInfo("sdfsdf")
                    }

                    // The reward is credited on close, only if verification came back true;
                    // closing before verification credits nothing.
                    override fun onAdClose() {
                        if (rewardVerified) {
                            mViewModel.addNum(1)
                        }

                    }

                    override fun onVideoComplete() {

                    }

                    override fun onVideoError() {
                        showToast("激励视频获取失败")
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        // Each verify callback overwrites the flag, so the last result decides the
                        // credit on close.
                        rewardVerified = rewardVerify

                        LogUtils.errorInfo("sdfsdf")
                    }

                    override fun onSkippedVideo() {

                    }

                })
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

            }

            // Shows the ad stored by onRewardVideoAdLoad; returns without showing if the fragment
            // is no longer attached to an activity.
            override fun onRewardVideoCached() {
                mttRewardVideoAd!!.showRewardVideoAd(activity ?: return)
            }

        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only logs the new hidden state; loop control and reloads are left to onPause, onResume
        // and onRefreshData.
        LogUtils.errorInfo(hidden.toString())
    }
}
