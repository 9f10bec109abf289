/*
 * Shows a paged list of goods, fetched either by category or by keyword search, in a RecyclerView
 * with pull-to-refresh and load-more. initView sets up the toolbar, back handling, refresh, paging
 * and item taps. initData chooses the request from the "isSearch" argument, and lazyLoadData
 * observes the view model's two result streams and the keyword. Everything shares the view model's
 * page value: refreshing or entering a new keyword resets it to 1, load-more raises it, and the
 * observers read it to decide whether to replace or append rows. Tapping an item opens the goods
 * detail screen with that item's goods_sign.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.goods

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belraro.jianzhi_1.databinding.FragmentGoodsListBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.bean.GoodsInfo
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.adapter.HomeGoodsListAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.view.gone
import com.lanjie.library.ext.view.visible

class GoodsListFragment : BaseFragment<HomeVM,FragmentGoodsListBinding>() {

    private val homeAdapter: HomeGoodsListAdapter by lazy { HomeGoodsListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        val  title = arguments?.getString("title")
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).setText(title)

        // The "tvIsNew" label shows only when the title argument equals this exact string. Any
        // other title, or a missing one, hides it.
        if (title == "新人礼包"){
            requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.tvIsNew).visible()
        }else{
            requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.tvIsNew).gone()
        }
        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener { 
            nav().navigateUp()
        }
        // The callback is registered with this fragment as its lifecycle owner, so system back
        // navigates up while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()            }
        })
        mDatabind.vm = mViewModel
        requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).init {
            mViewModel.page.value = 1
            initData()
        }
        // The spinner starts on before any data arrives. Whichever result observer fires next
        // turns it off.
        requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).setRefreshing(true)

        homeAdapter.run {
            requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.recyclerView).init(LinearLayoutManager(requireContext()),this,true)
            loadMoreModule.setOnLoadMoreListener {
                // A null page is treated as 1, so the first load-more then asks for page 2.
                var page = mViewModel.page.value ?: 1
                mViewModel.page.value = ++page
                initData()
            }
            loadMoreModule.isAutoLoadMore = true
            // Load-more is not triggered when the first page does not fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putString("goodsId",(homeAdapter.data.get(position) as GoodsInfo).goods_sign)
                nav().navigate(R.id.action_to_Goods_info,bundle)
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.goodsList.observe(viewLifecycleOwner, Observer { it->
            try {
                requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).setRefreshing(false)
                if (it != null) {
                    // Page 1, which comes from a refresh or a new keyword, replaces the rows. Any
                    // later page is appended.
                    if (mViewModel.page.value != null && mViewModel.page.value == 1) {
                        homeAdapter.setList(it.goods_basic_detail_response?.list)
                    } else
                        it.goods_basic_detail_response?.list?.let { list -> homeAdapter.addData(list) }
                    // A page with fewer than 20 items counts as the last one. For example, 12
                    // items ends load-more, while 20 leaves it enabled. A null list lands in the
                    // catch below, leaving the load-more state unchanged.
                    if (it.goods_basic_detail_response?.list!!.size < 20) {
                        homeAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        homeAdapter.loadMoreModule.loadMoreComplete()
                    }
                }

            }catch (e:Exception){}
        })
        mViewModel.goodsSearch.observe(viewLifecycleOwner, Observer {
            try {
                requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).setRefreshing(false)
                if (it != null) {
                    if (mViewModel.page.value != null && mViewModel.page.value == 1) {
                        homeAdapter.setList(it.goods_search_response!!.goods_list)
                    } else
                        homeAdapter.addData(it.goods_search_response!!.goods_list)
                    if (it.goods_search_response?.goods_list!!.size < 20) {
                        homeAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        homeAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }catch (e:Exception){}
        })
        // Each new keyword restarts the search at page 1. When no user is loaded, uid falls back
        // to 1.
        mViewModel.keyword.observe(viewLifecycleOwner, Observer {
            mViewModel.page.value = 1
            mViewModel.getSearch(appViewModel.userInfo.value?.uid?:1)
        })
    }

    /**
     * Runs again from refresh and load-more after they update the page, so the request always uses
     * the current page.
     */
    override fun initData() {
        super.initData()
        // In search mode the search bar is shown. Otherwise gType defaults to 0 and uid falls back
        // to 0.
        if (arguments?.getBoolean("isSearch",false) == true) {
             requireView().findViewById<LinearLayout>(com.belraro.jianzhi_1.R.id.llSearch).visible()
            mViewModel.getSearch(appViewModel.userInfo.value?.uid?:1)
        }else{
            requireView().findViewById<LinearLayout>(com.belraro.jianzhi_1.R.id.llSearch).gone()
            mViewModel.getGoodsList(arguments?.getInt("gType",0)?:0,appViewModel.userInfo.value?.uid?:0)
        }
    }


    override fun layoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.fragment_goods_list
    }

}
