package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.lanjie.library.ext.showToast
import com.lanjie.library.util.LogUtils

/**
 *签到回调
 */
class HomeFragmentRewardVideoListener(private val fragment: HomeFragment) :
    TTAdNative.RewardVideoAdListener {

    /**
     * The loaded ad is kept on the fragment so the no-argument onRewardVideoCached() can show it
     * later.
     */
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        //这里拿到的是TTRewardVideoAd对象
        fragment.mttRewardVideoAd = ad
        fragment.mttRewardVideoAd?.setRewardAdInteractionListener(object :
            TTRewardVideoAd.RewardAdInteractionListener {
            //视频播放完成回调
            override fun onVideoComplete() {
                // Only closing the ad signs in (once), whether the video ended or failed, so
                // sign-in does not depend on onRewardVerify.
            }

            override fun onVideoError() {
                showToast("签到失败")
            }


            override fun onAdShow() {
                LogUtils.errorInfo("sdfsdf")
            }

            override fun onAdVideoBarClick() {
                LogUtils.errorInfo("sdfsdf")
            }

            override fun onAdClose() {
                fragment.goSigin()
            }

            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                code: Int,
                msg: String?
            ) {
                LogUtils.errorInfo("sdfsdf")
            }

            override fun onSkippedVideo() {
            }

        })
    }

    /**
     * A load error plays no ad and signs in at once.
     */
    override fun onError(code: Int, message: String?) {
        fragment.goSigin()
    }


    /**
     * Needs onRewardVideoAdLoad to have stored the ad first; this is the callback that actually
     * shows it.
     */
    override fun onRewardVideoCached() {
        //这里视频缓存好了： 播放广告的时候调用show函数
        fragment.mttRewardVideoAd!!.showRewardVideoAd(fragment.activity ?: return)
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
        //这里都视频缓存好了
    }
}
