/*
 * Keeps one process-wide ThemeConfig whose theme stays null until setTheme is called.
 */
package com.yj.mcsdk;

public class ThemeConfig {
    private ThemeResource theme;

    void setTheme(ThemeResource theme) {
        this.theme = theme;
    }

    public static ThemeConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static ThemeConfig INSTANCE = new ThemeConfig();
    }
}
