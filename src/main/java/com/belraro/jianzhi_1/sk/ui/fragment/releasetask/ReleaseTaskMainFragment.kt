/*
 * Shows the release hub screen: a toolbar, a balance line, a list filled by the view model, and
 * layout actions bound through ProxyClick. initView wires up back navigation, the adapter and the
 * balance observer. lazyLoadData then requests the instruction list, refreshes the app-wide user,
 * and observes the view model's list and recharge results. All ProxyClick actions except toService
 * navigate through the fragment's nav controller.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.releasetask

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentReleaseTaskMainBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.activity.MainActivity
import com.belraro.jianzhi_1.sk.ui.adapter.mine.NodeTreeAdapter
import com.belraro.jianzhi_1.sk.ui.dialog.ImgDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskMainViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lxj.xpopup.XPopup

class ReleaseTaskMainFragment :
    BaseFragment<ReleaseTaskMainViewModel, FragmentReleaseTaskMainBinding>() {
    /**
     * Assigned in initView. The multiItemList observer in lazyLoadData writes into it, so that
     * observer must not fire before initView has run.
     */
    private lateinit var mAdapter: NodeTreeAdapter
    override fun layoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.fragment_release_task_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).also {
            it.text = "我要发布"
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
                // The callback is registered with this fragment as its lifecycle owner, so it is
                // removed with the fragment. System back and the toolbar arrow both pop the same
                // navigation stack.
                override fun handleOnBackPressed() {
                    nav().navigateUp()
                }
            })
        getMDatabind().click = ProxyClick()
        val loadingView = LoadingView.Builder(requireActivity()).create()
        // The view model receives the loading view to show during its own requests.
        getMViewModel().loading = loadingView
        getMDatabind().recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = NodeTreeAdapter()
        getMDatabind().recyclerview.adapter = mAdapter
        // This observes the app-wide view model, so the text is rewritten whenever initUser below,
        // or any other caller, updates the user. The shown text is the string33 prefix followed
        // directly by the money value.
        getAppViewModel().userInfoDetails.observe(viewLifecycleOwner) { user ->
            requireView().findViewById<TextView>(R.id.tvMoney).also {
                it.text =
                    requireActivity().resources.getString(com.belraro.jianzhi_1.sk.R.string.string33) + user?.userEarn?.money
            }
        }
    }

    override fun lazyLoadData() {
        getMViewModel().getInstructions()
        // the balance as the server has it now (releasing spends it), through the app-wide user
        (requireActivity() as MainActivity).mViewModel.initUser()
        getMViewModel().multiItemList.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
        // Null values are ignored. Every non-null value builds and shows a new popup from its
        // texts and content fields.
        getMViewModel().recharge.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                XPopup.Builder(this.context).asCustom(
                    ImgDialog(
                        requireContext(), it1.texts, it1.content
                    )
                ).show()
            }
        }
    }


    inner class ProxyClick {
        fun toReleaseTask() {
            onclickNoRepeat {
                nav().navigate(com.belraro.jianzhi_1.sk.R.id.action_release_task_rt)
            }
        }

        fun toTaskManager() {
            onclickNoRepeat {
                nav().navigate(com.belraro.jianzhi_1.sk.R.id.action_to_release_task_manger)
            }
        }

        fun toMoneyInfo() {
            onclickNoRepeat {
                val bundle = Bundle()
                // The money destination receives its heading through the "title" argument.
                bundle.putString("title", "财务信息")
                nav().navigate(com.belraro.jianzhi_1.sk.R.id.action_to_money, bundle)
            }
        }

        fun toAudit() {
            onclickNoRepeat {
                nav().navigate(com.belraro.jianzhi_1.sk.R.id.action_to_audit)
            }
        }

        fun toService() {
            // Unlike the other actions, this one neither navigates nor goes through
            // onclickNoRepeat; it only starts a view model request.
            getMViewModel().getValue()
        }
    }

}
