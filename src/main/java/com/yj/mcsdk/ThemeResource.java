/*
 * Groups three empty public theme classes under a package-private base, ThemeBase, that adds no
 * members.
 */
package com.yj.mcsdk;

public class ThemeResource {

    static class ThemeBase {

    }

    public static class LightTheme extends ThemeBase {

    }

    public static class DarkTheme extends ThemeBase {

    }

    public static class DefaultTheme extends ThemeBase {

    }
}
