/*
 * Shows a list of game tasks fetched by GameViewModel and opens task SDKs. initView requests the
 * device OAID into msaOAID through a callback, sets up pull-to-refresh, the adapter and a status
 * layout, and wires a radio group whose choice sets keywords and adtype before it reloads.
 * lazyLoadData sends the IMEI and OAID to getGameList. createObserver turns each result into an
 * empty layout or a refilled adapter, keeping only items whose adnamecut contains the keyword
 * unless the first option is chosen. ProxyClick opens the YwSDK web page or the DyAdApi list using
 * the user's uid.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.game

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.belraro.jianzhi_1.databinding.FragmentGameBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.app.MiitHelper
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.loadService
import com.belraro.jianzhi_1.sk.ui.adapter.game.GameAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.game.GameViewModel
import com.component.dly.xzzq_ywsdk.YwSDK
import com.component.dly.xzzq_ywsdk.YwSDK_WebActivity
import com.duoyou.task.openapi.DyAdApi
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.view.invisible
import com.tamsiree.rxkit.RxDeviceTool
import kotlinx.android.synthetic.main.fragment_game.*

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class GameFragment : BaseFragment<GameViewModel, FragmentGameBinding>() {

    override fun layoutId(): Int = R.layout.fragment_game
    private lateinit var loadsir: StatusLayoutManager
    private lateinit var mAdapter: GameAdapter
    /**
     * Filled in by MiitHelper's callback in initView; requests made before the callback runs carry
     * the initial value.
     */
    private var msaOAID = ""
    /**
     * Matched against each item's adnamecut in createObserver; the initial value is the one that
     * turns filtering off.
     */
    private var keywords = "全部"

    override fun initView(savedInstanceState: Bundle?) {
        toolbar_title.text = "赚钱"
        toolbar_back.invisible()
        toolbar_back.setOnClickListener {
            nav().navigateUp()
        }
        MiitHelper().getDeviceIds(requireContext()) { _, oaid ->
            msaOAID = oaid
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav().navigateUp()
                }
            })
        mDatabind.click = ProxyClick()
        // Stops the spinner at once and reloads; the observer also stops it when data arrives.
        swipeRefresh.init {
            swipeRefresh.isRefreshing = false
            lazyLoadData()
        }
        mAdapter = GameAdapter()
        rlGame.init(LinearLayoutManager(requireContext()), mAdapter, false)
        //loadsir
        loadsir = swipeRefresh.loadService {
            loadsir.showLoadingLayout()
            lazyLoadData()
        }
        DyAdApi.getDyAdApi().putOAID(requireContext(), msaOAID)
        // Starts on -99, the same value the btnAll option sets, which matches the initial
        // keywords.
        mViewModel.adtype.value = -99
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btnAll -> {
                    keywords = "全部"
                    mViewModel.adtype.value = -99
                    loadsir.showLoadingLayout()
                    lazyLoadData()
                }
                // Every category option sets adtype 0 plus a keyword; the narrowing to that
                // category happens in createObserver by substring match.
                R.id.btnBu -> {
                    keywords = "鱼"
                    mViewModel.adtype.value = 0
                    loadsir.showLoadingLayout()
                    lazyLoadData()
                }
                R.id.btnMj -> {
                    keywords = "麻"
                    mViewModel.adtype.value = 0
                    loadsir.showLoadingLayout()
                    lazyLoadData()
                }
                R.id.btnDoudizhu -> {
                    keywords = "地主"
                    mViewModel.adtype.value = 0
                    loadsir.showLoadingLayout()
                    lazyLoadData()
                }
            }
        }
    }

    override fun lazyLoadData() {
        // A null IMEI is replaced by an empty string so the request still goes out.
        mViewModel.getGameList(RxDeviceTool.getDeviceIdIMEI(requireContext()) ?: "", msaOAID)
    }

    override fun createObserver() {
        mViewModel.list.observe(viewLifecycleOwner, {
            swipeRefresh.isRefreshing = false
            // A null result and a null or empty list both count as empty.
            if (it?.list.isNullOrEmpty()) {
                loadsir.showEmptyLayout()
            } else {
                loadsir.showSuccessLayout()
                // Clearing before refilling makes each response replace the shown list rather than
                // append to it.
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                if (keywords == "全部") {
                    mAdapter.addData(mViewModel.list.value?.list!!.toMutableList())
                } else {
                    // Each item is added only if adnamecut contains the current keyword; if none
                    // match, the success layout stays visible with no rows.
                    mViewModel.list.value?.list!!.forEach { item ->
                        if (item.adnamecut.contains(keywords)) {
                            mAdapter.addData(item)
                        }
                    }
                }
            }
        })
    }

    inner class ProxyClick {
        fun toDu() {
            // Initialised on every tap with the current uid and OAID before the web page opens; a
            // null uid is passed as the text "null" by Kotlin's nullable toString.
            YwSDK.init(
                App.instance,
                "YOUR_YWSDK_APP_SECRET",
                "YOUR_YWSDK_APP_ID", appViewModel.userInfo.value?.uid.toString(), msaOAID
            )
            YwSDK_WebActivity.open(requireContext())
        }

        fun toXianWan() {

        }

        //点击跳转
        fun toDuoyou() {
            // Colour and title are set before jumpAdList so that the list it opens uses them.
            DyAdApi.getDyAdApi().setTitleBarColor(R.color.colorPrimary)
            DyAdApi.getDyAdApi().setTitle("多游游戏")
            DyAdApi.getDyAdApi().jumpAdList(requireActivity(), appViewModel.userInfo.value?.uid.toString(), 0)

        }
        /**
         * Shows a toast and opens no screen.
         */
        fun toToomee(){
            "该模块已下架".showToast()
        }


    }
}
