/*
 * Shows the user's withdrawal records as a vertical list. initView wires the toolbar, the adapter,
 * pull-to-refresh and the status layout, and both refresh and retry call mViewModel.getList().
 * lazyLoadData makes the first request. The observer on withdrawDataList stops the spinner, then
 * shows either the empty layout or the success layout with the rows. The retry lambda and the
 * observer both use loadsir, so initView must assign it before any result arrives.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belraro.jianzhi_1.databinding.FragmentWithdrawalDetailsBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.loadService
import com.belraro.jianzhi_1.sk.ui.adapter.WithdrawalDetailsAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel
import com.lanjie.library.ext.nav

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class WithdrawalDetailsFragment : BaseFragment<WithdrawaleViewModel, FragmentWithdrawalDetailsBinding>() {

    /**
     * Read inside the observer, so it must be assigned before withdrawDataList first emits;
     * reading a lateinit before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: StatusLayoutManager
    private lateinit var mAdapter: WithdrawalDetailsAdapter

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "提现明细"
        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener { nav().navigateUp() }
        mAdapter = WithdrawalDetailsAdapter()
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.recyclerView)
            .init(LinearLayoutManager(requireContext()), mAdapter, false)
        requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).init { mViewModel.getList() }
        // Retry from the status layout shows the loading state and reloads the list
        loadsir = requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).loadService({
            // loadsir can be referenced in its own retry lambda because the lambda only runs after
            // the assignment has finished.
            loadsir.showLoadingLayout()
            mViewModel.getList()
        })
    }

    override fun createObserver() {
        // Observed with viewLifecycleOwner, so the observer ends with the view.
        mViewModel.withdrawDataList.observe(viewLifecycleOwner) {
            // Cleared before the empty check, so the spinner stops for empty results as well as
            // filled ones.
            requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing = false
            // A null response and a response whose list is empty are both treated as empty, and
            // the adapter is not updated in either case.
            if (it?.list.isNullOrEmpty()) {
                loadsir.showEmptyLayout()
                return@observe
            }
            loadsir.showSuccessLayout()
            mAdapter.setList(it?.list)
        }
    }

    override fun lazyLoadData() {
        // The first load goes through the same getList() call that refresh and retry use, so all
        // three paths feed the one observer.
        mViewModel.getList()
    }

    override fun layoutId(): Int = R.layout.fragment_withdrawal_details
}
