/*
 * Shows an activity screen backed by ActivityVM. lazyLoadData sends the current user's uid to the
 * view model's init. initView wires both the toolbar arrow and the system back button to navigate
 * up, and binds the view model and a ProxyClick handler into the layout. ProxyClick opens the info
 * screen with a "type" argument, which ActivityInfoFragment sends on as rptype.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.activity

import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.belraro.jianzhi_1.databinding.FragmentActivityBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.viewmodel.activity.ActivityVM
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.fragment_activity.*

class ActivityFragment: BaseFragment<ActivityVM,FragmentActivityBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = ActivityFragment()
    }

    override fun layoutId(): Int = R.layout.fragment_activity
    override fun lazyLoadData() {
        val params = HttpParams()
        // Falls back to uid 0 when no user or uid is loaded, so the request is still sent.
        params.put("uid", appViewModel.userInfo.value?.uid?:0)
        mViewModel.init(params)
    }
    override fun initView(savedInstanceState: Bundle?) {
        toolbar_title.text = "活动详情"
        toolbar_back.setOnClickListener {
            nav().navigateUp()
        }
        // Registered with this fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is started, and it behaves the same as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        })
        mDatabind.data = mViewModel
        mDatabind.click = ProxyClick()
        mViewModel.loading = LoadingView.Builder(requireActivity()).create()
    }




    inner class ProxyClick{
        fun toActivityClick(type : Int){
            val bundle = Bundle()
            // Stored under "type", the key ActivityInfoFragment reads back; for example, type 2
            // here arrives there as rptype 2.
            bundle.putInt("type",type)
            onclickNoRepeat {
                nav().navigate(R.id.action_to_activity_info,bundle)
            }
        }
    }
}
