/*
 * Shows the user's task list filtered by a row of tabs. Tapping a tab stores its index in
 * mViewModel.postion and its text in titleString. The postion observer shows the loading layout
 * and calls getListData, and each taskList result sets the status layout and the adapter rows.
 * Swipe-to-refresh, the status layout's retry and re-showing the fragment also call getListData. A
 * row tap opens one of two screens depending on the current tab text, and both the toolbar back
 * icon and system back navigate up.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentReleaseManagmentBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.loadService
import com.belraro.jianzhi_1.sk.ext.setNbOnItemClickListener
import com.belraro.jianzhi_1.sk.ui.adapter.mine.MeTaskListAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.title.TitleAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseViewModel
import com.lanjie.library.ext.nav
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 功能 悬赏管理
 */
class ReleaseManagementFragment :
    BaseFragment<ReleaseViewModel, FragmentReleaseManagmentBinding>() {

    /**
     * Assigned in initView before the click listener and the RecyclerView use it.
     */
    private lateinit var mAdapter: MeTaskListAdapter
    /**
     * Assigned at the end of initView; the retry lambda reads it only when it runs, after that
     * assignment.
     */
    private lateinit var loadsir: StatusLayoutManager


    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "悬赏记录"
        requireView().findViewById<ImageView>(R.id.toolbar_back)
            .setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View) {
                    nav().navigateUp()
                }

            })
        // Bound to this fragment's lifecycle and enabled from the start, so every back press while
        // it is active navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(this,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }

        })

        initTitleAdapter()


        mAdapter = MeTaskListAdapter()

        // Row taps use the 进行中 branch until a tab tap replaces this text with that tab's title.
        mViewModel.titleString.value = "进行中"

        mAdapter.setNbOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            // On tab 进行中 the id is passed as a String with code 0; on any other tab it is passed
            // unconverted, with type 2 and the tab text as title.
            if (mViewModel.titleString.value == "进行中") {
                nav().navigate(
                    com.belraro.jianzhi_1.sk.R.id.action_to_get_task2, bundleOf(
                        "id" to data.id.toString(),
                        "code" to 0
                    )
                )
            } else {
                nav().navigate(com.belraro.jianzhi_1.sk.R.id.action_task_info, bundleOf(
                    "id" to data.id,
                    "type" to 2,
                    "title" to mViewModel.titleString.value
                ))
            }
        }

        requireView().findViewById<RecyclerView>(R.id.infRecycler).init(
            LinearLayoutManager(requireContext()),
            mAdapter,
            false
        )

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            mViewModel.getListData()
        }

        // Retry shows the loading layout first so the user sees progress until taskList answers.
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadService {
            loadsir.showLoadingLayout()
            mViewModel.getListData()
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * Runs on show and hide transactions, so each re-show refetches without showing the loading
     * layout.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.getListData()
        }

    }

    override fun createObserver() {

        // LiveData hands an active observer the latest value, so the 0 stored in initTitleAdapter
        // triggers the first load; every tap reloads, even on the same tab.
        mViewModel.postion.observe(viewLifecycleOwner) {
            loadsir.showLoadingLayout()
            mViewModel.getListData()
        }

        mViewModel.taskList.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // On an empty or failed (null) result the adapter keeps its previous rows hidden behind
            // the empty layout.
            if (it.isNullOrEmpty()) {
                loadsir.showEmptyLayout()
            } else {
                loadsir.showSuccessLayout()
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    private fun initTitleAdapter() {
        val titleAdapter = TitleAdapter()

        // Only index 0 starts selected, matching the initial postion of 0.
        mViewModel.titles.forEachIndexed { index, _ ->
            titleAdapter.hashMap[index] = index == 0
        }

        requireView().findViewById<RecyclerView>(R.id.titleRecyclerView).init(
            GridLayoutManager(requireContext(), 3),
            titleAdapter,
            false
        )
        titleAdapter.setNewInstance(mViewModel.titles)
        titleAdapter.setOnItemClickListener { _, _, position ->
            titleAdapter.hashMap = hashMapOf()
            titleAdapter.hashMap[position] = true
            titleAdapter.notifyDataSetChanged()

            // postValue applies later on the main thread, while titleString is set at once, so the
            // reload sees the new tab text.
            mViewModel.postion.postValue(position)
            mViewModel.titleString.value = titleAdapter.data[position]
        }
        //把页面的参数恢复
        mViewModel.postion.value = 0
    }

    override fun layoutId(): Int = com.belraro.jianzhi_1.sk.R.layout.fragment_release_managment
}
