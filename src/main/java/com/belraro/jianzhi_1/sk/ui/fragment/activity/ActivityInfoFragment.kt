/*
 * Lists an activity's records for one type. lazyLoadData builds request parameters from the user's
 * uid and the "type" argument that ActivityFragment passes, asks ActivityVM to load the list, and
 * observes activityList to replace the adapter's contents. initView attaches mAdapter to the
 * RecyclerView and makes the toolbar arrow and the back button both navigate up.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.activity

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.belraro.jianzhi_1.databinding.FragmentActivityInfoBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.adapter.activity.ActivityAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.activity.ActivityVM
import com.lanjie.library.ext.nav
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.fragment_activity_info.*

class ActivityInfoFragment: BaseFragment<ActivityVM,FragmentActivityInfoBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = ActivityInfoFragment()
    }
    // Created on first use and then reused, so the RecyclerView and the observer share one adapter
    // instance.
    private val mAdapter : ActivityAdapter by lazy { ActivityAdapter() }
    override fun layoutId(): Int = R.layout.fragment_activity_info
    override fun lazyLoadData() {

        val params = HttpParams()
        params.put("uid", appViewModel.userInfo.value?.uid?:0)
        // A missing argument bundle falls back to rptype 0, and Bundle.getInt also returns 0 for
        // an absent key.
        params.put("rptype", arguments?.getInt("type")?:0)
        mViewModel.initList(params)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each emission
        // replaces the adapter's whole list.
        mViewModel.activityList.observe(viewLifecycleOwner, Observer {
            mAdapter.setList(it)
        })
    }
    override fun initView(savedInstanceState: Bundle?) {
        toolbar_title.text = "红包详情"
        toolbar_back.setOnClickListener {
            nav().navigateUp()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        })
        //adapter
        recyclerView.init(LinearLayoutManager(requireContext()),mAdapter,false)

    }


}
