// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): a WebViewClient whose default link handling is AgentWeb's.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    DefaultWebClient defaultClient;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (defaultClient == null || request == null) return false;
        return defaultClient.handle(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return defaultClient != null && defaultClient.handle(view, url);
    }
}
