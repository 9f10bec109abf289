// Stand-in for the Pangle ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk): configuration constants. Ads are not rebuilt.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_LIGHT = 0;
    int TITLE_BAR_THEME_DARK = 1;
    int NETWORK_STATE_MOBILE = 1;
    int NETWORK_STATE_2G = 2;
    int NETWORK_STATE_3G = 3;
    int NETWORK_STATE_WIFI = 4;
    int NETWORK_STATE_4G = 5;
    int HORIZONTAL = 2;
    int VERTICAL = 1;
}
