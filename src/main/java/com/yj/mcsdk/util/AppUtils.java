/*
 * Wraps package-manager and usage-stats calls in static helpers that all get their context from
 * ActivityTracker, so they work only once that tracker holds the application. Install, uninstall
 * and usage-access screens are opened with intents that are resolved first, so a missing handler
 * gives false or a silent return instead of an exception. Foreground detection goes through
 * getForegroundPackage: with usage access on API 22 and up it calls queryRecentPackage, which
 * tries usage stats and then raw usage events from the last hour. If that gives nothing, it falls
 * back to ActivityManager's process or task lists.
 */
package com.yj.mcsdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.yj.mcsdk.manager.ActivityTracker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class AppUtils {

    /**
     * 安装应用
     *
     * @param file 应用程序文件
     */
    // installApp 的其他名字
    public static boolean installApk(File file) {
        return installApp(file);
    }

    /**
     * 安装包交给安装器前的存放目录: N 起经 FileProvider 交出, 用应用自己的缓存目录;
     * N 以前安装器按文件路径读取, 用外部存储
     */
    public static File getInstallDir() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ActivityTracker.getApplicationContext().getCacheDir()
                : Environment.getExternalStorageDirectory();
    }

    public static boolean installApp(final File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From N on, the file is shared through a content URI with a read grant; earlier versions
        // pass the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the host package name plus ".mcsdk_core.fileProvider", so it must
            // match a FileProvider declared under that authority, and the file must lie in one of
            // its configured paths or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(ActivityTracker.getApplicationContext(), ActivityTracker.getApplication().getPackageName() + ".mcsdk_core.fileProvider", file);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Resolving first avoids ActivityNotFoundException when no installer handles the intent;
        // the caller sees false and nothing is started.
        if (ActivityTracker.getApplicationContext().getPackageManager().resolveActivity(installIntent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return false;
        }
        // Started from the Application rather than an Activity, which is why
        // FLAG_ACTIVITY_NEW_TASK was added above.
        ActivityTracker.getApplication().startActivity(installIntent);
        return true;
    }

    /**
     * 卸载应用
     *
     * @param packageName 包名
     */
    public static boolean uninstallApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        // For example, "com.example" becomes the URI package:com.example; the package name is not
        // checked here, so an empty name still builds an intent.
        Uri packageURI = Uri.parse("package:" + packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(packageURI);
        if (ActivityTracker.getApplicationContext().getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        ActivityTracker.getApplication().startActivity(intent);
        return true;
    }

    /**
     * 获取apk包的信息：版本号，名称，图标等
     *
     * @param file apk文件
     */
    public static PackageInfo getApkPackageInfo(File file) {
        PackageManager pm = ActivityTracker.getApplicationContext().getPackageManager();
        // Parses the archive without installing it; the flags ask for its components and
        // signatures, and the platform returns null when the file cannot be parsed.
        return pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS
                | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_SIGNATURES);
    }

    /**
     * 判断某应用是否已安装
     *
     * @param packageName 模块包名
     * @return true,已安装
     */
    public static boolean isPackageInstalled(String packageName) {
        // Null or empty names short-circuit to false before any package-manager call.
        if(TextUtils.isEmpty(packageName)){
            return false;
        }
        try {
            PackageInfo info = ActivityTracker.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            if(info != null) {
                return true;
            }else{
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isUsageSettingsAvailable() {
        Application app = ActivityTracker.getApplication();
        PackageManager packageManager = app.getPackageManager();
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * When the device has no usage-access settings screen this reports true, so
     * getForegroundPackage still tries the usage-stats query.
     */
    public static boolean hasUsageAccess(){
        if(!isUsageSettingsAvailable()){
            return true;
        }
        AppOpsManager appOpsManager = null;
        // Below KitKat no check runs and mode keeps 0, which equals MODE_ALLOWED, so the result is
        // true there.
        int mode = 0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            appOpsManager = (AppOpsManager) ActivityTracker.getApplication().getSystemService(Context.APP_OPS_SERVICE);
            mode = appOpsManager.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), ActivityTracker.getApplication().getPackageName());
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static void openUsageAccessSettings(){
        Activity activity = ActivityTracker.getTopActivity();
        // startActivityForResult needs an Activity, so with no tracked top activity the call does
        // nothing.
        if(activity == null){
            return;
        }
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        if(ActivityTracker.getApplicationContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null){
            return;
        }
        // The result comes back to that activity's onActivityResult under request code 9527.
        activity.startActivityForResult(intent, 9527);
    }

    public static void openMarket(String packageName, String appName) {
        try {
            // Searches the store by the display name; Locale.CHINA has no effect on a plain %s
            // substitution.
            Uri uri = Uri.parse(String.format(Locale.CHINA, "market://search?q=%s", appName));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Restricts the search intent to the given package; if nothing there handles it,
            // startActivity throws and the catch below launches that package instead.
            marketIntent.setPackage(packageName);
            ActivityTracker.getApplication().startActivity(marketIntent);
        } catch (Exception e) {
            launchApp(packageName);
        }
    }

    /**
     * 打开包名对应的APP
     *
     * @param packageName 包名
     */
    public static void launchApp(String packageName) {
        try {
            Intent launchIntentForPackage = ActivityTracker.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
            // A package with no launcher entry, or one that is not installed, gives null, and the
            // method returns without starting anything.
            if(launchIntentForPackage == null){
                return;
            }
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityTracker.getApplication().startActivity(launchIntentForPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppForeground(String packageName){
        if(TextUtils.isEmpty(packageName)){
            return false;
        }
        // Comparing with equals on the non-empty argument keeps a null foreground result from
        // throwing; it simply gives false.
        return packageName.equals(getForegroundPackage());
    }

    private static String getForegroundPackageLegacy(Context context) {
        String topActivityPackageName = null;
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Above KITKAT_WATCH the first process marked IMPORTANCE_FOREGROUND is taken and its
            // first package name used; older versions read the top activity of the most recent
            // task.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {// 获取前台进程
                List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
                if (processInfoList != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            String[] pkgList = processInfo.pkgList;
                            if (pkgList.length > 0) {
                                topActivityPackageName = pkgList[0];
                            }
                            break;
                        }
                    }
                }
            } else {// 获取正在运行的task
                List<ActivityManager.RunningTaskInfo> forGroundActivity = activityManager.getRunningTasks(1);
                if(forGroundActivity == null || forGroundActivity.size() == 0){
                    return null;
                }
                // A null topActivity throws here; the catch below swallows it and null is
                // returned.
                topActivityPackageName = forGroundActivity.get(0).topActivity.getPackageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topActivityPackageName;
    }

    private static String queryRecentPackage() {
        // Stats come first; events are queried only when stats give null or an empty name.
        String appName = queryRecentPackageFromStats();
        if(TextUtils.isEmpty(appName)){
            appName = queryRecentPackageFromEvents();
        }
        return appName;
    }

    private static String queryRecentPackageFromStats() {
        String topPackageName = null;
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) ActivityTracker.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);

            long time = System.currentTimeMillis();
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager
                    .INTERVAL_DAILY, time - 1000 * 60 * 60, time);
            if (usageStatsList != null && !usageStatsList.isEmpty()) {
                TreeMap<Long, UsageStats> sortedMap = new TreeMap<>();
                for (UsageStats usageStats : usageStatsList) {
                    // Daily buckets can include entries last used outside the window, so only
                    // those used within the past hour are kept.
                    if(usageStats.getLastTimeUsed() > time || usageStats.getLastTimeUsed() < time - 1000 * 60 * 60){
                        continue;
                    }
                    // Keyed by last-used time, so two packages with the same timestamp collapse to
                    // whichever comes later in the list.
                    sortedMap.put(usageStats.getLastTimeUsed(), usageStats);
                }
                if (!sortedMap.isEmpty()) {
                    Field field = null;
                    UsageStats usageStats;
                    // Walks from newest to oldest and stops at the first entry whose mLastEvent
                    // field reads 1.
                    for (Long key : sortedMap.navigableKeySet().descendingSet()) {
                        usageStats = sortedMap.get(key);
                        if(usageStats == null){
                            continue;
                        }
                        if(field == null){
                            try {
                                // getField finds only public fields; if mLastEvent is not found
                                // the loop ends and the fallback below picks the newest entry.
                                field = UsageStats.class.getField("mLastEvent");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                        try {
                            int event = field.getInt(usageStats);
                            if(event == 1){
                                topPackageName = usageStats.getPackageName();
                                break;
                            }
                        } catch (IllegalAccessException e) {
                            break;
                        }
                    }
                    if(TextUtils.isEmpty(topPackageName)) {
                        // lastKey is the greatest timestamp, so the fallback is the most recently
                        // used package, whatever its last event.
                        usageStats = sortedMap.get(sortedMap.lastKey());
                        if(usageStats != null){
                            topPackageName = usageStats.getPackageName();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topPackageName;
    }

    private static String queryRecentPackageFromEvents() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) ActivityTracker.getApplication().getSystemService
                (Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();
        // Uses the same one-hour window as the stats query.
        UsageEvents usageEvents = usageStatsManager.queryEvents(time - 1000 * 60 * 60, time);
        String recent = null;
        if (usageEvents != null) {
            // One Event object is reused and refilled by each getNextEvent call.
            UsageEvents.Event event = new UsageEvents.Event();
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                // Events stamped outside the window are skipped, as in the stats query.
                if(event.getTimeStamp() > time || event.getTimeStamp() < time - 1000 * 60 * 60){
                    continue;
                }
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    String packageName = event.getPackageName();
                    String className = event.getClassName();
                    // 只认类名中包含包名的事件
                    if (className != null && packageName != null && className.contains(packageName)) {
                        // No break, so later matches overwrite earlier ones and the last
                        // qualifying event in the window wins; for example, package com.a with
                        // class com.a.MainActivity qualifies.
                        recent = packageName;
                    }
                }
            }
        }
        return recent;
    }

    public static String getForegroundPackage(){
        String packageName = null;
        // Usage stats are used only with access granted and on API 22 or higher; otherwise
        // packageName stays null and the legacy path runs.
        if(hasUsageAccess() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            packageName=  queryRecentPackage();
        }
        if(TextUtils.isEmpty(packageName)){
            packageName = getForegroundPackageLegacy(ActivityTracker.getApplicationContext());
        }
        return packageName;
    }
}
