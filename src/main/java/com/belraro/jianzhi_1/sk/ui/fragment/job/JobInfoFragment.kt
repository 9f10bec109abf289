/*
 * Shows one job listing passed in the fragment arguments, a call button, and sometimes an
 * interstitial express ad. initView sets up the toolbar and the call button, and passes
 * HomeVM.addNum a callback that sets eventViewModel.updateTask to "change". It then creates the ad
 * loader and, on about half of openings, starts an ad load. lazyLoadData fills the text views from
 * the JobListEntity stored under "data". The ad flows from loadInteractionAd to
 * onNativeExpressAdLoad, which stores mTTAd, then to bindAdListener, which attaches callbacks and
 * calls render, and finally to onRenderSuccess, which shows it.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.job

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.belraro.jianzhi_1.databinding.FragmentJobInfoBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.constant.TTAdManagerHolder
import com.belraro.jianzhi_1.sk.model.JobListEntity
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM
import com.belraro.jianzhi_1.sk.util.EasyPermissions
import com.belraro.jianzhi_1.sk.util.TToast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.view.visible
import com.lanjie.library.util.LogUtils
import kotlinx.android.synthetic.main.fragment_job_info.*

class JobInfoFragment : BaseFragment<HomeVM, FragmentJobInfoBinding>() {

    // The call button dials one entry from this list, picked at random, rather than a number taken
    // from the job entity.
    val phones = arrayListOf("13800000001", "13800000002", "13800000003", "13800000004")
    private var mTTAdNative: TTAdNative? = null
    private var mTTAd: TTNativeExpressAd? = null
    private var mIsLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        toolbar_title.text = "详情"
        toolbar_back.visible()
        toolbar_back.setOnClickListener {
            nav().navigateUp()
        }
        tvCallPhone.setOnClickListener {
            // The index is drawn from 0 until size, so with four entries it is 0 to 3; an empty
            // list would make random() throw.
            val number = (0 until phones.size).random()
            val permissions = EasyPermissions.create(Manifest.permission.CALL_PHONE)
                .callback { isAllGranted ->
                    if (isAllGranted) {
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still has to place the call.
                        val intent = Intent()
                        //设置action属性
                        intent.action = Intent.ACTION_DIAL
                        //设置data属性
                        intent.data = Uri.parse("tel:${phones[number]}")
                        //启动activity
                        startActivity(intent)
                    } else {
                        showToast("暂无权限")
                    }
                }
            // The callback runs only once the user has answered the CALL_PHONE request.
            permissions.request(requireActivity())
        }
        mViewModel.addNum {
            eventViewModel.updateTask.value = "change"
        }
        // loadInteractionAd dereferences mTTAdNative with !!, so it must be created before any
        // load starts.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(requireContext())
        TTAdManagerHolder.get().requestPermissionIfNecessary(requireContext())
        // random() over 1..10 returns 2, 4, 6, 8 or 10 in five of ten cases, so an ad is requested
        // about half the time.
        if ((1..10).random()%2 == 0){
            loadInteractionAd("YOUR_AD_CODE_ID")
        }
    }

    override fun lazyLoadData() {
        // If the arguments or the "data" parcel are missing, the views keep their layout text; the
        // key matches the bundle built in JobListFragment.
        arguments?.getParcelable<JobListEntity>("data")?.let {
            tvTitle.text = it.title
            tvMoney.text = it.paymoney
            tvTime.text = "发布${it.addtime}"
            tvJobCompany.text = it.company
            tvPeople.text = "人数：${it.p1}"
            tvJobTime.text = "时间：${it.p2}"
            tvJonArea.text = "区域：${it.area}"
            tvJobAddress.text = "地址：${it.p4}"
            tvJobType.text = it.p5
            tvJobCompanyInfo.text = it.p6
        }
    }

    /**
     * 加载插屏广告
     */
    private fun loadInteractionAd(codeId: String) {
        mIsLoading = true
        //请求插屏广告
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(300F, 450F)
            .build()
        //插屏广告的加载逻辑
        mTTAdNative!!.loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener{
            // Load errors are ignored, so on failure no ad appears and no message is shown.
            override fun onError(code: Int, message: String) {

            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // An empty result leaves mTTAd unset, so nothing is rendered; only the first ad is
                // used, matching setAdCount(1).
                if (ads.size == 0) {
                    return
                }
                //加载成功，得到管理类 TTNativeExpressAd， 进一步管理
                mTTAd = ads[0]
                bindAdListener(mTTAd!!)
            }
        })
    }

    /**
     * 插屏的广告的生命周期
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener{
            override fun onAdClicked(view: View, type: Int) {
                LogUtils.errorInfo("")
            }

            override fun onAdShow(view: View, type: Int) {
                LogUtils.errorInfo("")
            }

            /**
             * 渲染失败回调
             */
            override fun onRenderFail(view: View, msg: String, code: Int) {
                LogUtils.errorInfo(msg)
            }

            /**
             * 渲染成功回调
             */
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // This dereferences mTTAd with !!, which is set before render() is called in
                // bindAdListener. Nothing is shown if the fragment has already been
                // detached by the time rendering finishes.
                mTTAd!!.showInteractionExpressAd(activity ?: return)
            }

            override fun onAdDismiss() {
                LogUtils.errorInfo("")
            }

        })
        /**
         * 渲染广告
         */
        if (mTTAd != null) {
            // render() finishes in either onRenderSuccess, which shows the ad, or onRenderFail,
            // which only logs the message.
            mTTAd?.render()
        } else {
            TToast.show(requireContext(), "请先加载广告")
        }
    }

    override fun layoutId(): Int = R.layout.fragment_job_info
}
