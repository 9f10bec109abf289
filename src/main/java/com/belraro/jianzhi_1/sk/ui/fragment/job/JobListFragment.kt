/*
 * Lists jobs filtered by city and pay type, fetched through HomeVM.getJobList, and opens the
 * detail screen when a row is tapped. initView wires the recycler, the row click and two popup
 * pickers, and then runs the first fetch with the default filters. lazyLoadData observes jobList
 * for the view's lifetime and feeds each result to the adapter.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.job

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.belraro.jianzhi_1.databinding.FragmentJobListBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.adapter.job.JobListAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.view.visible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.tamsiree.rxkit.RxImageTool
import kotlinx.android.synthetic.main.fragment_job_list.*

class JobListFragment : BaseFragment<HomeVM, FragmentJobListBinding>() {

    private val mAdapter: JobListAdapter by lazy { JobListAdapter() }
    // The city and payway filters are sent together on every fetch, so changing one keeps the
    // other.
    var city = "成都"
    var payway = "all"

    override fun initView(savedInstanceState: Bundle?) {
        toolbar_title.text = "附近兼职"
        toolbar_back.visible()
        toolbar_back.setOnClickListener {
            nav().navigateUp()
        }
        mViewModel
            .loading = LoadingView.Builder(requireActivity()).create()
        jobRl.init(LinearLayoutManager(requireContext()), mAdapter, false)
        mAdapter.run {
            setOnItemClickListener{adapter, view, i ->
                val bundle = Bundle()
                // The tapped entity goes under "data", the key JobInfoFragment reads.
                bundle.putParcelable("data", mAdapter.data[i])
                nav().navigate(R.id.action_to_job_info, bundle)
            }
        }

        tvCity.setOnClickListener {
            XPopup.Builder(context)
                .maxHeight(RxImageTool.dip2px(300F))
                .asCenterList("请选择城市",
                    arrayOf("成都","上海","北京","广州","深圳","重庆",
                        "西安","长沙","南京","杭州","武汉"),
                    OnSelectListener { i, s ->
                        tvCity.text = "热门城市：$s>"
                        city = s
                        mViewModel.getJobList(city,payway)
                    })
                .show()
        }
        tvPayway.setOnClickListener {
            XPopup.Builder(context)
                .maxHeight(RxImageTool.dip2px(300F))
                .asCenterList("请选择类型",
                    arrayOf("全部","日结","月结","完工结算","周结"),
                    OnSelectListener { i, s ->
                        tvPayway.text = "类型：$s>"
                        // The "全部" option is sent as "all"; any other label is sent as shown, so
                        // picking "日结" sends "日结".
                        payway = if (s == "全部") "all" else s
                        mViewModel.getJobList(city,payway)
                    })
                .show()
        }
        mViewModel.getJobList(city,payway)
    }

    override fun lazyLoadData() {
        // jobList is the observed list. Each filter change triggers getJobList(city, payway),
        // whose result replaces the whole adapter list through setNewInstance.
        mViewModel.jobList.observe(viewLifecycleOwner, Observer {
            mAdapter.setNewInstance(it)
        })
    }

    override fun layoutId(): Int = R.layout.fragment_job_list

    companion object {
        @JvmStatic
        fun newInstance() = JobListFragment()
    }
}
