/*
 * Shows one goods item's details and lets the user share it or open its purchase link. initData
 * asks GoodsVM for the item named by the "goodsId" argument, and lazyLoadData observes goodsInfo.
 * The first detail entry is bound to the layout and its gallery URLs go to the image list. If that
 * entry can't be read, isToShare is cleared, which blocks both click actions. The click actions
 * first query the member's authority. When bind is 0 they open a promotion URL page; otherwise
 * they fetch the goods promotion URL and either share it or open it. The on-screen back button and
 * the system back both navigate up and restore the yellow status bar.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.goods

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.databinding.FragmentGoodsInfoBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.toUrlShare
import com.belraro.jianzhi_1.sk.ui.adapter.img.GoodsInfoImgAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.goods.GoodsVM
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.gyf.immersionbar.ImmersionBar
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast

class GoodsInfoFragment: BaseFragment<GoodsVM, FragmentGoodsInfoBinding>() {
    private var mContext: Context? = null

    private var mRootView: ViewGroup? = null

    private var mDislikeView: TextView? = null

    private var mAdDialog: Dialog? = null

    private var mCloseImageView: ImageView? = null

    var mHasShowDownloadActive = false

    private var mAdImageView: ImageView? = null

    private var mRequestManager: RequestManager? = null

    private var mIsLoading = false

    override fun layoutId() = R.layout.fragment_goods_info

    /**
     * Set as mDatabind.click so the layout's click bindings call these methods; it is inner so it
     * can read mViewModel, isToShare and arguments.
     */
    inner class GoodsInfoProxyClick {
        /** 查询权益：bind 为 0 时打开推广链接页面，否则分享商品链接 **/
        fun toShare() {
            // isToShare starts true and is only cleared by a failed read in lazyLoadData, so a
            // click before the data arrives still goes ahead.
            if (!isToShare) {
                showToast("暂无商品信息")
                return
            }
            // Every request here falls back to uid 1 when userInfo or its uid is null.
            mViewModel.getMemberQuery(appViewModel.userInfo.value?.uid?:1){ authorityQuery ->
                if (authorityQuery.authority_query_response?.bind == 0) {
                    mViewModel.getPromUrl(appViewModel.userInfo.value?.uid?:1) { promUrl ->
                        val bundle = Bundle()
                        // This takes the first URL entry; an empty url_list shows a toast instead.
                        val promUrlItem = promUrl.rp_promotion_url_generate_response.url_list.firstOrNull()
                        if (promUrlItem == null) {
                            showToast("暂无商品商品链接")
                            return@getPromUrl
                        }
                        bundle.putString("goods_url",promUrlItem.mobile_url)
                        nav().navigate(R.id.action_to_web, bundle)
                    }
                } else {
                    // A missing "goodsId" argument is sent as an empty string.
                    mViewModel.getGoodsUrl(arguments?.getString("goodsId")?:"",appViewModel.userInfo.value?.uid?:1){ goodsUrl ->
                        val goodsUrlWeb = goodsUrl.goods_promotion_url_generate_response?.goods_promotion_url_list?.firstOrNull()?.mobile_url
                        if (goodsUrlWeb.isNullOrEmpty()) {
                            showToast("暂无商品商品链接")
                            return@getGoodsUrl
                        }
                        // The share text is the trimmed text currently in tvInfo. This callback
                        // must run while the fragment is attached and has a view, because
                        // requireContext and requireView throw otherwise.
                        requireContext().toUrlShare(requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.tvInfo).text.toString().trim(),goodsUrlWeb)
                    }
                }
            }
        }

        /** 查询权益：bind 为 0 时打开推广链接页面，否则打开商品链接页面 **/
        fun goByGoods() {
            if (!isToShare) {
                showToast("暂无商品信息")
                return
            }
            mViewModel.getMemberQuery(appViewModel.userInfo.value?.uid?:1){ authorityQuery ->
                if (authorityQuery.authority_query_response?.bind == 0) {
                    mViewModel.getPromUrl(appViewModel.userInfo.value?.uid?:1) { promUrl ->
                        val bundle = Bundle()
                        val promUrlItem = promUrl.rp_promotion_url_generate_response.url_list.firstOrNull()
                        if (promUrlItem == null) {
                            showToast("暂无商品商品链接")
                            return@getPromUrl
                        }
                        bundle.putString("goods_url",promUrlItem.mobile_url)
                        nav().navigate(R.id.action_to_web, bundle)
                    }
                } else {
                    // Same as toShare up to here; the difference is that the goods URL opens in
                    // the web page instead of the share sheet.
                    mViewModel.getGoodsUrl(arguments?.getString("goodsId")?:"",appViewModel.userInfo.value?.uid?:1){ goodsUrl ->
                        val goodsUrlWeb = goodsUrl.goods_promotion_url_generate_response?.goods_promotion_url_list?.firstOrNull()?.mobile_url
                        if (goodsUrlWeb.isNullOrEmpty()) {
                            showToast("暂无商品商品链接")
                            return@getGoodsUrl
                        }
                        val bundle = Bundle()
                        // Uses the same "goods_url" key as the promotion branch, so the web
                        // destination reads one key for both cases.
                        bundle.putString("goods_url",goodsUrlWeb)
                        nav().navigate(R.id.action_to_web, bundle)
                    }
                }
            }
        }

    }

    private fun showAd() {
        mAdDialog!!.show()
    }

    private fun bindCloseAction() {
        mCloseImageView!!.setOnClickListener { mAdDialog!!.dismiss() }
    }

    private var isToShare = true
    private val mImgAdapter by lazy { GoodsInfoImgAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        mContext = requireContext()
        // Glide is tied to this fragment's lifecycle.
        mRequestManager = Glide.with(this)
        // Gives the view model a loading view built on this fragment's context.
        mViewModel.loading = LoadingView.Builder(requireContext()).create()

        // With a transparent bar and fitsSystemWindows off, the content is drawn under the status
        // bar; both back paths below switch back to yellow with fitsSystemWindows on.
        ImmersionBar.with(requireActivity())
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()

        // The style is restored before navigating up here, while the system-back callback
        // navigates first and restores after.
        requireView().findViewById<ImageButton>(com.belraro.jianzhi_1.R.id.ivBack).setOnClickListener {
            ImmersionBar.with(requireActivity())
                .statusBarColor(R.color.yellow)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
            nav().navigateUp()
        }

        val callback1: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
                ImmersionBar.with(requireActivity())
                    .statusBarColor(R.color.yellow)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init()
            }
        }
        // Passing this ties the callback to the fragment's lifecycle. Because it is created
        // enabled, it takes every back press while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback1)

        mDatabind.click = GoodsInfoProxyClick()
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.recyclerView)
            .init(LinearLayoutManager(requireContext()), mImgAdapter,false)

        // When addNum completes, setting updateTask to "change" on the shared eventViewModel
        // notifies any observers of that value.
        mViewModel.addNum {
            eventViewModel.updateTask.value = "change"
        }
        if ((1..10).random() %2 == 0) {
            if ((appViewModel.isHomeAction.value as String? ?: "") == "200") {
            }
        }
    }

    override fun lazyLoadData() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        mViewModel.goodsInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                try {
                    // The !! and [0] throw on a null response or an empty list. For example, an
                    // empty goods_details list raises an index error, and control jumps to the
                    // catch block with data left unbound.
                    mDatabind.data = it.goods_detail_response?.goods_details!![0]
                    mImgAdapter.setList(it.goods_detail_response?.goods_details!![0]?.goods_gallery_urls)
                } catch (e: Exception) {
                    // Any exception from either binding line disables sharing and buying for this
                    // screen.
                    isToShare = false
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.apply {
            // Starts the fetch; the result reaches the screen through the goodsInfo observer in
            // lazyLoadData.
            getGoodsInfo(
                arguments?.getString("goodsId") ?: "",
                appViewModel.userInfo.value?.uid ?: 1
            )
        }
    }

}
