/*
 * Shows the share screen: a click-handler object and the view model are put on the data-bound
 * layout, share records fill a RecyclerView, and a tappable share address sits below them. The
 * list is only filled by the shareList observer, after lazyLoadData asks the view model to load.
 * Tapping a row sends that row's disciple_id to the next destination as a bundle argument.
 * toWxShare is blocked unless the shared app view model holds a nonzero uid.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belraro.jianzhi_1.databinding.FragmentShareBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.toShare
import com.belraro.jianzhi_1.sk.ui.adapter.ShareAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.ShareViewModel
import com.belraro.jianzhi_1.sk.util.CacheUtil
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.util.copyToClipboard
import com.lanjie.library.ext.util.onclickNoRepeat

class ShareFragment: BaseFragment<ShareViewModel, FragmentShareBinding>() {

    private lateinit var mAdapter : ShareAdapter
    /**
     * initView sets an instance on the binding's click variable so the layout can reach these
     * handlers. The class is inner so the handlers can use the fragment's nav(), toast and
     * context.
     */
    inner class Click{
        fun toShare() {
            // This goes back one destination rather than opening any share flow. Like toRule, it
            // is wrapped in onclickNoRepeat.
            onclickNoRepeat {
                nav().navigateUp()
            }
        }

        fun toRule() {
            onclickNoRepeat {
                nav().navigate(R.id.action_to_rule)
            }
        }

        fun toWxShare() {
            // A missing app view model, missing user info and a uid of 0 all fall back to 0 here.
            // Each of these cases stops with a toast instead of calling toShare.
            if ((appViewModel?.userInfo?.value?.uid ?: 0) == 0){
                showToast("分享信息获取失败，请稍后再试")
                return
            }
            // The uid is read again here and is the nonzero value that passed the check above.
            requireContext().toShare(appViewModel?.userInfo?.value?.uid ?: 0)
        }

    }


    override fun layoutId(): Int {
        return R.layout.fragment_share
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = Click()
        mDatabind.vm = mViewModel
        // The loading dialog is built against the host activity and handed to the view model,
        // which holds it.
        mViewModel.loading = LoadingView.Builder(requireActivity()).create()
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = ShareAdapter()
        // Nested scrolling is turned off, so the RecyclerView does not send its scroll gestures up
        // to a nested-scrolling parent.
        mDatabind.recyclerView.isNestedScrollingEnabled = false
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                onclickNoRepeat {
                    val bundle = Bundle()
                    // position indexes the adapter's current data, which the shareList observer
                    // replaces as a whole on each emission.
                    bundle.putInt("disciple_id",mAdapter.data[position].disciple_id)
                    nav().navigate(R.id.action_to_maser_list,bundle)
                }
            }

        })
        // The id comes from the app module's R, not this package's R. The shown address is read
        // from CacheUtil.url once at setup, and each tap reads it again when copying.
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.tvUrl).text = "分享地址（点击地址即可复制）：${CacheUtil.url}"
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.tvUrl).setOnClickListener{
            requireContext().copyToClipboard(CacheUtil.url)
            showToast("复制成功")
        }

    }

    override fun lazyLoadData() {
        mViewModel.initData()
    }

    override fun createObserver() {
        // Each emission replaces the whole list through setList.
        mViewModel.shareList.observe(viewLifecycleOwner){
            mAdapter.setList(it)
        }

    }

}
