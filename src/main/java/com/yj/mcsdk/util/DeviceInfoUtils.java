/*
 * Gathers device facts for the SDK: SIM presence, screen size and unit conversions, CPU text,
 * battery state, manufacturer and app-store checks, and a JSON summary of app and device details.
 * Lookups reach Android through ActivityTracker, either through the application context or through
 * the top activity. The screen-metric helpers and the conversions built on them need a visible
 * activity; the rest only need the application context. getDeviceInfo combines getCpuInfo,
 * DeviceIdUtil and Build fields into one JSON string. The SIM, battery and store checks swallow
 * exceptions and return a default.
 */
package com.yj.mcsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.yj.mcsdk.http.util.FileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.yj.mcsdk.manager.ActivityTracker;

/**
 * 工具类<br>
 */

public class DeviceInfoUtils {
    /**
     * Store package names used by isMarketAppsInstalled. The manufacturer check that matches first
     * picks one of these lists, and every name in the chosen list must be installed for the check
     * to pass.
     */
    private static String[] xiaomiMarkets = {
            "com.xiaomi.market",
            "com.miui.securitycenter",
            "com.xiaomi.gamecenter"
    };

    private static String[] bbkMarkets = {
            "com.bbk.appstore"
    };

    private static String[] oppoMarkets = {
            "com.oppo.market"
    };

    private static String[] huaweiMarkets = {
            "com.huawei.appmarket"
    };
    /**
     * Starts from true, so any exception, such as a missing telephony service, reports a SIM as
     * present; only the absent and unknown states turn the result false.
     */
    public static boolean hasSimCard() {
        boolean result = true;
        try {
            TelephonyManager mgr = (TelephonyManager) ActivityTracker.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            int simState = mgr.getSimState();
            if (simState == TelephonyManager.SIM_STATE_ABSENT
                    || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
                result = false;
            }
        } catch (Exception e) {
        }
        return result;
    }
    /**
     * Reads metrics from the top activity's default display, so a current activity is needed from
     * ActivityTracker; there is no null check or exception handling here.
     */
    public static DisplayMetrics getDisplayMetrics() {
        final Activity activity = ActivityTracker.getTopActivity();
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
    public static int getScreenHeight() {
        DisplayMetrics metrics = getDisplayMetrics();
        return metrics.heightPixels;
    }
    public static int getScreenWidth() {
        DisplayMetrics metrics = getDisplayMetrics();
        return metrics.widthPixels;
    }
    /**
     * 复杂单位换成px
     *
     * @param unit 单位
     * @param size 大小
     * @return px
     */
    public static float applyDimension(int unit, float size, DisplayMetrics metrics) {
        // Multiplies by the matching metric. For example, 10 dp at density 2.0 gives 20 px, and 72
        // pt at xdpi 320 gives 72 * 320 / 72 = 320 px. Points use 72 per inch and millimetres 25.4
        // per inch. Any other unit falls through to 0.
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                return size;
            case TypedValue.COMPLEX_UNIT_DIP:
                return size * metrics.density;
            case TypedValue.COMPLEX_UNIT_SP:
                return size * metrics.scaledDensity;
            case TypedValue.COMPLEX_UNIT_PT:
                return size * metrics.xdpi * (1.0f / 72);
            case TypedValue.COMPLEX_UNIT_IN:
                return size * metrics.xdpi;
            case TypedValue.COMPLEX_UNIT_MM:
                return size * metrics.xdpi * (1.0f / 25.4f);
        }
        return 0;
    }
    /**
     * Uses the application context's density, not the top activity's metrics that pxToDp reads.
     * Adding 0.5 before the int cast rounds to nearest for non-negative values: 45 px at density
     * 2.0 gives 22.5 + 0.5, which becomes 23.
     */
    public static int pxToDpRounded(float pxValue) {
        final float scale = ActivityTracker.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    public static float dpToPx(float dpValue) {
        ActivityTracker.getApplicationContext();
        return applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getDisplayMetrics());
    }
    /**
     * Unrounded inverse of dpToPx, dividing by the same activity density.
     */
    public static float pxToDp(float pxValue) {
        ActivityTracker.getApplicationContext();
        final DisplayMetrics metrics = getDisplayMetrics();
        return pxValue / metrics.density;
    }

    public static float spToPx(float spValue) {
        ActivityTracker.getApplicationContext();
        return applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getDisplayMetrics());
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, so the result differs from
     * pxToDp whenever the font scale is not 1.
     */
    public static float pxToSp(float pxValue) {
        ActivityTracker.getApplicationContext();
        final DisplayMetrics metrics = getDisplayMetrics();
        return pxValue / metrics.scaledDensity;
    }
    /**
     * Rounds half up by adding 0.5 before truncating. For negative products the cast truncates
     * toward zero, so -2.7 becomes (int)(-2.2), which is -2.
     */
    public static int roundedProduct(float l, float r) {
        return (int) (l * r + 0.5f);
    }
    /**
     * Same rounding as pxToDpRounded, but multiplying: 3 dp at density 1.5 gives 4.5 + 0.5, which
     * becomes 5 px.
     */
    public static int dpToPxRounded(float dpValue) {
        final float scale = ActivityTracker.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 获取cpu信息
     *
     * @return cpu信息
     */
    public static String getCpuInfo() {
        // Collects the text after the first colon of the first line containing "Processor",
        // trimmed. The match is case-sensitive, and the loop stops at that line even when its
        // value is empty.
        StringBuffer cpuName = new StringBuffer();

        File cpuInfoFile = new File("/proc/cpuinfo");
        if (cpuInfoFile.exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.contains("Processor")) {
                        int pos = line.indexOf(":");
                        // Skips appending when the colon is missing or is the last character,
                        // since nothing would follow it.
                        if (pos >= 0 && pos < line.length() - 1) {
                            cpuName.append(line.substring(pos + 1).trim());
                        }
                        break;
                    }
                }
            } catch (IOException e) {
            } finally {
                // Runs whether reading finished, broke early or failed, so the reader is released
                // on every path.
                FileHelper.closeQuietly(br);
            }
        }

        String cpu = cpuName.toString();
        // 读取不到时通过shell再读取一次
        if (TextUtils.isEmpty(cpu)) {
            // Reached when the file is missing, no line matched, the value was empty, or reading
            // threw.
            cpu = readCpuInfoFromShell();
        }

        return cpu;
    }

    /**
     * Returns all of /proc/cpuinfo read through cat, with lines joined without separators and
     * lower-cased. Its format therefore differs from the single trimmed value getCpuInfo reads
     * directly. Any failure yields an empty string.
     */
    private static String readCpuInfoFromShell() {
        BufferedReader reader = null;
        try {
            ProcessBuilder builder = new ProcessBuilder("/system/bin/cat", "/proc/cpuinfo");
            Process process = builder.start();
            StringBuffer sb = new StringBuffer();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString().toLowerCase();

        } catch (Exception e) {
            return "";
        } finally {
            FileHelper.closeQuietly(reader);
        }
    }

    /**
     * 获取设备信息并格式化json
     *
     * @return device_info json
     */
    public static String getDeviceInfo() {
        Context context = ActivityTracker.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        // Catches only JSONException, which stops filling while the object built so far is still
        // returned; other runtime exceptions propagate to the caller.
        try {

        /*app info*/
        String package_name = context.getApplicationContext().getPackageName();
        jsonObject.put("package_name", package_name);
        // A failed package lookup drops only app_version and version_code; the remaining keys are
        // still filled.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(package_name, 0);
            jsonObject.put("app_version", packageInfo.versionName);
            jsonObject.put("version_code", packageInfo.versionCode);
        } catch (Exception e) {

        }

        /*device info*/
        WindowManager winManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = winManager.getDefaultDisplay();
        // Written as width*height of the window service's default display, for example
        // "1080*2340", independent of the top activity.
        jsonObject.put("resolution", display.getWidth() + "*" + display.getHeight());

        jsonObject.put("device_model", Build.MODEL);
        jsonObject.put("device_manufacturer", Build.MANUFACTURER);

        jsonObject.put("os_version", Build.VERSION.RELEASE);
        jsonObject.put("device_name", Build.DEVICE);
        jsonObject.put("device_brand", Build.BRAND);
        jsonObject.put("device_board", Build.BOARD);
        jsonObject.put("device_manuid", Build.FINGERPRINT);
        // getCpuInfo may start a shell process, so building this JSON can block on that process's
        // output.
        jsonObject.put("cpu", getCpuInfo());

        jsonObject.put("os", "Android");
        jsonObject.put("sdk_type", "Android");

        jsonObject.put("device_id", DeviceIdUtil.getDeviceId());

        /*时区*/
        long zone = TimeZone.getDefault().getRawOffset();
        try {
            zone = TimeUnit.HOURS.convert(zone, TimeUnit.MILLISECONDS);
        } catch (NoSuchFieldError e) {
            zone = zone / (60 * 60 * 1000);
        }
        jsonObject.put("time_zone", zone);
        } catch (JSONException e) {
        }

        return jsonObject.toString();
    }

    public static boolean isCharging() {
        boolean isCharging = false;
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Context context = ActivityTracker.getApplicationContext();
            // Registering a null receiver for the sticky battery broadcast returns its last intent
            // without subscribing. If the intent is null, the next call throws, which is caught
            // and leaves false.
            Intent batteryStatus = context.registerReceiver(null, intentFilter);

            // -1 when the extra is absent; it matches no plug type, so the result is false.
            int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

            boolean usbCharge = (plugged == BatteryManager.BATTERY_PLUGGED_USB);
            boolean acCharge = (plugged == BatteryManager.BATTERY_PLUGGED_AC);
            // Wireless charging is only checked from API 17 on; below that it counts as not
            // charging.
            boolean isWirelessCharge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) : false;

            isCharging = usbCharge || acCharge || isWirelessCharge;
        } catch (Exception e) {

        }
        return isCharging;
    }

    /**
     * Returns false as soon as one package of the chosen list is missing. A manufacturer without a
     * list, blank names and any exception all leave the result true.
     */
    public static boolean isMarketAppsInstalled() {
        boolean isMarketInstalled = true;
        try {
            String[] markets = {};
            if (isXiaomi()) {
                markets = xiaomiMarkets;
            } else if (isVivo()) {
                markets = bbkMarkets;
            } else if (isOppo()) {
                markets = oppoMarkets;
            } else if (isHuawei()) {
                markets = huaweiMarkets;
            }
            for (int i = 0; i < markets.length; i++) {
                if (!TextUtils.isEmpty(markets[i])) {
                    if (!AppUtils.isPackageInstalled(markets[i])) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isMarketInstalled;
    }
    /**
     * 获取电池电量
     *
     * @return 电量
     */
    public static int getBatteryLevel() {
        int level = 0;
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Context context = ActivityTracker.getApplicationContext();
            Intent batteryStatus = context.registerReceiver(null, intentFilter);
            // Raw EXTRA_LEVEL, not divided by EXTRA_SCALE; 0 when the extra is missing or the
            // lookup throws.
            level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        } catch (Exception e) {
        }

        return level;
    }

    /**
     * Whole-string, case-insensitive comparison with Build.MANUFACTURER; a value with extra words
     * does not match.
     */
    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
