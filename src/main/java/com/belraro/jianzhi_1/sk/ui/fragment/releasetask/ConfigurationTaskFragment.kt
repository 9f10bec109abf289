/*
 * Lets the user pick one operation configuration from two 4-column grids, browser entries and app
 * entries, which come from selSecendClassfyList. Tapping an item in either grid closes the screen
 * and posts a ChoseConfigCode on eventViewModel.choseCodeListener, so another screen can read the
 * choice. The toolbar back button and the system back button both navigate up. Pull-to-refresh,
 * status-layout retry and lazyLoadData all call getSelSecendClassfy(), and a single observer fills
 * both grids from each result.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.releasetask

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belraro.jianzhi_1.databinding.FragmentConfigurationTaskBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.ChoseConfigCode
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.loadService
import com.belraro.jianzhi_1.sk.ui.adapter.releaseTask.ConfigurationAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.releaseTask.ConfigurationAppAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.release.ConfigurationTaskViewModel
import com.lanjie.library.ext.nav

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class ConfigurationTaskFragment : BaseFragment<ConfigurationTaskViewModel, FragmentConfigurationTaskBinding>() {

    private lateinit var loadsir: StatusLayoutManager
    private lateinit var mAdapter: ConfigurationAdapter
    private lateinit var mAppAdapter: ConfigurationAppAdapter

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "操作配置"
        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener { nav().navigateUp() }
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. Because it starts enabled, it replaces the default system back
        // handling with navigateUp.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        })

        mAdapter = ConfigurationAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            nav().navigateUp()
            // The third value is true for any type except 1: type 2 gives true, type 1 gives
            // false. postValue delivers on the main thread after this handler returns, so
            // navigation has already started.
            eventViewModel.choseCodeListener.postValue(
                ChoseConfigCode(item.title, item.id, item.type != 1)
            )
        }
        mAppAdapter = ConfigurationAppAdapter()
        mAppAdapter.setOnItemClickListener { _, _, position ->
            val item = mAppAdapter.data[position]
            nav().navigateUp()
            // Builds the same event as the browser grid, so observers cannot tell which grid the
            // item came from.
            eventViewModel.choseCodeListener.postValue(
                ChoseConfigCode(item.title, item.id, item.type != 1)
            )
        }
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.recyclerView)
            .init(GridLayoutManager(requireContext(), 4), mAdapter, true)
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.appRecyclerView)
            .init(GridLayoutManager(requireContext(), 4), mAppAdapter, true)
        requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).init { mViewModel.getSelSecendClassfy() }
        // Retry from the status layout shows the loading state and reloads the configuration
        loadsir = requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).loadService({
            loadsir.showLoadingLayout()
            mViewModel.getSelSecendClassfy()
        })
    }

    override fun lazyLoadData() {
        mViewModel.getSelSecendClassfy()
    }

    override fun createObserver() {
        mViewModel.selSecendClassfyList.observe(viewLifecycleOwner){
            requireView().findViewById<SwipeRefreshLayout>(com.belraro.jianzhi_1.R.id.swipeRefresh).isRefreshing = false
            // Only a null result shows the empty layout. A result whose browser and app lists are
            // both empty shows the success layout with two blank grids.
            if (it == null) {
                loadsir.showEmptyLayout()
                return@observe
            }
            loadsir.showSuccessLayout()
            // Both grids are replaced from the same emission, so they always show the same
            // response.
            mAdapter.setList(it.browser)
            mAppAdapter.setList(it.app)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_configuration_task
}
