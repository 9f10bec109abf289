/*
 * Answers connectivity and Wi-Fi questions through system services reached via ActivityTracker's
 * application context: whether any network or Wi-Fi is connected, the Wi-Fi IPv4 address, scan
 * results and a MAC string. getWifiIpAddress chains getWifiInfo into longToIp. getMacAddress tries
 * a scan-result lookup first, then one of three private readers chosen by API level, and ends with
 * "unknown" if nothing is found. The MAC readers and isWifiConnected swallow exceptions and return
 * an empty string or false.
 */
package com.yj.mcsdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.yj.mcsdk.http.util.FileHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import com.yj.mcsdk.manager.ActivityTracker;

/**
 * 网络工具类<br>
 */
public class NetworkUtils {
    /**
     * 检查WIFI是否连接
     *
     * @return WIFI是否连接
     */
    public static Boolean isWifiConnected() {

        // Any exception, such as a missing connectivity service, gives false.
        try {
            Context context = ActivityTracker.getApplicationContext();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 获取WIFI IP
     *
     * @return WIFI IP
     */
    public static String getWifiIpAddress() {
        String ipAddress = null;
        WifiInfo info = getWifiInfo();
        if (info != null) {
            int ipAddressI = info.getIpAddress();
            // The int is widened to long with sign extension, which does not matter because
            // longToIp masks each byte. A null WifiInfo leaves the result null.
            ipAddress = longToIp((ipAddressI));
        }
        return ipAddress;
    }

    /**
     * 获取WIFI信息
     *
     * @return WIFI信息
     */
    public static WifiInfo getWifiInfo() {
        Context context = ActivityTracker.getApplicationContext();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            return wifi.getConnectionInfo();
        }
        return null;
    }

    public static long ipToLong(String strIp) {
        String[] ip = strIp.split("\\.");
        return (Long.valueOf(ip[0]) << 24) | (Long.valueOf(ip[1]) << 16)
                | (Long.valueOf(ip[2]) << 8) | Long.valueOf(ip[3]);
    }

    public static String longToIp(long longIp) {
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf((longIp & 0x000000FF)));
        sb.append(".");
        sb.append(String.valueOf((longIp >> 8 & 0x000000FF)));
        sb.append(".");
        sb.append(String.valueOf((longIp >> 16 & 0x000000FF)));
        sb.append(".");
        sb.append(String.valueOf((longIp >> 24 & 0x000000FF)));
        return sb.toString();
    }


    /**
     * 网络是否可用
     *
     * @return 网络是否可用
     */
    public static Boolean isNetworkConnected() {
        // Has no try block, so a missing connectivity service throws here, whereas isWifiConnected
        // returns false.
        Context context = ActivityTracker.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public static List<?> getWifiScanResults() {
        Context context = ActivityTracker.getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Returns the service's list as given, or null when there is no Wi-Fi service.
        return wifiManager != null ? wifiManager.getScanResults() : null;
    }
    @SuppressLint("NewApi")
    public static String getMacAddress() {
        // Tries the connected access point's BSSID from scan results first. If that is empty, it
        // uses WifiInfo below API 23, the sysfs file at exactly 23, and the wlan0 interface from
        // 24 on.
        String result = getMacFromScanResults();
        if (TextUtils.isEmpty(result)) {
            if (Build.VERSION.SDK_INT < 23) {
                result = getMacFromWifiInfo();
            } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
                result = getMacFromSysFile();
            } else if (Build.VERSION.SDK_INT >= 24) {
                result = getMacFromNetworkInterfaces();
            }
        }
        // Empty output from every source becomes "unknown".
        return TextUtils.isEmpty(result) ? "unknown" : result;
    }
    /**
     * Yields the connected network's BSSID, upper-cased, only when it also appears in the current
     * scan list; if several entries match, the last one wins. A null BSSID from WifiInfo throws on
     * the first comparison and is caught, returning an empty string.
     */
    private static String getMacFromScanResults() {
        String macAddress = "";
        try {
            Context context = ActivityTracker.getApplicationContext();
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                List<ScanResult> wifiList = wifiMgr.getScanResults();
                WifiInfo info = wifiMgr.getConnectionInfo();
                if (wifiList != null && info != null) {
                    for (int i = 0; i < wifiList.size(); i++) {
                        ScanResult result = wifiList.get(i);
                        if (info.getBSSID().equals(result.BSSID)) {
                            macAddress = result.BSSID.toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return macAddress;
    }
    private static String getMacFromWifiInfo() {
        String macAddress = "";
        try {
            Context context = ActivityTracker.getApplicationContext();
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                WifiInfo info = wifiMgr.getConnectionInfo();
                // A null MAC from WifiInfo throws here and is caught, leaving an empty string.
                macAddress = info.getMacAddress().toUpperCase();
            }
        } catch (Exception e) {
        }
        return macAddress;
    }
    private static String getMacFromSysFile() {
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        String result = "";
        try {
            // Runs cat on the wlan0 address file and keeps only the first line, trimmed; failure
            // or no output yields an empty string.
            Process process = Runtime.getRuntime().exec("cat " + "/sys/class/net/wlan0/address");
            inputStreamReader = new InputStreamReader(process.getInputStream());
            bufferedReader = new LineNumberReader(inputStreamReader);
            String line;
            if((line = bufferedReader.readLine()) != null){
                if (!TextUtils.isEmpty(line)) {
                    result = line.trim();
                }
            }

        } catch (Exception e) {
        } finally {
            // Both the wrapper and the underlying reader are closed, whichever of them was created
            // before a failure.
            FileHelper.closeQuietly(inputStreamReader);
            FileHelper.closeQuietly(bufferedReader);
        }

        return result;
    }
    /**
     * Only the interface named wlan0 (case-insensitive) is used. A null hardware address returns
     * an empty string at once, and no wlan0 interface or any exception also gives an empty string.
     */
    public static String getMacFromNetworkInterfaces() {
        String mac = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] addrBytes = intf.getHardwareAddress();
                if (addrBytes == null) {
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (byte b : addrBytes) {
                    // %02X prints each byte as two upper-case hex digits, treating negative bytes
                    // as unsigned, so bytes 0x0A and 0xFF build "0A:FF:".
                    buf.append(String.format("%02X:", b));
                }

                // Removes the trailing colon, turning "0A:FF:" into "0A:FF". The check keeps
                // deleteCharAt from failing when the address array is empty.
                if (!TextUtils.isEmpty(buf)) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                mac = buf.toString();
            }
        } catch (Exception e) {
        }

        return mac;
    }
}
