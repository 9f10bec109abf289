/*
 * Entry point of the SDK. It is a singleton that a Builder installs once, setting up logging, the
 * floating window, session credentials, storage, theme, image loading and the HTTP client. After
 * that it offers calls to fetch task lists and open ASO, CPA and sign tasks. Most calls start a
 * TaskManager chain in which prerequisite tasks (app info check, phone-state permission, data
 * init, storage permission) run before the final step. The detail openers first check usage-access
 * permission and whether another task is locked, and show a NoticeDialog in either case.
 * builder(...).install() must run before get(), and exit() tears down the executors and clears the
 * installed flag.
 */
package com.yj.mcsdk;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yj.mcsdk.byte_.request.cache.FileCache;
import com.yj.mcsdk.dialog.NoticeDialog;
import com.yj.mcsdk.floating.FloatingWindow;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.HttpConfig;
import com.yj.mcsdk.http.connect.interceptor.LogInterceptor;
import com.yj.mcsdk.http.connect.interceptor.RetryInterceptor;
import com.yj.mcsdk.http.convert.DefaultConverter;
import com.yj.mcsdk.http.network.DefaultNetwork;
import com.yj.mcsdk.image.cache.ImageDiskCache;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.image.loader.ImageLoaderConfig;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.TaskExecutor;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.module.ad.AdInfo;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.AsoTaskInfoImpl;
import com.yj.mcsdk.module.aso.list.detail.task.AsoRefreshClearAction;
import com.yj.mcsdk.module.aso.list.detail.task.TaskPassThroughAction;
import com.yj.mcsdk.module.aso.list.launcher.AsoTaskLauncher;
import com.yj.mcsdk.module.aso.launch.LaunchCheckTask;
import com.yj.mcsdk.module.aso.launch.StoragePermissionTask;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.module.cpa.CpaTaskInfoImpl;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaFinishAction;
import com.yj.mcsdk.module.cpa.list.launch.CpaDetailLaunchAction;
import com.yj.mcsdk.module.mytask.list.MyTaskInfo;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.module.sign.detail.SignTaskDetailActivity;
import com.yj.mcsdk.storage.StorageManager;
import com.yj.mcsdk.task.AppInfoCheckTask;
import com.yj.mcsdk.task.DataInitTask;
import com.yj.mcsdk.task.PhoneStatePermissionTask;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.AppUtils;
import com.yj.mcsdk.util.LogUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds no per-instance state; the instance only gives access to the operations, while all
 * configuration lives in the managers that install() sets up.
 */
public class SDKManager {

    /**
     * Written only by install() and exit(); volatile so get() on any thread sees the latest value
     * without taking the Builder's lock.
     */
    private static volatile boolean initialized;

    /**
     * Runs only when the holder class loads, which happens on the first successful get(); init()
     * is empty, so nothing is configured here.
     */
    private SDKManager() {
        init();
    }

    /**
     * The check comes before the holder is touched, so calling get() before install() throws and
     * never constructs the instance. After exit() the holder still keeps the old instance, but
     * get() throws again until install() runs.
     */
    public static SDKManager get() {
        if (!initialized)
            throw new RuntimeException("请先通过builder安装Sdk");
        return InstanceHolder.INSTANCE;
    }

    public void setUserId(String uid) {
        UserSession.getInstance().setUserId(uid);
        // The session user id is set before the chain starts, so the tasks in the chain see the
        // new id; the chain is keyed by POST_INFO_TASK_ID_KEY.
        TaskManager.createStringChain(BundleKeys.POST_INFO_TASK_ID_KEY)
                .addTask(new AppInfoCheckTask())
                .addTask(new PhoneStatePermissionTask())
                .addTask(new DataInitTask())
                .build()
                .start();
    }

    /**
     * Delegates directly, with no permission or init chain, so the result depends on whatever
     * TaskApiClient can read at call time.
     */
    public String getDeviceInfo() {
        return TaskApiClient.getInstance().buildDeviceInfo();
    }

    public void getAsoTaskList(final AsoTaskListListener listener) {
        // The same prerequisite tasks as setUserId plus StoragePermissionTask; the list request is
        // issued from the callback, not here, so it is sent only when the chain reports a step.
        TaskManager.createStringChain(BundleKeys.GET_ASO_TASK_LIST_KEY)
                .addTask(new AppInfoCheckTask())
                .addTask(new PhoneStatePermissionTask())
                .addTask(new DataInitTask())
                .addTask(new StoragePermissionTask())
                .addCallback(new StepCallback<Boolean, Boolean>() {
                    // Ignores task, param, result and state and sends the request every time the
                    // chain invokes it; the listener gets the list asynchronously through
                    // TaskApiClient.
                    @Override
                    public void onTaskStateChanged(Task task, Boolean param, Boolean result, TaskState state, boolean isInThreadPool, boolean isFirst) {
                        TaskApiClient.getInstance().getAsoTaskList(listener);
                    }
                })
                .build()
                .start();
    }

    public void getCpaTaskList(final CpaTaskListListener listener) {
        // Unlike the ASO list, no prerequisite chain runs first; the request goes straight to
        // TaskApiClient.
        TaskApiClient.getInstance().getCpaTaskList(listener);
    }

    /**
     * 直接操作aso大厅, 传递完整的参数
     */
    public void openAsoTaskDetail(Context context, AsoTaskInfo taskInfo, ArrayList<AsoTaskInfo> info) {
        // Finds the locked task in the caller's full list so the dialog can show its name; a null
        // result is handled by showAsoTaskDetail with a generic message.
        AsoTaskInfo lockedTask = findAsoTaskById(taskInfo.getLockedTaskId(), info);
        showAsoTaskDetail(context, taskInfo, lockedTask);
    }

    /**
     * 直接操作cpa大厅, 传递完整的参数
     */
    public void openCpaTaskDetail(Context context, CpaTaskInfo taskInfo, ArrayList<CpaTaskInfo> info) {
        // Same lookup as the ASO variant, over the CPA list.
        CpaTaskInfo lockedTask = findCpaTaskById(taskInfo.getLockedTaskId(), info);
        showCpaTaskDetail(context, taskInfo, lockedTask);
    }

    /**
     * 直接操作aso大厅, 不传递所有任务列表
     */
    public void showAsoTaskDetail(Context context, final AsoTaskInfo taskInfo, final AsoTaskInfo lockedTask) {
        // Without usage-access permission nothing is launched; the else branch only offers to open
        // the system setting, and the user has to call again afterwards.
        if (AppUtils.hasUsageAccess()) {
            // A different task is locked when the locked id is positive and not this task's own
            // id. Example: task id 7 with locked id 12 shows the dialog; locked id 7 or 0 launches
            // task 7 directly.
            if (taskInfo.getLockedTaskId() > 0 && taskInfo.getLockedTaskId() != taskInfo.getId()) {
                String message;
                if (lockedTask != null) {
                    // Masks off the alpha byte so only RGB is left, and the int goes into the font
                    // tag as decimal text. For the default theme 0xFFFF7B53 this gives 0xFF7B53,
                    // written as 16743251.
                    int color = ThemeStyleManager.getInstance().getThemeColor() & 0x00FFFFFF;
                    String taskName = lockedTask.getKeyword();
                    message = "当前<font color=\"" + color + "\">《" + taskName + "》</font>任务正在进行中<br>是否要继续该任务？";
                } else {
                    // The fallback text uses a newline rather than the br tag used in the HTML
                    // message above, even though both go through fromHtml.
                    message = "已有任务正在进行中\n是否要继续该任务？";
                }
                NoticeDialog.builder(context)
                        .setTitleText("温馨提示")
                        .setDesc(ThemeStyleManager.fromHtml(message))
                        .setCancelButton("放弃", new NoticeDialog.CancelCallback() {
                            @Override
                            public void onCancel() {
                                // Abandoning passes the locked task id as a string to the release
                                // chain; TaskPassThroughAction runs first, then
                                // AsoRefreshClearAction.
                                TaskManager.createSimpleChain(BundleKeys.TASK_RELEASE_KEY, taskInfo.getLockedTaskId() + "")
                                        .addTask(new TaskPassThroughAction())
                                        .addTask(new AsoRefreshClearAction())
                                        .build()
                                        .start();
                            }
                        })
                        .setConfirmButton("继续任务", new NoticeDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // When the locked task was not found in the list, confirming does
                                // nothing and the dialog only closes.
                                if (lockedTask != null) {

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", lockedTask);

                                    TaskManager.createSimpleChain(BundleKeys.ASO_LIST_TASK_ID_KEY, bundle)
                                            .addTask(new AsoTaskLauncher())
                                            .build()
                                            .start();
                                }
                            }
                        })
                        .show();
            } else {
                // The task goes under the key "data", the same key the confirm branch uses for the
                // locked task, and AsoTaskLauncher receives it through the chain.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", taskInfo);

                TaskManager.createSimpleChain(BundleKeys.ASO_LIST_TASK_ID_KEY, bundle)
                        .addTask(new AsoTaskLauncher())
                        .build()
                        .start();
            }
        } else {
            // Same permission prompt text and action as in the CPA and sign openers.
            NoticeDialog.builder(context)
                    .setTitleText("温馨提示")
                    .setDesc("您的手机没有开启使用情况访问权限\n请开启后再试")
                    .setConfirmButton("现在去开启", new NoticeDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            AppUtils.openUsageAccessSettings();
                        }
                    })
                    .show();
        }
    }

    /**
     * 直接操作cpa大厅, 不传递所有任务列表
     */
    public void showCpaTaskDetail(Context context, final CpaTaskInfo taskInfo, final CpaTaskInfo lockedTask) {
        // Mirrors showAsoTaskDetail, but the dialog shows the task name instead of the keyword and
        // uses CPA actions and chain keys.
        if (AppUtils.hasUsageAccess()) {
            // Same lock rule as in the ASO path: positive and different from this task's id.
            if (taskInfo.getLockedTaskId() > 0 && taskInfo.getLockedTaskId() != taskInfo.getId()) {
                String message;
                if (lockedTask != null) {
                    int color = ThemeStyleManager.getInstance().getThemeColor() & 0x00FFFFFF;
                    String taskName = lockedTask.getTaskName();
                    message = "当前<font color=\"" + color + "\">《" + taskName + "》</font>任务正在进行中<br>是否要继续该任务？";
                } else {
                    message = "已有任务正在进行中\n是否要继续该任务？";
                }
                NoticeDialog.builder(context)
                        .setTitleText("温馨提示")
                        .setDesc(ThemeStyleManager.fromHtml(message))
                        .setCancelButton("放弃", new NoticeDialog.CancelCallback() {
                            @Override
                            public void onCancel() {
                                // The release chain runs CpaFinishAction and then
                                // AsoRefreshClearAction, the same refresh step the ASO abandon
                                // path uses.
                                TaskManager.createSimpleChain(BundleKeys.TASK_RELEASE_KEY, taskInfo.getLockedTaskId() + "")
                                        .addTask(new CpaFinishAction())
                                        .addTask(new AsoRefreshClearAction())
                                        .build()
                                        .start();
                            }
                        })
                        .setConfirmButton("继续任务", new NoticeDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // A null lockedTask makes "continue" do nothing, as in the ASO
                                // path.
                                if (lockedTask != null) {

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", lockedTask);

                                    TaskManager.createSimpleChain(BundleKeys.CPA_LIST_TASK_ID_KEY, bundle)
                                            .addTask(new CpaDetailLaunchAction())
                                            .build()
                                            .start();
                                }
                            }
                        })
                        .show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", taskInfo);

                // Keyed by CPA_LIST_TASK_ID_KEY, and CpaDetailLaunchAction reads the task from the
                // "data" entry of the bundle.
                TaskManager.createSimpleChain(BundleKeys.CPA_LIST_TASK_ID_KEY, bundle)
                        .addTask(new CpaDetailLaunchAction())
                        .build()
                        .start();
            }
        } else {
            NoticeDialog.builder(context)
                    .setTitleText("温馨提示")
                    .setDesc("您的手机没有开启使用情况访问权限\n请开启后再试")
                    .setConfirmButton("现在去开启", new NoticeDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            AppUtils.openUsageAccessSettings();
                        }
                    })
                    .show();
        }
    }

    /**
     * Sign tasks skip the lock check and task chains and open SignTaskDetailActivity directly
     * through ActivityTracker once usage access is granted.
     */
    public void openSignTaskDetail(Context context, SignTaskInfo taskInfo) {
        if (AppUtils.hasUsageAccess()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", taskInfo);
            ActivityTracker.startActivity(SignTaskDetailActivity.class, bundle);
        } else {
            NoticeDialog.builder(context)
                    .setTitleText("温馨提示")
                    .setDesc("您的手机没有开启使用情况访问权限\n请开启后再试")
                    .setConfirmButton("现在去开启", new NoticeDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            AppUtils.openUsageAccessSettings();
                        }
                    })
                    .show();
        }
    }

    /**
     * 根据taskId, 获取aso任务列表中的任务
     */
    private AsoTaskInfo findAsoTaskById(int taskId, ArrayList<AsoTaskInfo> info) {
        // Ids of zero or less mean no lock, so null is returned without reading the list; with a
        // positive id a null list throws NullPointerException. The first matching id wins.
        if (taskId > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).getId() == taskId) {
                    return info.get(i);
                }
            }
        }

        return null;
    }

    /**
     * Returns the first CPA task whose id matches, or null when the id is not positive or nothing
     * matches.
     */
    private CpaTaskInfo findCpaTaskById(int taskId, ArrayList<CpaTaskInfo> info) {
        if (taskId > 0) {
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).getId() == taskId) {
                    return info.get(i);
                }
            }
        }

        return null;
    }

    /**
     * 获取提交截图审核列表[审核中,完成,失败]
     */
    public void getAsoAuditingTaskList(AsoAuditingTaskListListener listener) {
        // Delegates without a prerequisite chain; the listener receives three lists: pending
        // review, completed and failed.
        TaskApiClient.getInstance().getAsoAuditingTaskList(listener);
    }

    /**
     * 启动aso任务界面
     */
    public void startAsoTaskWithUI() {
        // Runs the full set of prerequisites and ends with LaunchCheckTask; no callback is
        // attached, so the chain's own tasks decide what is shown.
        TaskManager.createStringChain(BundleKeys.ASO_LIST_TASK_ID_KEY)
                .addTask(new AppInfoCheckTask())
                .addTask(new PhoneStatePermissionTask())
                .addTask(new DataInitTask())
                .addTask(new StoragePermissionTask())
                .addTask(new LaunchCheckTask())
                .build()
                .start();
    }

    /**
     * Empty, so building the singleton has no side effects; all setup happens in
     * Builder.install().
     */
    private void init() {

    }

    /**
     * Destroys the shared executors and the task manager, then clears the flag, so get() throws
     * until install() runs again.
     */
    public void exit() {
        TaskExecutor.destroy();
        TaskManager.destroy();
        // Cleared last, so get() keeps returning the instance while teardown is still running.
        initialized = false;
    }

    /**
     * Holder idiom: INSTANCE is created lazily and thread-safely when the class is first loaded by
     * get().
     */
    private static class InstanceHolder {
        private static SDKManager INSTANCE = new SDKManager();
    }

    public interface ReportAdListener {
        void onFinish(boolean isSuccess);
    }

    public interface ApplySignTaskListener {
        void onFinish(boolean isSuccess);
    }

    public interface AsoTaskListListener {
        void onLoaded(ArrayList<AsoTaskInfo> TaskInfoList);
    }

    public interface CpaTaskListListener {
        void onLoaded(ArrayList<CpaTaskInfo> infoList);
    }

    public interface SignTaskListListener {
        void onLoaded(ArrayList<SignTaskInfo> taskInfoList, ArrayList<SignTaskInfo> taskInfoList2, ArrayList<SignTaskInfo> taskInfoList3);
    }

    public interface AsoAuditingTaskListListener {
        //参数: 待审核任务列表, 成功任务列表, 失败任务列表
        void onLoaded(ArrayList<MyTaskInfo> auditingTaskInfo, ArrayList<MyTaskInfo> completeTaskInfo, ArrayList<MyTaskInfo> failTaskInfo);
    }

    public interface AdListener {
        void onLoad(ArrayList<AdInfo> adInfo, AsoTaskInfoImpl asoTaskInfoList, CpaTaskInfoImpl cpaTaskInfoList);
    }

    /**
     * Install with builder(app) plus the setters, then install(); each setter returns the same
     * Builder so calls can be chained.
     */
    public static Builder builder(Application application) {
        return new Builder(application);
    }

    public static class Builder {

        private Application application;

        private String appKey;

        private String appSecret;

        /**
         * Logging stays off unless openDebug is called; a null tag turns logging on but keeps
         * LogUtil's default tag.
         */
        private boolean debugMode = false;

        private String debugTag;

        private ThemeResource theme;

        /**
         * Default theme color in ARGB; fully opaque, and only its RGB part reaches the dialog
         * markup.
         */
        private int themeColor = 0xFFFF7B53;

        private boolean floatingWindow = false;

        private int themeStyle;

        private Builder(Application application) {
            this.application = application;
        }

        public Builder openDebug(String tag) {
            debugMode = true;
            debugTag = tag;
            return this;
        }

        /**
         * Package-private, so code outside this package cannot set the theme, and ThemeConfig
         * receives null.
         */
        Builder setTheme(ThemeResource theme) {
            this.theme = theme;
            return this;
        }

        public Builder developerAppKey(String key) {
            appKey = key;
            return this;
        }

        public Builder developerAppSecret(String secret) {
            appSecret = secret;
            return this;
        }

        public Builder themeStyle(int style) {
            themeStyle = style;
            return this;
        }

        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder floatingWindow(boolean enable) {
            floatingWindow = enable;
            return this;
        }

        /**
         * Synchronized together with the flag check, so two threads calling install() configure
         * only once; later calls return without applying new settings.
         */
        public synchronized void install() {
            if (initialized)
                return;
            // Set before the remaining setup, so the early-return guard already covers any later
            // call.
            initialized = true;
            if (debugMode) {
                LogUtil.enable();
                if (debugTag != null)
                    LogUtil.setTag(debugTag);
            }
            if (floatingWindow) {
                FloatingWindow.enable();
            }

            // Runs before the HTTP config below, which reads the application back through
            // ActivityTracker.getApplication().
            ActivityTracker.init(application);
            // The appKey value goes to setAppId and the appSecret value to setAppKey.
            UserSession.getInstance().setAppId(appKey);
            UserSession.getInstance().setAppKey(appSecret);
            StorageManager.init(application);
            // Runs even when setTheme was never called, passing null.
            ThemeConfig.getInstance().setTheme(theme);
            ThemeStyleManager.getInstance().setThemeRes(themeStyle);
            ThemeStyleManager.getInstance().setThemeColor(themeColor);

            //图片缓存
            ImageDiskCache.init(application, "imageloader/Cache");
            // Image loader with 10 threads; its disk cache directory is initialised on the line
            // before.
            ImageLoader.getInstance().setConfig(new ImageLoaderConfig.Builder(application)
                    .threadCount(10).build() );

            // Shared HTTP client: callbacks go to the main executor and requests to the task pool,
            // both connect and read timeouts are 8000 ms, responses are cached under
            // MagicCubeNetCache in the app files directory, and LogInterceptor is added before
            // RetryInterceptor(3).
            ApiClient.setConfig(HttpConfig.newBuilder()//网络访问Client
                    .mainThreadExecutor(TaskExecutor.getMainExecutor())
                    .workThreadExecutor(TaskExecutor.getPool())
                    .charset(Charset.forName("UTF-8"))
                    .connectTimeout(8000, TimeUnit.MILLISECONDS)
                    .readTimeout(8000, TimeUnit.MILLISECONDS)
                    .cacheStore(FileCache
                            .builder(ActivityTracker.getApplication().getFilesDir().getAbsolutePath() + "/MagicCubeNetCache")
                            .withCodecName("this is cache")
                            .build())
                    .network(DefaultNetwork.newBuilder().build())
                    .converter(new DefaultConverter())
                    .addInterceptor(new LogInterceptor("MagicCube", true))
                    .addInterceptor(new RetryInterceptor(3))
                    .build());

        }
    }
}
