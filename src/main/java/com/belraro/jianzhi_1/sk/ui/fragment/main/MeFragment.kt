/*
 * The "me" tab screen loads the user and home data through MeViewModel on its first lazy load, and
 * refreshes the user without the loading view on resume. Taps from the data-bound ProxyClick and
 * from the banner lead to navigation actions. View-model LiveData (imgString, banner) and shared
 * event view models (logout, refresh) are observed with viewLifecycleOwner to clear values, show
 * an image popup, reload the user or refill the banner. The loading view is built in initView and
 * stored on the view model. Logout blanks the common token parameter and the app-wide user before
 * it opens the login screen.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.os.Bundle
import androidx.lifecycle.Observer
import com.belraro.jianzhi_1.databinding.FragmentMeBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.bean.UserInfoX
import com.belraro.jianzhi_1.sk.ext.toQuestion
import com.belraro.jianzhi_1.sk.ui.dialog.ImgDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.MeViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.belraro.jianzhi_1.sk.weight.banner.HomeBannerAdapter
import com.belraro.jianzhi_1.sk.weight.banner.NetViewHolder
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.zhpan.bannerview.BannerViewPager

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    /**
     * Stays null when the banner view is not found, and every later use goes through a safe call.
     */
    private var mViewPager: BannerViewPager<String, NetViewHolder>? = null//轮播图

    //从服务器中请求数据
    override fun lazyLoadData() {
        mViewModel.initUser()
        mViewModel.initHome()
    }

    //页面可见时不显示loading刷新用户信息
    override fun onResume() {
        super.onResume()
        // isVisible is false while the fragment is hidden, so only the tab being shown refreshes
        // the user.
        if (isVisible) {
            mViewModel.initUserNoLoading()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_me

    override fun initView(savedInstanceState: Bundle?) {

        //绑定点击事件与ViewModel
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel

        //初始化loadingview
        mViewModel.loading = LoadingView.Builder(requireActivity()).create()

        // view is nullable here, so a missing view leaves mViewPager null and skips the whole
        // adapter setup chain.
        mViewPager = view?.findViewById(R.id.banner_view)
        mViewPager?.setAdapter(HomeBannerAdapter())//初始化轮播图
            ?.setOnPageClickListener(
                object : BannerViewPager.OnPageClickListener {
                    override fun onPageClick(position: Int) {
                        // Only pages 1 and 3 react to taps; every other position does nothing.
                        when (position) {
                            1 -> onclickNoRepeat {
                                eventViewModel.toShare.value = true
                            }
                            3 -> onclickNoRepeat {
                                // This reads the phone from the app-wide user, while toWithdrawal
                                // reads mViewModel's user_info.
                                if (appViewModel.userInfo.value?.mobile.isNullOrEmpty()) {
                                    showToast("提现需要绑定手机号")
                                    nav().navigate(R.id.action_to_bind_phone)
                                } else {
                                    nav().navigate(R.id.action_to_withdrawal)
                                }
                            }
                        }
                    }
                })?.create()

    }

    //侦听器
    override fun createObserver() {
        eventViewModel.loginOutListener.observe(viewLifecycleOwner, Observer {
            mViewModel.clearValue()
        })
        //imgString有值时弹出图片Dialog
        mViewModel.imgString.observe(viewLifecycleOwner, {
            if (it != null) {
                // The dialog gets imgString's current value, which is the same non-null value that
                // was just emitted.
                XPopup.Builder(context).asCustom(ImgDialog(requireContext(), mViewModel.imgString.value)).show()
            }
        })
        // Observed with viewLifecycleOwner, so this subscription ends with the view; each refresh
        // event with true reloads the user with the loading view.
        eventViewModel.onRefreshData.observe(viewLifecycleOwner, Observer {
            if (it) {
                mViewModel.initUser()
            }
        })
        mViewModel.banner.observe(viewLifecycleOwner, Observer {
            // Replaces the banner pages with the emitted list.
            mViewPager?.refreshData(it)
        })

    }


    /**
     * Inner so the handlers can reach nav, mViewModel and the shared view models; the layout calls
     * them through mDatabind.click.
     */
    inner class ProxyClick {

        fun toIncomeDetails() = onclickNoRepeat {
            nav().navigate(R.id.action_to_income_details)
        }


        fun toRebateOrder() = onclickNoRepeat {
            nav().navigate(R.id.action_to_rebate_order)
        }


        fun toRewardRecord() = onclickNoRepeat {
            nav().navigate(R.id.action_to_reward_record)
        }


        fun toReleaseManagement() = onclickNoRepeat {
            nav().navigate(R.id.action_to_release_main)
        }
        fun toQA() = onclickNoRepeat {
            nav().navigate(R.id.action_to_qa)
        }

        fun toAboutUs() = onclickNoRepeat {
            nav().navigate(R.id.action_to_about_us)
        }

        fun loginOut() = onclickNoRepeat {
            // An empty token replaces the common parameter that OkGo adds to later requests, so
            // they go out without the old login.
            val params = HttpParams()
            params.put("token", "")
            OkGo.getInstance().addCommonParams(params)
            // Observers of the app-wide user see an empty user with 0 in its last field.
            appViewModel.userInfo.value = UserInfoX("", "", "", 0)
            nav().navigate(R.id.action_to_login)
        }

        fun toWithdrawal() = onclickNoRepeat {
            // A null user_info counts the same as an empty mobile and leads to phone binding
            // first.
            if (mViewModel.userInfo.value?.user_info?.mobile.isNullOrEmpty()) {
                showToast("提现需要绑定手机号")
                nav().navigate(R.id.action_to_bind_phone)
            } else {
                nav().navigate(R.id.action_to_withdrawal)

            }
        }

        fun onShare() = onclickNoRepeat {
            eventViewModel.toShare.value = true
        }

        fun onPhone() = onclickNoRepeat {
            nav().navigate(R.id.action_to_bind_phone)
        }

        //等级说明
        fun toQuestion() {
            // Uses the loading view created in initView, so it depends on initView having run.
            // Unlike most handlers here, it is not wrapped in onclickNoRepeat.
            requireContext().toQuestion(213, "等级说明", mViewModel.loading)
        }

        //请求图片，结果经imgString触发弹窗
        fun toGoImg() {
            // Not wrapped in onclickNoRepeat, so each tap starts its own request.
            mViewModel.initImg()
        }

        fun toShoping() = onclickNoRepeat {
            nav().navigate(R.id.action_to_shopping) //跳转到商城界面
        }

        fun toTalent() = onclickNoRepeat {
            nav().navigate(R.id.action_to_talent) //跳转到达人界面
        }

        fun toService() = onclickNoRepeat {
            // The service and privacy handlers share one destination, and only the "title"
            // argument tells them apart.
            val bundle = Bundle()
            bundle.putString("title", "服务协议")
            nav().navigate(R.id.action_to_service_home, bundle)
        }
        fun toYs() = onclickNoRepeat {
            val bundle = Bundle()
            bundle.putString("title", "隐私政策")
            nav().navigate(R.id.action_to_service_home, bundle)
        }
    }


}
