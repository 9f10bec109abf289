/*
 * Shows the task management screen: a three-column row of titles above a swipe-refreshable task
 * list wrapped in a status layout. Selecting a title stores its index in the view model's postion
 * LiveData. The postion observer then shows the loading layout and calls getListData, and the
 * taskList observer ends the refresh and switches between the empty and success layouts.
 * initTitleAdapter seeds postion with 0, and that value starts the first load, because LiveData
 * hands its stored value to an observer once the observer is active.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.releasetask

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentReleaseManagmentBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.TaskListEntityData
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.loadService
import com.belraro.jianzhi_1.sk.ui.adapter.releaseTask.TaskListAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.title.TitleAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskManagerViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class ReleaseTaskManagerFragment :
    BaseFragment<ReleaseTaskManagerViewModel, FragmentReleaseManagmentBinding>() {
    private lateinit var mAdapter: TaskListAdapter
    /**
     * Assigned near the end of initView. The retry lambda and both observers call it, so none of
     * them may run before that assignment.
     */
    private lateinit var loadsir: StatusLayoutManager

    override fun layoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.fragment_release_task_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).also {
            it.text = "发布管理"
        }
        requireView().findViewById<ImageView>(R.id.toolbar_back).also {
            it.setOnClickListener {
                nav().navigateUp()
            }
        }
        //处理物理返回键
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav().navigateUp()
                }
            })

        //初始化标题栏
        initTitleAdapter()

        //初始化列表
        mAdapter = TaskListAdapter(getMViewModel())
        requireView().findViewById<RecyclerView>(R.id.infRecycler).let {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            it.init(linearLayoutManager, mAdapter, false)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).let {
            // Pull-to-refresh reloads the current tab without showing the loading layout. The
            // taskList observer clears the spinner.
            it.init {
                getMViewModel().getListData()
            }
        }
        mAdapter.setLister(object : TaskListAdapter.OnMyItemChildLister {
            override fun onClick(view: View, position: Int, item: TaskListEntityData) {

            }
        })
        val loadingView = LoadingView.Builder(requireActivity()).create()
        getMViewModel().loading = loadingView
        loadsir =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadService(
                {
                    // Retrying from the status layout shows the loading layout again before
                    // requesting the same list.
                    loadsir.showLoadingLayout()
                    getMViewModel().getListData()
                })
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {
        // LiveData calls this on every assignment, even of an equal value, so tapping the title
        // that is already selected also reloads the list.
        getMViewModel().postion.observe(viewLifecycleOwner) {
            loadsir.showLoadingLayout()
            getMViewModel().getListData()
        }
        getMViewModel().taskList.observe(viewLifecycleOwner) {
            // The spinner is cleared for each delivered result, including empty and null ones, so
            // it stops whichever way the response turns out.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // On an empty or failed (null) result the adapter keeps its previous items; only the
            // status layout switches to empty.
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

        // Starts with only index 0 selected. For three titles the map is {0=true, 1=false,
        // 2=false}.
        getMViewModel().titles.forEachIndexed { index, _ ->
            titleAdapter.hashMap[index] = index == 0
        }

        requireView().findViewById<RecyclerView>(R.id.titleRecyclerView).let {
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            it.init(gridLayoutManager, titleAdapter, false)
        }
        titleAdapter.setNewInstance(getMViewModel().titles)
        titleAdapter.setOnItemClickListener { _, _, position ->
            //重新赋值刷新
            titleAdapter.hashMap = HashMap()
            // A fresh map marks only the tapped index; for example, tapping 2 leaves {2=true}. The
            // full redraw then makes the adapter re-read the state of every item.
            titleAdapter.hashMap[position] = true
            titleAdapter.notifyDataSetChanged()
            //点击变化状态
            getMViewModel().postion.postValue(position)
        }
        // Set synchronously during initView. This stored 0 is what triggers the first list load
        // through the postion observer.
        getMViewModel().postion.value = 0
    }
}
