/*
 * Builds the app's main screen: a view pager holding five child fragments, switched by a bottom
 * navigation bar. Each menu item moves the pager to a fixed index and resets the status bar
 * through ImmersionBar. Events from the shared event and app view models pick menu items in code,
 * and those picks go through the same listener. The third menu item starts hidden and is shown
 * only while isHomeAction holds "200". The order of the fragments list must match the pager
 * indices used in the listener.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.belraro.jianzhi_1.databinding.FragmentMainBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.fragment.mine.ShareFragment
import com.belraro.jianzhi_1.sk.util.SettingUtil
import com.gyf.immersionbar.ImmersionBar
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.ext.nav
import com.lanjie.library.util.LogUtils
import kotlinx.android.synthetic.main.fragment_main.*

class MainFragment : BaseFragment<BaseViewModel, FragmentMainBinding>() {




    // Pager pages in order, so a fragment's position here is the index passed to setCurrentItem.
    var fragments = ArrayList<Fragment>()
    private val home3Fragment: Home3Fragment by lazy { Home3Fragment.newInstance() }
    private val taskFragment: TaskFragment by lazy { TaskFragment() }
    private val homeFragment: HomeFragment by lazy { HomeFragment() }
    private val shareFragment: ShareFragment by lazy { ShareFragment() }
    private val meFragment: MeFragment by lazy { MeFragment() }

    // This runs when MainFragment is constructed, so every lazy child fragment is created right
    // away, not on first use.
    init {

        fragments.add(home3Fragment)//赚钱
        fragments.add(taskFragment)
        fragments.add(homeFragment)//首页
        fragments.add(shareFragment)
        fragments.add(meFragment)

    }


    override fun initView(savedInstanceState: Bundle?) {
        // With the offscreen limit at the list size (5), the pager keeps every page alive instead
        // of recreating pages on swipe.
        main_viewpager.init(this, fragments, false).setOffscreenPageLimit(fragments.size)
        main_bottom.run {
            enableAnimation(false)
            enableShiftingMode(false)
            enableItemShiftingMode(false)
            // The colour is read once, when the view is built, so later changes to appColor are
            // not applied to this bar here.
            val appColor = getAppViewModel().appColor.value
            itemIconTintList = SettingUtil.getColorStateList(appColor)                   //配置图标颜色选择器
            itemTextColor = SettingUtil.getColorStateList(appColor)                      //配置文字颜色选择器
            setTextSize(12f)

            // Item-to-page mapping: menu_send→0, menu_task→1, menu_main→2, menu_game→3, menu_me→4;
            // returning true lets the bar mark the item as selected.
            setOnNavigationItemSelectedListener {

                when (it.itemId) {
                    R.id.menu_game -> {
                        ImmersionBar.with(requireActivity())
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .init()
                        main_viewpager.setCurrentItem(3, false)


                    }
                    // Only this branch sets a yellow status bar; every other item uses
                    // colorPrimary.
                    R.id.menu_main -> {
                        main_viewpager.setCurrentItem(2, false)


                        ImmersionBar.with(requireActivity())
                            .statusBarColor(R.color.yellow)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .init()

                    }
                    R.id.menu_me -> {
                        ImmersionBar.with(requireActivity())
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .init()
                        main_viewpager.setCurrentItem(4, false)

                    }
                    R.id.menu_send -> {
                        ImmersionBar.with(requireActivity())
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .init()
                        main_viewpager.setCurrentItem(0, false)

                    }
                    R.id.menu_task -> {
                        ImmersionBar.with(requireActivity())
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .init()
                        main_viewpager.setCurrentItem(1, false)

                    }


                }
                true
            }


        }

        // Hides the menu item at position 2 at startup; the isHomeAction observer below can show
        // it again.
        main_bottom.menu.getItem(2).isVisible = false


    }


    override fun createObserver() {


        // Setting selectedItemId fires the listener above, so the pager and status bar change as
        // if the user had tapped the item; getItem takes a menu position, not a pager index.
        getEventViewModel().toHome.observe(viewLifecycleOwner, Observer { it ->
            if (it) {

                main_bottom.selectedItemId = main_bottom.menu.getItem(0).itemId

            }
        })


        getEventViewModel().toTask.observe(viewLifecycleOwner, Observer { it ->
            if (it) {

                main_bottom.selectedItemId = main_bottom.menu.getItem(1).itemId

            }
        })


        getEventViewModel().toShare.observe(viewLifecycleOwner, Observer { it ->
            if (it) {
                main_bottom.selectedItemId = main_bottom.menu.getItem(3).itemId

            }
        })

        getEventViewModel().toReleaseMain.observe(viewLifecycleOwner, Observer { it ->
            if (it) {
                nav().navigate(R.id.action_to_release_main)
            }
        })

        // Only 0 and 1 pick an item; any other value does nothing.
        getEventViewModel().toMakeMoney.observe(viewLifecycleOwner, Observer { it ->
            when(it) {
                0 -> {
                  main_bottom.selectedItemId =  main_bottom.menu.getItem(0).itemId
                }
                1 -> {
                  main_bottom.selectedItemId =  main_bottom.menu.getItem(1).itemId
                }
            }

        })

        getAppViewModel().userInfo.observe(viewLifecycleOwner, Observer { it ->

        })

        // Null is treated as "", so only the exact string "200" shows the item at position 2 and
        // selects it; for example "404" hides the item and leaves the current selection as it is.
        getAppViewModel().isHomeAction.observe(viewLifecycleOwner, Observer { it ->

            ((it ?: "") == "200").apply {
                main_bottom.menu.getItem(2).isVisible = this

                if (this) {
                    main_bottom.selectedItemId = main_bottom.menu.getItem(2).itemId
                }
            }

        })

    }


    // Logs at error level on every pause.
    override fun onPause() {
        super.onPause()
        LogUtils.errorInfo("mainOnPause")
    }

    override fun layoutId(): Int = R.layout.fragment_main

    override fun lazyLoadData() {}
}
