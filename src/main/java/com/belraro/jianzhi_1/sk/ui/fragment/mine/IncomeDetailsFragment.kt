/*
 * Lists income entries for a title chosen by the caller. initView puts the "title" argument, or a
 * default label, into the toolbar and sets up a linear RecyclerView. lazyLoadData reads that
 * toolbar text back as the query for getInCome and passes each shareList update to the adapter.
 * The toolbar text is therefore also the request key, so initView must have set it before
 * lazyLoadData runs.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentIncomeDetailsBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.adapter.InComeDetailsAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.MeChildViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav

class IncomeDetailsFragment:BaseFragment<MeChildViewModel, FragmentIncomeDetailsBinding>() {
    override fun layoutId() = com.belraro.jianzhi_1.sk.R.layout.fragment_income_details
    private lateinit var mAdapter: InComeDetailsAdapter
    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments or no "title" key, the built-in default label is used, and that same
        // string is later sent as the query.
        val arguments = this.arguments?.getString("title")?:"收入明细"
        requireView().findViewById<TextView>(R.id.toolbar_title).text = arguments
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        })
        val loadView = LoadingView.Builder(requireActivity()).create()
        mViewModel.loading = loadView
        //初始化recyclerView
        mDatabind.recyclerView.layoutManager =
            LinearLayoutManager(requireContext()) //创建线性布局
        mAdapter = InComeDetailsAdapter()//创建适配器
        // A fixed size lets RecyclerView skip measuring itself again when its items change.
        mDatabind.recyclerView.setHasFixedSize(true)
        mDatabind.recyclerView.adapter = mAdapter
    }

    override fun lazyLoadData() {
        mViewModel.getInCome(requireView().findViewById<TextView>(R.id.toolbar_title).text.toString().trim())
        mViewModel.shareList.observe(viewLifecycleOwner){
            mAdapter.setList(it)
        }
    }

}
