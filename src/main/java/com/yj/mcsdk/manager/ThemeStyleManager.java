/*
 * Singleton that stores a theme resource id and a theme color set by callers. fromHtml rewrites
 * every hex color attribute in an HTML string to the theme color before parsing it. applyTheme
 * applies the stored theme to an activity and ignores any failure.
 */
package com.yj.mcsdk.manager;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: Theme管理
 */
public class ThemeStyleManager {

    private int themeRes;
    //主题色
    private int themeColor;

    private ThemeStyleManager() {
    }

    public static ThemeStyleManager getInstance() {
        return ThemeStyleManagerHolder.INSTANCE;
    }

    public void setThemeRes(int themeRes) {
        this.themeRes = themeRes;
    }

    public int getThemeRes() {
        return themeRes;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public static Spanned fromHtml(String src) {
        ThemeStyleManager manager = ThemeStyleManager.getInstance();
        // Masking keeps the low 24 bits and drops alpha; for example, 0xFFFF0000 becomes 16711680.
        int color = manager.getThemeColor() & 0xFFFFFF;
        String fmt1 = "color=\"#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})\"";
        // The color is written as a decimal number without '#'; with 16711680, color="#00f"
        // becomes color="16711680". Before setThemeColor is called it is 0.
        String fmt2 = "color=\"" + color + "\"";
        // Only double-quoted colors of six or three hex digits after '#' match; named colors or
        // single quotes stay unchanged.
        Pattern pattern = Pattern.compile(fmt1);
        Matcher matcher = pattern.matcher(src);
        String out = matcher.replaceAll(fmt2);
        return Html.fromHtml(out);
    }

    public void applyTheme(Activity activity) {
        try {
            activity.setTheme(getThemeRes());
        } catch (Exception e) {
        }
    }

    private static class ThemeStyleManagerHolder {
        private static ThemeStyleManager INSTANCE = new ThemeStyleManager();
    }

}
