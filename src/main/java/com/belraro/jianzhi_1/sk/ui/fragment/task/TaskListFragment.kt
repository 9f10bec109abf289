/*
 * Shows reward tasks in a two-column grid backed by HomeVM. The first load and each
 * pull-to-refresh both call initHome, and the taskList observer fills the adapter. Tapping a task
 * asks the view model about that task's id and acts on the returned code: 0 opens the task screen,
 * 101 offers to give up the task named in data, and any other code is ignored.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.task

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belraro.jianzhi_1.databinding.FragmentTaskListBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.adapter.ImageUpAdapter
import com.belraro.jianzhi_1.sk.ui.dialog.GiveUpTaskDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM
import com.lanjie.library.ext.nav
import com.lxj.xpopup.XPopup

class TaskListFragment : BaseFragment<HomeVM, FragmentTaskListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): TaskListFragment {
            return TaskListFragment()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_task_list

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "悬赏任务"
        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).init {
            mViewModel.initHome()
        }
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.recyclerView).init(GridLayoutManager(requireContext(), 2), mAdapter,false)
        // The first load happens here rather than in lazyLoadData, which is left empty.
        mViewModel.initHome()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val id = mAdapter.data[position].id

            // In the callback, code selects the branch, data is passed on as the navigation id or
            // as the task to give up, and message becomes the dialog text.
            mViewModel.onGoingTask(id) { code, data, message ->
                when (code) {
                    "0" -> {
                        nav().navigate(R.id.action_to_get_task3,bundleOf("id" to data,"code" to 0))
                    }
                    "101" -> {
                        XPopup.Builder(context)
                            .asCustom(
                                GiveUpTaskDialog(
                                    requireContext(),
                                    message
                                ) {
                                    if (it) {
                                        // Only a confirmed dialog (true) gives up the task, and
                                        // data must parse as an Int or toInt throws
                                        // NumberFormatException.
                                        mViewModel.giveUpTask(data.toInt())
                                    }
                                }
                            ).show()
                    }
                }
            }

        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        // initHome fills taskList; each reply replaces the grid and ends the pull-to-refresh.
        mViewModel.taskList.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing = false
            mAdapter.setList(it)
        }
    }


    /**
     * Created on first use in initView and kept for this fragment instance, so the click handler
     * and the observer work on the same list.
     */
    private val mAdapter: ImageUpAdapter by lazy { ImageUpAdapter() }

}
