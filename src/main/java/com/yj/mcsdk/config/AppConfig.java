/*
 * Compile-time build constants: a release build with debugging off, its package name, and its
 * version name and code.
 */
package com.yj.mcsdk.config;

public final class AppConfig {

    public static final String EMPTY = "";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.yj.mcsdk.core";
    public static final int VERSION_CODE = 201;
    public static final String VERSION_NAME = "2.0.1";
}
