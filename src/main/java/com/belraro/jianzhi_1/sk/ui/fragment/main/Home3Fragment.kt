/*
 * Runs the home tab: a job list filtered by a city picker, shortcut buttons, a sign-in flow and
 * gift-package and promotion flows. initView wires the views, asks for the device OAID, loads jobs
 * for the default city and creates the ad loader. lazyLoadData subscribes to HomeVM's LiveData,
 * and each result feeds the adapter, opens a dialog or navigates. A sign-in click goes straight to
 * goSigin, or, when appViewModel.isHomeAction is "200", first loads a reward video whose close,
 * error or load failure leads to goSigin. msaOAID and mTTAdNative are set in initView and read
 * later by the login observer and loadAd.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.databinding.FragmentHome3Binding
import com.belraro.jianzhi_1.sk.app.MiitHelper
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.constant.TTAdManagerHolder
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.onclickNoRepeatAndLogin
import com.belraro.jianzhi_1.sk.ui.adapter.job.JobListAdapter
import com.belraro.jianzhi_1.sk.ui.dialog.DayGoodsDialog
import com.belraro.jianzhi_1.sk.ui.dialog.NewGoodsDialog
import com.belraro.jianzhi_1.sk.ui.dialog.SignDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lanjie.library.util.LogUtils
import com.lxj.xpopup.XPopup
import com.tamsiree.rxkit.RxDeviceTool
import com.tamsiree.rxkit.RxImageTool
import kotlinx.android.synthetic.main.fragment_home3.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Home3Fragment : BaseFragment<HomeVM, FragmentHome3Binding>(), View.OnClickListener {
    /**
     * Built once per fragment instance, so the same adapter and its data are reattached to rl each
     * time the view is recreated.
     */
    private val mAdapter: JobListAdapter by lazy {
        JobListAdapter()
    }

    /**
     * Holds the OAID delivered by the MiitHelper callback, which is passed to initUser whenever
     * the login event fires.
     */
    private var msaOAID = ""

    override fun layoutId(): Int = R.layout.fragment_home3


    override fun initView(savedInstanceState: Bundle?) {
        // The ids arrive through a callback, so msaOAID keeps its initial value until OnIdsAvailed
        // runs; a login before then passes that initial value on.
        MiitHelper().getDeviceIds(
            requireContext(),
            object : MiitHelper.AppIdsUpdater {
                override fun OnIdsAvailed(success: Boolean, oaid: String) {
                    msaOAID = oaid
                }
            },
        )
        if (view != null) {
            mViewModel.loading = LoadingView.Builder(requireActivity()).create()
            rl.init(LinearLayoutManager(requireContext()), mAdapter, false)
            // position indexes mAdapter.data directly, and that item is sent under the "data" key
            // to the job detail screen.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putParcelable("data", mAdapter.data[position])
                nav().navigate(R.id.action_home_to_job_info, bundle)
            }
        }

        // Picking a city shows it with a trailing ">" and reloads the job list for that city; the
        // jobList observer then replaces what the list shows.
        tvCity.setOnClickListener {
            XPopup.Builder(context).maxHeight(RxImageTool.dip2px(300f)).asCenterList(
                "请选择城市",
                arrayOf(
                    "成都",
                    "上海", "北京", "广州", "深圳", "重庆", "西安", "长沙", "南京",
                    "杭州", "武汉"
                )
            ) { position, text ->
                tvCity.text = "$text" + ">"
                mViewModel.getJobList(city = text)
            }.show()
        }
        // All six shortcut views share onClick below, which tells them apart by view id.
        llJobList.setOnClickListener(this)
        llSign.setOnClickListener(this)
        tvShare.setOnClickListener(this)
        ivSign.setOnClickListener(this)
        llPropom.setOnClickListener(this)
        llFuli.setOnClickListener(this)
        // The first load uses "成都", the same value as the first entry of the city picker.
        mViewModel.getJobList(city = "成都")
        // Must run before any sign-in click, because loadAd dereferences mTTAdNative with !! and
        // would throw if it were still null.
        initAD()
    }


    override fun lazyLoadData() {
        mViewModel.jobList.observe(viewLifecycleOwner) {
            // setNewInstance swaps in the whole list instead of appending, so each city query
            // shows only its own results.
            mAdapter.setNewInstance(it)
        }
        // Observed by the fragment, not its view: the login screen posts while the view is gone. lazyLoadData runs
        // again for each new view, so the observer of the view before goes first.
        eventViewModel.loginListener.removeObservers(this)
        eventViewModel.loginListener.observe(this) {
            mViewModel.initUser(appViewModel, msaOAID, requireContext())
        }
        // The query result picks a gift flow. bind 0 fetches a promotion URL for the user.
        // Otherwise a user with status 1 gets the daily gift dialog, or a toast if daily is above
        // 0. Any other status gets the new-user gift dialog. For example, bind 1, status 1 and
        // daily 2 shows the already-claimed toast. A null response or bind makes the !! throw,
        // which the catch turns into the gift error toast.
        mViewModel.mQuery.observe(viewLifecycleOwner) {
            if (it != null) {
                try {
                    val bind = it.authority_query_response?.bind!!
                    if (bind == 0) {
                        val userInfo = appViewModel.userInfo.value
                        // With no user info loaded, uid 1 is sent.
                        mViewModel.getPromUrl(userInfo?.uid ?: 1)
                    } else {
                        val it = mViewModel.userCheck.value
                        if (it?.status == 1) {
                            if ((mViewModel.userCheck.value?.daily ?: 0) > 0) {
                                showToast("今日礼包已经领过了哦")
                            } else {
                                XPopup.Builder(requireContext()).asCustom(
                                    DayGoodsDialog(
                                        requireContext(),
                                        {
                                            val bundle = Bundle()
                                            bundle.putString("title", "今日礼包")
                                            bundle.putBoolean("isSearch", true)
                                            nav().navigate(R.id.action_goods_list, bundle)
                                        })
                                )
                                    .show()
                            }
                        } else {
                            XPopup.Builder(requireContext()).asCustom(
                                NewGoodsDialog(
                                    requireContext(),
                                    {
                                        val bundle = Bundle()
                                        bundle.putString("title", "新人礼包")
                                        bundle.putBoolean("isSearch", true)
                                        nav().navigate(R.id.action_goods_list, bundle)
                                    })
                            )
                                .show()
                        }
                    }
                } catch (e: Exception) {
                    showToast("礼包获取异常")
                }

            }
        }

        // Fires after getPromUrl from the bind-0 branch above and opens the web screen on the
        // first promotion link.
        mViewModel.promUrl.observe(viewLifecycleOwner) {
            if (it != null) {
                val bundle = Bundle()
                // Only the first entry of url_list is read; an empty list shows a toast instead.
                val promUrlItem = it.rp_promotion_url_generate_response.url_list.firstOrNull()
                if (promUrlItem == null) {
                    showToast("暂无商品商品链接")
                    return@observe
                }
                bundle.putString("goods_url", promUrlItem.mobile_url)
                nav().navigate(R.id.action_to_home_web, bundle)
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view gives a null id, which matches no branch
     * and does nothing.
     */
    override fun onClick(v: View?) {
        val integer = v?.id
        if (integer == R.id.llJobList) {
            nav().navigate(R.id.action_to_job_list)
        } else if (integer == R.id.llSign) {
            // The sign-in body runs through onclickNoRepeatAndLogin. A null isHomeAction counts as
            // "" and so goes straight to sign-in; only "200" inserts the reward video first.
            onclickNoRepeatAndLogin(nav()) {
                val value = appViewModel.isHomeAction.value ?: ""
                if (value == "200") {
                    loadAd()
                }else{
                    goSigin()
                }
            }
        } else if (integer == R.id.ivSign) {
            val userInfo = appViewModel.userInfo.value
            // Sends the member query for the current uid, or 1 with no user info; its answer comes
            // back through the mQuery observer above.
            mViewModel.getMemberQuery(uid = userInfo?.uid ?: 1)
        } else if (integer == R.id.tvShare) {
            // Only sets a flag on the shared eventViewModel; nothing here reacts to it.
            eventViewModel.toShare.value = true
        } else if (integer == R.id.llPropom) {
            onclickNoRepeat {
                nav().navigate(R.id.action_to_qa)
            }
        } else if (integer == R.id.llFuli) {// 任务
            // Same pattern as share: sets the task flag on the shared eventViewModel.
            eventViewModel.toTask.value = true
        }
    }


    /**
     * Called directly, and from every ad outcome in loadAd that ends the video, so sign-in still
     * happens when the ad fails.
     */
    fun goSigin() {
        GlobalScope.launch {
            // Waits 500 ms in a GlobalScope coroutine before asking the view model to sign in.
            delay(500)
            // The callback re-reads context, so if the fragment has been detached by then, no
            // dialog is shown.
            mViewModel.signIn({ abi ->
                val ctx = context ?: return@signIn
                XPopup.Builder(ctx)
                    .asCustom(SignDialog(ctx, abi))
                    .show()
                    .dismissWith {
                        // Once the sign-in dialog is dismissed, the user is reloaded without a
                        // loading view so the home data reflects the sign-in.
                        mViewModel.initUserNoLoading(appViewModel)
                    }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = Home3Fragment()
    }


    override fun onResume() {
        super.onResume()
    }

    private var mTTAdNative: TTAdNative? = null
    /**
     * Requests SDK permissions when needed and creates the native ad loader that loadAd uses.
     */
    private fun initAD() {
        val ttAdManager = TTAdManagerHolder.get()
        TTAdManagerHolder.get().requestPermissionIfNecessary(requireContext())
        mTTAdNative = ttAdManager.createAdNative(requireContext())

    }


    var mttRewardVideoAd: TTRewardVideoAd? = null

    /**
     * Loads a reward video for the current uid, or 0 with no user info. A load error falls back to
     * goSigin, and the ad is shown only after onRewardVideoCached.
     */
    private fun loadAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId("946568661") //激励视频广告位id
            .setUserID((appViewModel.userInfo.value?.uid ?: 0).toString())
            .build()
        mTTAdNative!!.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(i: Int, s: String?) {
                goSigin()
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                //获取激励视频广告对象(Object)
                mttRewardVideoAd = ttRewardVideoAd
                // Of the playback events, only close and video error act: both call goSigin, and a
                // video error also shows a failure toast first; the others only log or do nothing.
                mttRewardVideoAd?.setRewardAdInteractionListener(object: TTRewardVideoAd.RewardAdInteractionListener{
                    override fun onAdShow() {
                        LogUtils.errorInfo("sdfsdf")
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.errorInfo("sdfsdf")
                    }

                    override fun onAdClose() {
                        goSigin()
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onVideoError() {
                        showToast("签到失败")
                        goSigin()
                    }

                    override fun onRewardVerify(rewardVerify: Boolean,
                                                rewardAmount: Int,
                                                rewardName: String?,
                                                errorCode: Int,
                                                errorMsg: String?) {
                        LogUtils.errorInfo("sdfsdf")
                    }

                    override fun onSkippedVideo() {
                    }
                })
            }

            // Shows the stored ad once caching completes; if the fragment has no activity by then,
            // it returns without showing the ad.
            override fun onRewardVideoCached() {
                //通知激励视频缓存完成
                mttRewardVideoAd!!.showRewardVideoAd(activity ?: return)
            }

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
            }
        })
    }


    private fun loadBannerAd(){
        mExpressContainer.removeAllViews()
        val adSlot = AdSlot.Builder().setCodeId("946568179")
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(RxDeviceTool.getScreenWidth(requireContext()).toFloat(), RxImageTool.dip2px(200f).toFloat()).build()
        mTTAdNative!!.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(i: Int, s: String?) {
                this@Home3Fragment.view?.findViewById<FrameLayout>(com.belraro.jianzhi_1.R.id.mExpressContainer)?.removeAllViews()
            }

            override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>) {
                mTTAd = list[0]
                mTTAd!!.setSlideIntervalTime(30 * 1000)
                bindAdListener(mTTAd!!)
            }
        })
    }
    private var mTTAd: TTNativeExpressAd? = null

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                val container = this@Home3Fragment.view?.findViewById<FrameLayout>(com.belraro.jianzhi_1.R.id.mExpressContainer) ?: return
                container.removeAllViews()
                container.addView(view)
            }
        })

        mTTAd?.render()
    }

}
