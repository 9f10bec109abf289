/*
 * Lists a disciple's withdrawal records for the disciple_id passed in the fragment arguments. The
 * screen has pull to refresh and a status layout for loading, empty and filled states. initView
 * builds the adapter, the refresh and the status layout. Every load goes through lazyLoadData to
 * getList, and the list observer picks the empty layout or fills the adapter.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentTudiLogBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.loadService
import com.belraro.jianzhi_1.sk.ui.adapter.TudiDetailsAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.TudiLogVM
import com.lanjie.library.ext.nav
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

// 徒弟提现
class TudiLogFragment : BaseFragment<TudiLogVM, FragmentTudiLogBinding>() {

    /**
     * This status layout wraps the swipe-refresh view and is assigned in initView. Both its retry
     * callback and the list observer switch its states.
     */
    private lateinit var loadsir: StatusLayoutManager
    private lateinit var mAdapter: TudiDetailsAdapter

    override fun layoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.fragment_tudi_log
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).setText("徒弟提现列表")
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        mAdapter = TudiDetailsAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .init(LinearLayoutManager(requireContext()), mAdapter, false)
        // 下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init { //静默刷新
            lazyLoadData()
        }

        // 空页面
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadService {
            loadsir.showLoadingLayout()
            lazyLoadData()
        }
    }

    override fun lazyLoadData() {
        // With no arguments, or without the key, the id falls back to 0, and getList is still
        // called with that 0.
        mViewModel.getList(arguments?.getInt("disciple_id", 0) ?: 0)
    }

    override fun createObserver() {
        mViewModel.list.observe(viewLifecycleOwner) {
            // 隐藏刷新
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // A null response, a null list and an empty list all show the empty layout. For
            // example, a response with 0 items skips setList, so the adapter keeps whatever rows
            // it held before.
            if (it?.list.isNullOrEmpty()) {
                loadsir.showEmptyLayout()
            } else {
                loadsir.showSuccessLayout()
                mAdapter.setList(it?.list)
            }

        }
    }
}
