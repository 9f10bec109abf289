/*
 * Shows rebate orders in two tabs. initView sets up the toolbar and back handling, binds the click
 * proxy and view model to the layout, builds a linear RecyclerView, and maps the tab RadioGroup to
 * getPdd or getJd. lazyLoadData loads the getPdd list first and observes dataList, which both tabs
 * share, so the adapter shows whichever list the view model posted last. ProxyClick gives the
 * layout two actions: opening a tutorial page and asking the view model to match an order.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentRebateOrderBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.adapter.mine.RebateOrderAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.RebateOrderViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav

class RebateOrderFragment:BaseFragment<RebateOrderViewModel, FragmentRebateOrderBinding>() {
    override fun layoutId() = com.belraro.jianzhi_1.sk.R.layout.fragment_rebate_order
    private lateinit var mAdapter: RebateOrderAdapter
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "返利订单"
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        })
        mDatabind.click =ProxyClick()
        mDatabind.vm = mViewModel
        val loadView = LoadingView.Builder(requireActivity()).create()
        mViewModel.loading = loadView
        //初始化recyclerView
        mDatabind.recyclerview.layoutManager =
            LinearLayoutManager(requireContext()) //创建线性布局
        mAdapter = RebateOrderAdapter()//创建适配器
        mDatabind.recyclerview.setHasFixedSize(true)
        mDatabind.recyclerview.adapter = mAdapter
        val tabGroup = requireView().findViewById<RadioGroup>(R.id.tabGroup)
        // Only the two known tab ids start a load; any other checked id, including -1 when the
        // group is cleared, leaves the list unchanged.
        tabGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                com.belraro.jianzhi_1.sk.R.id.pdd -> {
                    mViewModel.getPdd()
                }
                com.belraro.jianzhi_1.sk.R.id.jd -> {
                    mViewModel.getJd()
                }
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.getPdd()
        mViewModel.dataList.observe(viewLifecycleOwner,{
            mAdapter.setList(it)
        })
    }

    inner class ProxyClick{
        fun toVideo(){
            val parse =
                Uri.parse("http://app.rebate-guide.example/home/login/fljiaocheng")
            // This is an implicit view intent, so the system picks whichever installed app handles
            // the web address.
            val intent = Intent("android.intent.action.VIEW", parse)
            requireContext().startActivity(intent)
        }

        fun getRebate(){
            // The outcome of matchOrder is handled inside the view model; this method only passes
            // the tap on.
            mViewModel.matchOrder()
        }
    }

}
