/*
 * Shows a commission list screen with a toolbar title, a back arrow, a RecyclerView backed by
 * TalentTreeAdapter, and pull to refresh. Both the first load and every pull go through
 * lazyLoadData to the view model's getData. The myData observer fills the list and stops the
 * refresh spinner.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentTalentBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.adapter.mine.TalentTreeAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.TalentVM
import com.lanjie.library.ext.nav

/**
 * 佣金达人
 */
class TalentFragment : BaseFragment<TalentVM, FragmentTalentBinding>() {

    /**
     * The adapter is created on first use, so the RecyclerView set up in initView and the observer
     * share one instance.
     */
    private val mAdapter by lazy { TalentTreeAdapter() }

    override fun layoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.fragment_talent
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).setText("佣金达人")
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        //注册监听系统返回
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).init(LinearLayoutManager(requireContext()), mAdapter)

        // 刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            lazyLoadData()
        }
        // The spinner is shown up front for the initial load. Only the myData observer turns it
        // off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true

    }

    /**
     * This runs for the first load and again from the swipe-refresh callback.
     */
    override fun lazyLoadData() {
        mViewModel.getData()
    }

    override fun createObserver() {
        super.createObserver()
        // Observed with viewLifecycleOwner, so the observer ends with the view and no data lands
        // after the view is gone.
        mViewModel.myData.observe(viewLifecycleOwner) { list ->
            mAdapter.setList(list)

            // 隐藏刷新
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        }
    }
}
