// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb): keeps web links in the WebView and decides on other apps' links.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * OpenOtherPageWays in this stub lacks AgentWeb's DERECT value, which opens the other app without
 * asking.
 */
public class DefaultWebClient {
    /** What to do with a link that another app would open. */
    public enum OpenOtherPageWays { DISALLOW, ASK }

    private final Activity activity;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.ways = ways;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    /** True when the WebView must not load {@code url} itself. */
    boolean handle(WebView view, String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "about".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme)) {
            return false;
        }
        Intent intent;
        try {
            intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            // no app for it: swallowed when unknown links are intercepted
            return interceptUnknownUrl;
        }
        if (ways == OpenOtherPageWays.ASK) {
            final Intent target = intent;
            new AlertDialog.Builder(activity)
                    .setMessage("是否允许页面打开其他应用？")
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        try {
                            activity.startActivity(target);
                        } catch (ActivityNotFoundException ignored) {
                            // the app went away meanwhile
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }
}
