/*
 * Shows frequently asked questions as an expandable node list. initView sets up the toolbar and
 * back handling, the click proxy for the layout, and a linear RecyclerView with NodeTwoAdapter.
 * lazyLoadData asks the view model for the data, and createObserver passes every multiItemList
 * update to the adapter. ProxyClick.action depends on menuList and multiItemList coming from the
 * same view model, because it matches a menu entry to a FirstNode by title.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentQaBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.bean.mine.node.FirstNode
import com.belraro.jianzhi_1.sk.ui.adapter.mine.NodeTwoAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.MeChildViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav

class QAFragment:BaseFragment<MeChildViewModel, FragmentQaBinding>() {
    override fun layoutId() = com.belraro.jianzhi_1.sk.R.layout.fragment_qa
    private lateinit var mAdapter: NodeTwoAdapter
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "常见问题"
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        })
        // The layout's click bindings call into ProxyClick, which reads the node list the view
        // model currently holds.
        mDatabind.click = ProxyClick()
        val loadView = LoadingView.Builder(requireActivity()).create()
        mViewModel.loading = loadView
        mDatabind.recyclerview.layoutManager =
            LinearLayoutManager(requireContext()) //创建线性布局
        mAdapter = NodeTwoAdapter()
        mDatabind.recyclerview.adapter = mAdapter
    }

    override fun lazyLoadData() {
        mViewModel.getQA()
    }

    override fun createObserver() {
        mViewModel.multiItemList.observe(viewLifecycleOwner,{
            mAdapter.setList(it)
        })
    }

    inner class ProxyClick{
        // Collapses every node, then toggles the one whose title matches the chosen menu entry
        fun action(index:Int){
            mViewModel.multiItemList.value?.also {
                // indexOfFirst returns -1 when no FirstNode title equals menuList[index]; in that
                // case nothing is collapsed or toggled.
                val indexOf = it.indexOfFirst {node->
                    node is FirstNode && node.title == mViewModel.menuList[index]
                }
                if (indexOf>=0){
                    val size
                            = mViewModel.multiItemList.value!!.size
                    // Example: with 6 nodes and the match at position 3, positions 0 to 5 are
                    // collapsed first, then position 3 is toggled, so only that group ends up
                    // affected.
                    repeat(size){i->
                        mAdapter.collapse(i)
                    }
                    mAdapter.expandOrCollapse(indexOf)
                }
            }
        }
    }
}
