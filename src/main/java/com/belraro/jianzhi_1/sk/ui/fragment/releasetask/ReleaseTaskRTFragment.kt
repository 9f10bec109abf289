/*
 * Shows a four-column grid of task types that the view model loads in lazyLoadData, and opens the
 * release-task destination either empty or pre-filled from a tapped item. initView must run before
 * createObserver's rtList observer fires, since that observer writes into mAdapter. Layout clicks
 * reach the view model through the bound ProxyClick. The image button asks the view model for an
 * image string, and the imgString observer turns it into a one-time popup.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.releasetask

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentReleaseTaskRtBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.ReleaseTaskRTDataList
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.adapter.releaseTask.ReleaseTaskRTAdapter
import com.belraro.jianzhi_1.sk.ui.dialog.ImgDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.releaseTask.ReleaseTaskRtViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lxj.xpopup.XPopup

class ReleaseTaskRTFragment: BaseFragment<ReleaseTaskRtViewModel, FragmentReleaseTaskRtBinding>()  {
    /**
     * Assigned only in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ReleaseTaskRTAdapter

    override fun layoutId(): Int = com.belraro.jianzhi_1.sk.R.layout.fragment_release_task_rt

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "我要发布"
        val loading = LoadingView.Builder(requireActivity()).create()
        mViewModel.loading = loading
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        // Enabled from the start and registered with this fragment as owner, so system back always
        // navigates up while the fragment is alive, and the callback is dropped when the fragment
        // is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
        // The layout's binding expressions call ProxyClick and read vm, so both must be set before
        // the user can click.
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel

        mAdapter = ReleaseTaskRTAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).init(
            GridLayoutManager(requireContext(), 4),
            mAdapter,
            true
        )
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position] as ReleaseTaskRTDataList
            val bundle = Bundle()
            bundle.putString("price", item.price)
            bundle.putString("title", item.title)
            bundle.putInt("num", item.num)
            bundle.putInt("screenshots_num", item.screenshots_num)
            bundle.putInt("id", item.id)
            // These five keys are the only arguments the destination gets from this path, while
            // toReleaseTask navigates with none.
            nav().navigate(com.belraro.jianzhi_1.sk.R.id.action_release_task,bundle)
        }
    }

    override fun lazyLoadData() {
        mViewModel.getData()
        mViewModel.getAbout()
    }

    override fun createObserver() {
        mViewModel.rtList.observe(viewLifecycleOwner) { list ->
            mAdapter.setList(list)
        }

        mViewModel.imgString.observe(viewLifecycleOwner) {
            if (null != it) {
                XPopup.Builder(context)
                    .asCustom(
                        ImgDialog(requireContext(), mViewModel.imgString.value)
                    )
                    .show()
                // Clearing the value makes the observer fire again with null, which the check
                // above skips, so a later re-observation cannot reopen the same image.
                mViewModel.imgString.value = null
            }
        }
    }

    inner class ProxyClick {

        //去发布
        fun toReleaseTask() {
            onclickNoRepeat {
                nav().navigate(com.belraro.jianzhi_1.sk.R.id.action_release_task)
            }
        }

        //图片
        fun toImg(){
            mViewModel.initImg()
        }
    }


}
