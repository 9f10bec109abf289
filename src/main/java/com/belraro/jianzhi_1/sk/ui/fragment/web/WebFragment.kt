/*
 * Hosts a web page in an AgentWeb view inside the webcontent container. initView styles the status
 * bar and picks the toolbar title from the isWeb and jianzhi arguments, counting a view for
 * jianzhi pages. lazyLoadData builds the web view, loads goods_url and makes the back key walk the
 * page history first. The lifecycle overrides forward to the AgentWeb instance, which exists only
 * after lazyLoadData has run, so before that they do nothing.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.web

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.belraro.jianzhi_1.databinding.FragmentWebBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lanjie.library.ext.nav

class WebFragment : BaseFragment<HomeVM, FragmentWebBinding>() {

    override fun layoutId(): Int = R.layout.fragment_web

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity())
            .statusBarColor(R.color.yellow)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }

        // isWeb is checked first: with both flags true, the title is the task one and addNum is
        // skipped, yet lazyLoadData still treats the page as jianzhi. With no arguments, every
        // check is false and the last branch's fixed title is shown.
        if (arguments?.getBoolean("isWeb") == true) {
            requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "兼职任务"
        } else if (arguments?.getBoolean("jianzhi", false) == true) {
            // 判断是否是兼职,增加点击次数  兼职信息
            requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "兼职详情"
            // Once the count is added, this publishes "change" on the shared updateTask value so
            // its observers can react.
            mViewModel.addNum {
                eventViewModel.updateTask.value = "change"
            }
        } else {
            requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "拼多多"
        }
    }

    override fun lazyLoadData() {
        // Null when the fragment has no arguments; only true selects the jianzhi path below, so
        // null and false behave the same.
        val jianzhi: Boolean? = arguments?.getBoolean("jianzhi", false)
        val goodsUrl: String? = arguments?.getString("goods_url")
        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?,request: WebResourceRequest?): Boolean {
                // For jianzhi pages, returning false lets the WebView load every link in place;
                // other pages keep the library's default handling.
                return when (jianzhi) {
                    true -> false
                    else -> super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        val webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        // The two builds differ only in how links to other pages are opened: DISALLOW for jianzhi
        // pages and ASK otherwise.
        mAgentWeb = if (jianzhi == true) AgentWeb.with(this)
            .setAgentWebParent(requireView().findViewById<LinearLayout>(com.belraro.jianzhi_1.R.id.webcontent), LinearLayout.LayoutParams(-1, -1))//设置使用默认进度条
            .useDefaultIndicator()
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)
            .createAgentWeb()
            .ready()
            .go(goodsUrl)
        else
            AgentWeb.with(this)
                .setAgentWebParent(requireView().findViewById<LinearLayout>(com.belraro.jianzhi_1.R.id.webcontent), LinearLayout.LayoutParams(-1, -1))//设置使用默认进度条
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(goodsUrl)

        val callback2 = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mAgentWeb?.let {
                    // Back first steps through the page history, and only when there is none does
                    // it leave the fragment.
                    if (!it.webCreator.webView.canGoBack()) {
                        nav().navigateUp()
                    } else {
                        it.webCreator.webView.goBack()
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback2)
    }


    private var mAgentWeb: AgentWeb? = null
    private var webUrl: String? = ""
    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
        super.onDestroy()
    }
}
