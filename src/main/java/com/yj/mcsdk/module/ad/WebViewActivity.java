/*
 * Shows one web address passed in the "url" intent extra. onCreate applies the theme, inflates the
 * layout and reads the URL. initViews then configures the WebView, starts loading, keeps later
 * link navigation inside the same WebView and wires the back image to finish the activity.
 * onDestroy clears the history and destroys the WebView.
 */
package com.yj.mcsdk.module.ad;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.manager.ThemeStyleManager;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    private ImageView backButton;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the layout is inflated
        // with it.
        ThemeStyleManager.getInstance().applyTheme(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_activity_webview);
        // This is read once; BannerPagerAdapter supplies it from AdInfo.getAdUrl.
        url = getIntent().getStringExtra("url");
        initViews();
    }

    private void initViews() {
        backButton = findViewById(R.id.back_img);
        webView = findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        // File access through the WebView and from file: URLs is turned off, while JavaScript, DOM
        // storage and databases are turned on.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link the page follows is loaded in this same WebView; returning true tells
                // WebView the app has handled the navigation itself.
                view.loadUrl(url);
                return true;
            }
        });

        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; the WebView is then cleared and released and must not be
        // used afterward.
        webView.clearHistory();
        webView.destroy();
    }
}
