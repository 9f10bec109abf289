/*
 * Builds a home screen with a four-column grid of action entries, a paged vertical goods list and
 * a three-column daily goods grid, all fed by HomeVM LiveData, and each tap opens another screen
 * through a navigation action. initView wires the adapters and click handlers and starts loading
 * the user and home data. lazyLoadData registers the observers that fill the lists and react to
 * member-query and promotion-URL results. The search bar and the text entry both call
 * getMemberQuery, and the mQuery observer then chooses between fetching a promotion link, opening
 * search or showing a gift dialog, using isSearch set just before. The sign button can play a
 * rewarded video ad before goSigin runs the sign-in, and EventBus string events send a logged-out
 * user to the login screen.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.belraro.jianzhi_1.databinding.FragmentHome2Binding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.MiitHelper
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.constant.TTAdManagerHolder
import com.belraro.jianzhi_1.sk.data.bean.HomeActionBean
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.onclickNoRepeatAndLogin
import com.belraro.jianzhi_1.sk.ui.adapter.HomeActionAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.HomeGoodsListAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.HomeGoodsListDayAdapter
import com.belraro.jianzhi_1.sk.ui.dialog.DayGoodsDialog
import com.belraro.jianzhi_1.sk.ui.dialog.NewGoodsDialog
import com.belraro.jianzhi_1.sk.ui.dialog.SignDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lanjie.library.util.LogUtils
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.fragment_home2.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Home2Fragment : BaseFragment<HomeVM, FragmentHome2Binding>(), View.OnClickListener {
    /**
     * Set by onClick just before getMemberQuery and read later by the mQuery observer, so it
     * decides whether a bound member goes to search or to a gift dialog.
     */
    var isSearch = false

    /**
     * Created in initAD and dereferenced with !! in loadAd, so loadAd must only run after initAD.
     */
    private var mTTAdNative: TTAdNative? = null

    /**
     * Holds the ad between onRewardVideoAdLoad, which stores it and attaches its listeners, and
     * onRewardVideoCached, which shows it.
     */
    var mttRewardVideoAd: TTRewardVideoAd? = null

    private val mAdapter: HomeActionAdapter by lazy { HomeActionAdapter() }

    private val homeAdapter: HomeGoodsListAdapter by lazy { HomeGoodsListAdapter() }
    private val homeDayAdapter: HomeGoodsListDayAdapter by lazy { HomeGoodsListDayAdapter() }
    /**
     * Filled asynchronously by the MiitHelper callback, then passed to initUser both in initView
     * and on every login event.
     */
    private var msaOAID: String = ""

    companion object {

        @JvmStatic
        fun newInstance() = Home2Fragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The callback may fire after this call returns, so each initUser call sees whatever
        // msaOAID holds at the moment it runs.
        MiitHelper().getDeviceIds(requireContext(), object : MiitHelper.AppIdsUpdater {
            override fun OnIdsAvailed(supported: Boolean, oaid: String) {
                msaOAID = oaid
            }
        })
        mDatabind.data = mViewModel
        rlAction.init(
            GridLayoutManager(requireContext(), 4),
            mAdapter,
            false
        )
        // Maps the tapped entry's title to a gType for the goods-list screen. Two titles navigate
        // elsewhere and return early, which skips the final navigation, and any unmatched title
        // gets gType 0.
        mAdapter.setOnItemClickListener { _, _, position ->
            val mItem = (mAdapter.data[position]) as HomeActionBean
            val title = mItem.name
            val bundle = Bundle()
            bundle.putString("title", title)
            when (title) {
                "实时热销榜" -> {
                    bundle.putInt("gType", 5)
                }
                "拼多多悬赏" -> {
                    onclickNoRepeat {
                        nav().navigate(R.id.action_to_task_list)
                    }
                    return@setOnItemClickListener
                }
                "1.9包邮" -> {
                    bundle.putInt("gType", 0)
                }
                "转链购买" -> {
                    onclickNoRepeat {
                        nav().navigate(R.id.action_to_shopping)
                    }
                    return@setOnItemClickListener
                }
                "猜你喜欢" -> {
                    bundle.putInt("gType", 4)
                }
                "高佣榜单" -> {
                    bundle.putInt("gType", 8)
                }

                "实时收益榜" -> {
                    bundle.putInt("gType", 6)
                }
                "今日热销榜" -> {
                    bundle.putInt("gType", 7)
                }
                "品牌好货" -> {
                    bundle.putInt("gType", 2)
                }
                "今日爆款" -> {
                    bundle.putInt("gType", 1)
                }
                else -> {
                    bundle.putInt("gType", 0)
                }
            }
            // Reached for every title except the two that return early, and the bundle carries the
            // title plus the chosen gType.
            nav().navigate(R.id.action_goods_list, bundle)
        }
        rlGoods.init(LinearLayoutManager(requireContext()), homeAdapter, true)
        // Advances the page before loading, and a null page counts as 1, so the first load-more
        // sets page 2.
        homeAdapter.loadMoreModule.setOnLoadMoreListener {
            val value = mViewModel.page.value ?: 1
            mViewModel.page.value = value + 1
            initData()
        }
        homeAdapter.loadMoreModule.isAutoLoadMore = true //设置自动加载
        homeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false //不满一页时不触发加载更多
        // Passes the item's goods_sign under the key goodsId to the goods detail screen, and the
        // daily grid below does the same.
        homeAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("goodsId", (homeAdapter.data[position]).goods_sign)
            nav().navigate(R.id.action_to_Goods_info_home, bundle)
        }
        rlGoodsDay.init(GridLayoutManager(requireContext(), 3), homeDayAdapter, false)
        homeDayAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("goodsId", (homeDayAdapter.data[position])?.goods_sign)
            nav().navigate(R.id.action_to_Goods_info_home, bundle)
        }
        llText.setOnClickListener {  }
        // The loading view is handed to the view model before the first initUser and initHome
        // calls below.
        mViewModel.loading = LoadingView.Builder(requireActivity()).apply {
        }.create()
        ivSign.setOnClickListener(this)
        llSearch.setOnClickListener(this)
        llText.setOnClickListener(this)
        ivNextHot.setOnClickListener(this)
        // Both calls run on every view creation, and onResume calls initHome again.
        mViewModel.initUser(appViewModel,msaOAID,requireContext())
        mViewModel.initHome()
    }


    override fun lazyLoadData() {
        mViewModel.initHomeAction()
        // loginListener is observed with the fragment itself as owner, which outlives the view, so
        // existing observers are removed first to keep a single login observer if this runs again.
        eventViewModel.loginListener.removeObservers(this)
        eventViewModel.loginListener.observe(this, Observer {
            mViewModel.initUser(appViewModel,msaOAID,requireContext())
        })
        mViewModel.homeActionLV.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
        // Page 1 replaces the list and later pages append. On page 1 a null response sets a null
        // list, while on later pages it appends nothing.
        mViewModel.goodsList.observe(viewLifecycleOwner) {
            try {
                if (mViewModel.page.value != null && mViewModel.page.value == 1) {
                    val list = it?.goods_basic_detail_response?.list
                    homeAdapter.setList(list)
                } else {
                    it?.goods_basic_detail_response?.list?.let { it1 ->
                        homeAdapter.addData(
                            it1
                        )
                    }
                }
                // A page shorter than 20 items ends paging. For example, 12 items call
                // loadMoreEnd, while exactly 20 call loadMoreComplete so another load can start,
                // and a null response counts as 0 and also ends paging.
                val size = it?.goods_basic_detail_response?.list?.size ?: 0
                if (size < 20) {
                    homeAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    homeAdapter.loadMoreModule.loadMoreComplete()
                }
            } catch (e: Exception) {
            }
        }
        // Fetches both goods lists only while the main list is empty, so later user updates don't
        // reload them. Elvis binds tighter than !=, so a null user gives 1 and passes (the calls
        // then send uid 0), while a real uid of 0 is skipped.
        appViewModel.userInfo.observe(viewLifecycleOwner, Observer {
            if (homeAdapter.data.isNullOrEmpty()) {
                if (appViewModel.userInfo.value?.uid
                        ?: 1 != 0
                ) {
                    mViewModel.getGoodsList(5, appViewModel.userInfo.value?.uid ?: 0)
                    mViewModel.getGoodsDayList(appViewModel.userInfo.value?.uid ?: 0)
                }
            }
        })
        mViewModel.mQuery.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                try {
                    // A bind of 0 requests a promotion URL, which the promUrl observer then opens.
                    // A null bind throws at !! and ends in the catch toast.
                    if (it.authority_query_response?.bind!! == 0) {
                        mViewModel.getPromUrl(appViewModel.userInfo.value?.uid ?: 1)
                    } else {
                        if (isSearch) {
                            val bundle = Bundle()
                            bundle.putString("title", "搜索")
                            bundle.putBoolean("isSearch", true)
                            nav().navigate(R.id.action_goods_list, bundle)
                        } else {
                            // Status 1 with daily above 0 only shows a toast, status 1 otherwise
                            // opens the daily dialog, and any other status, including a null
                            // userCheck, opens the new-user dialog. Each dialog's callback opens
                            // the goods list in search mode with its own title.
                            if (mViewModel.userCheck.value?.status == 1 && (mViewModel.userCheck.value?.daily
                                    ?: 0) > 0
                            ) {
                                showToast("今日礼包已经领过了哦")
                            } else {
                                if (mViewModel.userCheck.value?.status == 1
                                ) {
                                    XPopup.Builder(requireContext())
                                        .asCustom(DayGoodsDialog(requireContext()) {
                                            val bundle = Bundle()
                                            bundle.putString("title", "今日礼包")
                                            bundle.putBoolean("isSearch", true)
                                            nav().navigate(R.id.action_goods_list, bundle)
                                        }).show()
                                }else{
                                    XPopup.Builder(requireContext())
                                        .asCustom(NewGoodsDialog(requireContext()) {
                                            val bundle = Bundle()
                                            bundle.putString("title", "新人礼包")
                                            bundle.putBoolean("isSearch", true)
                                            nav().navigate(R.id.action_goods_list, bundle)
                                        }).show()
                                }

                            }
                        }
                    }
                } catch (e: Exception) {
                    showToast("礼包获取异常")
                }
            }

        })
        // Follows getPromUrl from the mQuery observer, passing the first link's mobile_url as
        // goods_url to the web screen.
        mViewModel.promUrl.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    val bundle = Bundle()
                    // Only the first generated link is used; an empty url_list shows a toast instead.
                    val promUrlItem = it.rp_promotion_url_generate_response.url_list.firstOrNull()
                    if (promUrlItem == null) {
                        showToast("暂无商品商品链接")
                        return@Observer
                    }
                    bundle.putString(
                        "goods_url",
                        promUrlItem.mobile_url
                    )
                    nav().navigate(R.id.action_to_home_web, bundle)
                }
            })
        mViewModel.goodsListDay.observe(viewLifecycleOwner, Observer {
            // The daily grid is always replaced with the newest result, never appended.
            homeDayAdapter.setList(it?.goods_basic_detail_response?.list)
        })
        mViewModel.userCheck.observe(viewLifecycleOwner, Observer {
            it.status
        })
    }

    /**
     * Re-requests both lists with the current uid, or 0 when no user is loaded. The load-more
     * listener calls this after advancing mViewModel.page.
     */
    override fun initData() {
        super.initData()
        mViewModel.getGoodsList(1, appViewModel.userInfo.value?.uid ?: 0)
        mViewModel.getGoodsDayList(appViewModel.userInfo.value?.uid ?: 0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSign -> {
                // Runs through onclickNoRepeatAndLogin with nav(). When isHomeAction equals "200"
                // a rewarded ad plays before signing, otherwise sign-in starts at once, and a null
                // value compares as an empty string.
                onclickNoRepeatAndLogin(nav()){
                    if (appViewModel.isHomeAction.value ?: "" == "200") {
                        initAD()
                    } else {
                        goSigin()
                    }
                }

            }
            R.id.llSearch -> {
                isSearch = true
                // Both entries request the same member query and differ only in isSearch. The uid
                // falls back to 1 when no user is loaded.
                mViewModel.getMemberQuery(appViewModel.userInfo.value?.uid ?: 1)
            }
            R.id.llText -> {
                isSearch = false
                mViewModel.getMemberQuery(appViewModel.userInfo.value?.uid ?: 1)
            }
            R.id.ivNextHot -> {
                val bundle = Bundle()
                bundle.putString("title", "猜你喜欢")
                bundle.putInt("gType", 1)
                nav().navigate(R.id.action_goods_list, bundle)
            }
        }

    }

    private fun initAD() {
        val ttAdManager: TTAdManager = TTAdManagerHolder.get()
        // The permission request and native creation must come before loadAd, which relies on
        // mTTAdNative being set.
        TTAdManagerHolder.get().requestPermissionIfNecessary(requireContext())
        mTTAdNative = ttAdManager.createAdNative(requireContext())
        loadAd()

    }

    private fun loadAd() {
        // The slot's user id is the uid as a string, or "0" when no user is loaded.
        val options =
            AdSlot.Builder().setCodeId("945857774")
                .setUserID((appViewModel.userInfo.value?.uid ?: 0).toString()).build()
        mTTAdNative!!.loadRewardVideoAd(options, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // A failed ad load still goes on to the sign-in.
                goSigin()
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                mttRewardVideoAd = ttRewardVideoAd
                mttRewardVideoAd?.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        LogUtils.errorInfo("sdfsdf")
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.errorInfo("sdfsdf")
                    }

                    override fun onAdClose() {
                        // Closing the ad runs the sign-in whether or not the video finished, and a
                        // video error does the same after a toast.
                        goSigin()
                    }

                    override fun onVideoComplete() {

                    }

                    override fun onVideoError() {
                        showToast("签到失败")
                        goSigin()
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        LogUtils.errorInfo("sdfsdf")
                    }

                    override fun onSkippedVideo() {
                    }
                })
            }

            override fun onRewardVideoCached() {

                // This no-argument overload shows the stored ad once it is cached, and returns
                // without showing it if the fragment has no activity.
                mttRewardVideoAd?.showRewardVideoAd(activity ?: return)
            }
        })

    }

    fun goSigin() {
        // Launched on GlobalScope, so it is not cancelled with the fragment. After a 500 ms pause
        // it asks the view model to sign in, and the result callback returns early if the fragment
        // has lost its context. Otherwise it shows SignDialog and refreshes the user without the
        // loading view when the dialog closes.
        GlobalScope.launch {
            delay(500)
            mViewModel.signIn {
                val ctx = context ?: return@signIn
                XPopup.Builder(ctx).asCustom(SignDialog(ctx, it)).show()
                    .dismissWith {
                        mViewModel.initUserNoLoading(appViewModel)
                    }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        LogUtils.errorInfo("onStart")
        // onStart can run many times while the fragment lives, so the check avoids EventBus's
        // error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: String?) {
        LogUtils.errorInfo("我擦")
        if (appViewModel.isLogin.value != true) {
            nav().navigate(R.id.action_to_login)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the onStart registration, and because it only runs on destroy, events still
        // arrive while the fragment is stopped.
        EventBus.getDefault().unregister(this)

    }

    override fun layoutId(): Int = R.layout.fragment_home2
    override fun onResume() {
        super.onResume()
        // Home data reloads on every resume, on top of the call made in initView.
        mViewModel.initHome()
    }
}
