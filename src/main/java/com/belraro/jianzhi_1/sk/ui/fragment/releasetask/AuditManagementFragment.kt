/*
 * Shows a list of subtasks under audit or appeal, filtered by a row of title tabs, and lets the
 * user approve or reject each one. A tab tap posts a status code to mViewModel.postion. The
 * postion observer shows the loading layout and calls getList_2, and the list observer then fills
 * mAdapter or shows the empty layout. Row buttons action1 and action2 reject or approve through
 * subTaskAudit when the row's status is 2, and through subTaskApple otherwise; every successful
 * action reloads the list. loadsir is shared by the retry callback and both observers.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.releasetask

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belraro.jianzhi_1.databinding.FragmentAuditManagementBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.loadService
import com.belraro.jianzhi_1.sk.ext.setNbOnItemClickListener
import com.belraro.jianzhi_1.sk.ui.adapter.releaseTask.AuditManagementAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.title.TitleAdapter
import com.belraro.jianzhi_1.sk.ui.dialog.BaseActionDialog
import com.belraro.jianzhi_1.sk.ui.dialog.SingleSelectDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.release.AuditManagementViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lxj.xpopup.XPopup
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class AuditManagementFragment : BaseFragment<AuditManagementViewModel, FragmentAuditManagementBinding>() {
    private lateinit var mAdapter: AuditManagementAdapter
    /**
     * Wraps the swipe-refresh view and switches it between the loading, empty and success layouts.
     */
    private lateinit var loadsir: StatusLayoutManager

    override fun layoutId(): Int = R.layout.fragment_audit_management

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "审核管理"
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        //监听返回键
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        }
        // Passing the fragment as lifecycle owner means the callback is removed when the fragment
        // is destroyed, so the back press only navigates up while this fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        //初始化弹窗
        val loadingView: LoadingView = LoadingView.Builder(requireContext()).create()
        // The view model keeps this loading dialog.
        mViewModel.loading = loadingView
        mAdapter = AuditManagementAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .init(LinearLayoutManager(requireContext()), mAdapter, false)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            mViewModel.getList_2()
        }
        // Only views registered here send taps to setOnItemChildClickListener below; a tap
        // elsewhere in the row goes to the item click listener.
        mAdapter.addChildClickViewIds(R.id.action1, R.id.action2)
        mAdapter.setNbOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.data[position]
            // The row tap opens task info with the row id, a fixed type of 1, and the text of the
            // currently selected title tab.
            val bundle = Bundle()
            bundle.putInt("id", entity.id)
            bundle.putInt("type", 1)
            bundle.putString("title", mViewModel.titleString.value)
            nav().navigate(R.id.action_to_task_info, bundle)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.action1 -> {//操作1(驳回|不符合审核)
                    // Status 2 routes to the audit calls with config key "210"; every other status
                    // routes to the appeal calls with key "211".
                    if (mAdapter.data[position].status == 2) {
                        //审核驳回
                        mViewModel.getConfigAuditOrComplaint("210") {
                            // The config call gives the reason list it, which the single-select
                            // dialog shows. The chosen text t goes with result 2 to the audit
                            // call, and the list reloads after it.
                            XPopup.Builder(requireContext())
                                .asCustom(SingleSelectDialog(requireContext(), "审核失败", it) { t: String ->
                                    mViewModel.subTaskAudit(mAdapter.data[position].id, 2, t) {
                                        mViewModel.getList_2()
                                    }
                                }).show()
                        }
                    } else {
                        //投诉驳回
                        mViewModel.getConfigAuditOrComplaint("211") {
                            // This is the same flow as the audit rejection, but it uses key 211
                            // and the appeal call.
                            XPopup.Builder(requireContext())
                                .asCustom(SingleSelectDialog(requireContext(), "申诉失败", it) { t: String ->
                                    mViewModel.subTaskApple(mAdapter.data[position].id, 2, t) {
                                        mViewModel.getList_2()
                                    }
                                }).show()
                        }

                    }
                }
                R.id.action2 -> {//操作2(审核通过|申诉通过)
                    // This uses the same status split as action1. Approval sends result 1 with no
                    // reason, and only after the user confirms the dialog.
                    if (mAdapter.data[position].status == 2) {
                        //审核通过
                        XPopup.Builder(requireContext())
                            .asCustom(BaseActionDialog("审核通过", "您是否确认审核通过该任务？", requireContext()) {
                                mViewModel.subTaskAudit(mAdapter.data[position].id, 1) {
                                    mViewModel.getList_2()
                                }
                            }).show()
                    } else {
                        //申诉通过
                        XPopup.Builder(requireContext())
                            .asCustom(BaseActionDialog("申诉通过", "您是否确认申诉通过该任务？", requireContext()) {
                                mViewModel.subTaskApple(mAdapter.data[position].id, 1) {
                                    mViewModel.getList_2()
                                }
                            }).show()
                    }
                }
            }
        }
        initTitleAdapter()
        //页面状态管理
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .loadService {
                //重试逻辑
                loadsir.showLoadingLayout()
                mViewModel.getList_2()
            }
    }

    /**
     * This is the first fetch when the fragment's data is loaded lazily.
     */
    override fun lazyLoadData() {
        mViewModel.getList_2()
    }

    override fun createObserver() {
        // Each emission stops the pull-to-refresh spinner. A null result or an empty list shows
        // the empty layout; otherwise a mutable copy replaces the adapter data.
        mViewModel.list.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (it?.list.isNullOrEmpty()) {
                loadsir.showEmptyLayout()
            } else {
                loadsir.showSuccessLayout()
                mAdapter.setNewInstance(it.list.toMutableList())
            }
        }
        // Any change to postion shows the loading layout and refetches. This includes the default
        // 2 set in initTitleAdapter and every tab tap.
        mViewModel.postion.observe(viewLifecycleOwner) {
            loadsir.showLoadingLayout()
            mViewModel.getList_2()
        }
    }

    //设置头部适配器
    private fun initTitleAdapter() {
        //设置头部适配器
        val titleAdapter = TitleAdapter()
        // Only index 0 starts out highlighted, which matches the default postion of 2 set at the
        // end of this method.
        mViewModel.titles.forEachIndexed(action = { index, s ->
            titleAdapter.hashMap[index] = index == 0
        })
        requireView().findViewById<RecyclerView>(R.id.titleRecyclerView)
            .init(GridLayoutManager(requireContext(), 3), titleAdapter, false)
        titleAdapter.setNewInstance(mViewModel.titles)
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            titleAdapter.hashMap = HashMap()
            titleAdapter.hashMap[position] = true
            titleAdapter.notifyDataSetChanged()
            // Tab index maps to a status code: 0 gives 2, 1 gives 5, 2 gives 3, and 3 gives 4.
            // postValue delivers the change to the observer later on the main thread, and indexes
            // above 3 post nothing.
            when (position) {
                0 -> {
                    mViewModel.postion.postValue(2)
                }
                1 -> {
                    mViewModel.postion.postValue(5)
                }
                2 -> {
                    mViewModel.postion.postValue(3)
                }
                3 -> {
                    mViewModel.postion.postValue(4)
                }
            }
            // Row taps pass this text as the "title" argument, so it must follow the selected tab.
            mViewModel.titleString.value = titleAdapter.data[position]
        }
        // The default filter is set synchronously, so the first tab and its status are active
        // before any tap.
        mViewModel.postion.value = 2
        mViewModel.titleString.value = "审核中"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again after being hidden, the list is refetched with the
        // current filter.
        if (!hidden) {
            //做一次刷新
            mViewModel.getList_2()
        }
    }
}
