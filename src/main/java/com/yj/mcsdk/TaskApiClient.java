/*
 * Sends the SDK's task, sign-in, ad and proof requests to the server and turns the JSON replies
 * into task objects handed to listener callbacks. Each request method builds a common envelope
 * with buildBaseJson, may nest a BusParam object in it, encrypts the JSON string with
 * encryptRequest and enqueues it through ApiClient with an appKey header. encryptRequest reloads
 * appKey and secretKey from UserSession on every call, so it must run before the header is added.
 * Replies go through the same three checks: HTTP success, TaskResponseResult success, then
 * BusParam parsing. On failure a toast is shown and the listener still gets whatever lists were
 * filled.
 */
package com.yj.mcsdk;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.PayloadBody;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.http.call.ResponseCallback;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.module.ad.AdInfoImpl;
import com.yj.mcsdk.module.aso.list.AsoTaskInfoImpl;
import com.yj.mcsdk.module.aso.list.detail.task.TaskResponseResult;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.module.cpa.CpaTaskInfoImpl;
import com.yj.mcsdk.module.mytask.list.MyTaskInfoImpl;
import com.yj.mcsdk.module.sign.SignTaskInfoImpl;
import com.yj.mcsdk.util.AppUtils;
import com.yj.mcsdk.util.DateUtil;
import com.yj.mcsdk.util.DesUtils;
import com.yj.mcsdk.util.DeviceIdUtil;
import com.yj.mcsdk.util.DeviceInfoUtils;
import com.yj.mcsdk.util.EmulatorUtil;
import com.yj.mcsdk.util.JsonMapper;
import com.yj.mcsdk.util.LogUtil;
import com.yj.mcsdk.util.NetworkUtils;
import com.yj.mcsdk.util.RootUtil;
import com.yj.mcsdk.util.ToastHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskApiClient {

    /**
     * Single shared instance, created lazily by getInstance and reused for every later call.
     */
    private static TaskApiClient instance;

    /**
     * Cached by encryptRequest from UserSession.getAppId and sent as the appKey header; it stays
     * null until the first encryptRequest call.
     */
    private String appKey = null;
    /**
     * Holds UserSession.getAppKey after encryptRequest runs; only its last four characters are
     * used, as part of the second argument to DesUtils.encryptDes.
     */
    private String secretKey = null;

    public static TaskApiClient getInstance() {
        // The first call creates the instance and later calls return the same object, so the
        // cached appKey and secretKey fields are shared by all callers.
        if (instance == null) {
            instance = new TaskApiClient();
        }
        return instance;
    }

    /**
     * Returns a new JSONObject on each call, so callers can put their own BusParam into it without
     * touching other requests.
     */
    public JSONObject buildBaseJson() {
        try {
            JSONObject json = new JSONObject();
            // Identity fields come from UserSession and DeviceIdUtil at call time, so a session
            // change is picked up on the next request.
            json.put("DeveloperAppKey", UserSession.getInstance().getAppId());
            json.put("DeveloperUserId", UserSession.getInstance().getUserId());
            json.put("DeviceNo", DeviceIdUtil.getDeviceId());
            // ReqTime is stamped when the envelope is built, not when the request is sent.
            json.put("ReqTime", DateUtil.getNowDateTimeString());
            json.put("Version", 201);
            return json;
        } catch (Throwable e) {
            // sneakyThrow lets a checked JSONException leave this method without a throws clause;
            // callers' catch (Exception) blocks still catch it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the envelope plus a device-profile BusParam and returns it as a plain, unencrypted
     * JSON string; any exception while gathering the values makes it return the empty string
     * instead.
     */
    public String buildDeviceInfo() {
        try {
            JSONObject json = TaskApiClient.getInstance().buildBaseJson();

            JSONObject busParam = new JSONObject();
            // busParam is attached before it is filled; JSONObject keeps the reference, so the
            // puts below still show up in json.toString().
            json.put("BusParam", busParam);

            busParam.put("DeviceOsVer", Build.VERSION.RELEASE);
            busParam.put("DeviceBrand", Build.BRAND);
            // Reports 1 when Wi-Fi is connected and 2 in every other case, including no network at
            // all.
            busParam.put("NetType", NetworkUtils.isWifiConnected() ? 1 : 2);
            busParam.put("BSSID", NetworkUtils.getMacAddress());
            busParam.put("DeviceMsg", Build.VERSION.SDK_INT);
            busParam.put("IsSimulator", EmulatorUtil.isEmulator());
            busParam.put("IsRoot", RootUtil.isRooted());
            busParam.put("CpuInfo", DeviceInfoUtils.getCpuInfo());
            busParam.put("DeviceManufacturer", Build.MANUFACTURER);
            busParam.put("IsSim", DeviceInfoUtils.hasSimCard());
            busParam.put("DeveloperAppPackName", ActivityTracker.getApplicationContext().getApplicationInfo().packageName);
            busParam.put("DeviceTypeName", Build.MODEL);
            // TamperStatus and the other status flags set to false below are fixed values and are
            // not computed from the device.
            busParam.put("TamperStatus", false);
            // Inverted: the flag is true when DeviceInfoUtils.isMarketAppsInstalled returns false.
            busParam.put("InfoMismatchingStatus", !DeviceInfoUtils.isMarketAppsInstalled());
            busParam.put("BootTimeStatus", false);
            busParam.put("LimitMismatchingStatus", false);
            busParam.put("BatteryAbnormalStatus", false);
            busParam.put("Morethan12HoursStatus", false);
            // Time since boot in whole seconds; for example, 7,200,500 ms from elapsedRealtime
            // becomes 7200 through integer division.
            busParam.put("BootTime", SystemClock.elapsedRealtime() / 1000);
            busParam.put("IsCharging", DeviceInfoUtils.isCharging());
            busParam.put("RemainingBattery", DeviceInfoUtils.getBatteryLevel());
            busParam.put("ScreenActivation", 3600);
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Fetches the ASO task list and passes the list to listener.onLoaded once per call, on every
     * path. The list is empty when any step fails.
     */
    public void getAsoTaskList(final SDKManager.AsoTaskListListener listener) {

        // Declared final and filled inside the callback; listener receives this same list object,
        // so it holds exactly what was parsed before any failure.
        final ArrayList taskList = new ArrayList<>();

        try {
            JSONObject requestInfoJson = buildBaseJson();
            String payload = requestInfoJson.toString();
            // encryptRequest must run before addHeader below, because it is the call that sets
            // appKey.
            payload = encryptRequest(payload);

            ApiClient.request(ApiUrls.getAsoTaskListUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            // An unsuccessful HTTP response returns early after notifying the
                            // listener; the finally block below is never reached on this path.
                            if (!response.isSuccessful()) {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getAsoTaskListUrl() );
                                listener.onLoaded(taskList);
                                return;
                            }
                            try {
                                // TaskResponseResult is used only to read the success flag; the
                                // task data is read again from the raw body with org.json.
                                TaskResponseResult result = JsonMapper.fromJson(
                                        response.getBody(), TaskResponseResult.class
                                );

                                if (result != null && result.isSuccess()) {
                                    // BusParam is expected to be an array here; optJSONArray
                                    // returns null when it is missing or not an array, and the
                                    // loop then throws, which the catch below turns into a 失败2
                                    // toast.
                                    JSONArray resArr = new JSONObject(response.getBody()).optJSONArray("BusParam");
                                    for (int i = 0; i < resArr.length(); i++) {
                                        // Each array element becomes one AsoTaskInfoImpl; if an
                                        // element is not an object, optJSONObject passes null to
                                        // the constructor.
                                        taskList.add(new AsoTaskInfoImpl(resArr.optJSONObject(i)));
                                    }

                                } else {
                                    ToastHelper.getInstance().showEmpty("失败 : " + result.getMessage());
                                }

                            } catch (Exception e) {
                                ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getAsoTaskListUrl());
                            } finally {
                                // Runs after both the success and the failure branches, so the
                                // listener is notified exactly once whenever the response was
                                // successful at the HTTP level.
                                listener.onLoaded(taskList);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getAsoTaskListUrl());

                            listener.onLoaded(taskList);
                        }
                    });
        } catch (Exception e) {
            // Request building or encryption failed before anything was enqueued; here the
            // listener is called synchronously, before the toast.
            listener.onLoaded(taskList);
            ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getAsoTaskListUrl());
        }

    }

    /**
     * Same flow as getAsoTaskList for the CPA list, with an extra filter that removes tasks after
     * parsing.
     */
    public void getCpaTaskList(final SDKManager.CpaTaskListListener listener) {

        final ArrayList taskList = new ArrayList<>();

        try {
            JSONObject requestInfoJson = buildBaseJson();
            String payload = requestInfoJson.toString();
            payload = encryptRequest(payload);

            ApiClient.request(ApiUrls.getCpaTaskListUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            if (!response.isSuccessful()) {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getCpaTaskListUrl() );
                                listener.onLoaded(taskList);
                                return;
                            }
                            try {
                                TaskResponseResult result = JsonMapper.fromJson(
                                        response.getBody(), TaskResponseResult.class
                                );

                                if (result != null && result.isSuccess()) {
                                    JSONArray resArr = new JSONObject(response.getBody()).optJSONArray("BusParam");
                                    for (int i = 0; i < resArr.length(); i++) {
                                        // Elements are cast to CpaTaskInfo in the filter below, so
                                        // only CpaTaskInfoImpl objects may be added to this list.
                                        taskList.add(new CpaTaskInfoImpl(resArr.optJSONObject(i)));
                                    }
                                    // Drop tasks whose app is already installed unless they are still in progress
                                    for (int i = 0; i < taskList.size(); i++) {
                                        if (AppUtils.isPackageInstalled(((CpaTaskInfo) taskList.get(i)).getPackageName())
                                                && !((CpaTaskInfo) taskList.get(i)).isUnderway()) {
                                            // After removing index i the next element shifts down
                                            // into i, so i is decremented to check it again. For
                                            // example, with [A installed and not underway, B], A
                                            // is removed at i=0, i becomes -1, and the loop checks
                                            // B at i=0.
                                            taskList.remove(i);
                                            i--;
                                        }
                                    }

                                } else {
                                    ToastHelper.getInstance().showEmpty("失败 : " + ApiUrls.getCpaTaskListUrl());
                                }

                            } catch (JSONException e) {
                                ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getCpaTaskListUrl());
                            } finally {
                                listener.onLoaded(taskList);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getCpaTaskListUrl());

                            listener.onLoaded(taskList);
                        }
                    });
        } catch (Exception e) {
            listener.onLoaded(taskList);
            ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getCpaTaskListUrl());
        }

    }

    /**
     * Loads three sign-in lists (today, tomorrow, the day after) and always delivers all three
     * together to listener.onLoaded. Lists that could not be parsed stay empty.
     */
    public void getSignTaskList(final SDKManager.SignTaskListListener listener) {
        final ArrayList signInTaskList = new ArrayList<>();
        final ArrayList tomorrowSignInTaskList = new ArrayList<>();
        final ArrayList afterTomorrowSignInTaskList = new ArrayList<>();

        try {
            JSONObject requestInfoJson = buildBaseJson();
            String payload = requestInfoJson.toString();
            payload = encryptRequest(payload);

            ApiClient.request(ApiUrls.getCpaSignInListUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            if (!response.isSuccessful()) {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getCpaSignInListUrl() );
                                listener.onLoaded(signInTaskList, tomorrowSignInTaskList, afterTomorrowSignInTaskList);
                                return;
                            }
                            try {
                                TaskResponseResult result = JsonMapper.fromJson(
                                        response.getBody(), TaskResponseResult.class
                                );

                                if (result != null && result.isSuccess()) {
                                    // BusParam is read as an object here, unlike the CPA and ASO
                                    // lists where it is an array.
                                    JSONObject resObj = new JSONObject(response.getBody()).optJSONObject("BusParam");

                                    // The lists are parsed only when all three keys are present;
                                    // if any one is missing, all three lists stay empty even
                                    // though the reply counted as a success.
                                    if (resObj.has("SignInTaskList")
                                            && resObj.has("TomorrowSignInTaskList")
                                            && resObj.has("AfterTomorrowSignInTaskList")) {
                                        JSONArray oneResArr = resObj.getJSONArray("SignInTaskList");
                                        for (int i = 0; i < oneResArr.length(); i++) {
                                            // getJSONObject throws on an element that is not an
                                            // object; the JSONException handler then leaves the
                                            // lists partly filled.
                                            signInTaskList.add(new SignTaskInfoImpl(oneResArr.getJSONObject(i)));
                                        }

                                        JSONArray twoResArr = resObj.getJSONArray("TomorrowSignInTaskList");
                                        for (int i = 0; i < twoResArr.length(); i++) {
                                            tomorrowSignInTaskList.add(new SignTaskInfoImpl(twoResArr.getJSONObject(i)));
                                        }

                                        JSONArray threeResArr = resObj.getJSONArray("AfterTomorrowSignInTaskList");
                                        for (int i = 0; i < threeResArr.length(); i++) {
                                            afterTomorrowSignInTaskList.add(new SignTaskInfoImpl(threeResArr.getJSONObject(i)));
                                        }
                                    }

                                } else {
                                    ToastHelper.getInstance().showEmpty("失败 : " + ApiUrls.getCpaSignInListUrl());
                                }

                            } catch (JSONException e) {
                                ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getCpaSignInListUrl());
                            } finally {
                                listener.onLoaded(
                                        signInTaskList,
                                        tomorrowSignInTaskList,
                                        afterTomorrowSignInTaskList
                                );
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getCpaSignInListUrl());
                            listener.onLoaded(
                                    signInTaskList,
                                    tomorrowSignInTaskList,
                                    afterTomorrowSignInTaskList
                            );
                        }
                    });
        } catch (Exception e) {
            listener.onLoaded(
                    signInTaskList,
                    tomorrowSignInTaskList,
                    afterTomorrowSignInTaskList
            );
            ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getCpaSignInListUrl());
        }
    }

    /**
     * Sends one TaskId to the apply-sign-in endpoint and reports a boolean through
     * listener.onFinish. The listener may be null, and every call site checks for that.
     */
    public void applySignTask(int taskId, final SDKManager.ApplySignTaskListener listener) {
        try {
            JSONObject json = buildBaseJson();

            JSONObject reqParam = new JSONObject();

            reqParam.put("TaskId", taskId);
            // The request body is the common envelope with {"TaskId": taskId} nested as BusParam.
            json.put("BusParam", reqParam);

            String payload = encryptRequest(json.toString());

            ApiClient.request(ApiUrls.getApplySignInTaskUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            // Starts false, so both an HTTP failure and a parse failure report
                            // false; only a parsed result with isSuccess true turns it to true.
                            boolean apiCallSuccess = false;
                            if (response.isSuccessful()) {
                                try {
                                    TaskResponseResult result = JsonMapper.fromJson(response.getBody(),
                                            TaskResponseResult.class);
                                    // A null result, such as an empty body, counts as failure
                                    // rather than throwing.
                                    apiCallSuccess = result != null && result.isSuccess();
                                } catch (Exception e) {
                                    ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getApplySignInTaskUrl());
                                }
                            } else {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getApplySignInTaskUrl());
                            }

                            // The listener is called after the toast, once, on every response
                            // path.
                            if (null != listener) {
                                listener.onFinish(apiCallSuccess);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getApplySignInTaskUrl());
                            if (null != listener) {
                                listener.onFinish(false);
                            }
                        }
                    });
        } catch (Exception e) {
            if (null != listener) {
                listener.onFinish(false);
            }
            ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getCpaSignInListUrl());
        }
    }

    /**
     * Identical in request shape and result handling to applySignTask, but posts to the CPA
     * sign-in URL instead.
     */
    public void applySignTaskAlt(int taskId, final SDKManager.ApplySignTaskListener listener) {
        try {
            JSONObject json = buildBaseJson();

            JSONObject reqParam = new JSONObject();

            reqParam.put("TaskId", taskId);
            json.put("BusParam", reqParam);

            String payload = encryptRequest(json.toString());

            ApiClient.request(ApiUrls.getCpaSignInUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            boolean apiCallSuccess = false;
                            if (response.isSuccessful()) {
                                try {
                                    TaskResponseResult result = JsonMapper.fromJson(response.getBody(),
                                            TaskResponseResult.class);
                                    apiCallSuccess = result != null && result.isSuccess();
                                } catch (Exception e) {
                                    ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getCpaSignInUrl());
                                }
                            } else {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getCpaSignInUrl());
                            }

                            if (null != listener) {
                                listener.onFinish(apiCallSuccess);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getCpaSignInUrl());
                            if (null != listener) {
                                listener.onFinish(false);
                            }
                        }
                    });
        } catch (Exception e) {
            if (null != listener) {
                listener.onFinish(false);
            }
            ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getCpaSignInUrl());
        }
    }

    /**
     * Same TaskId request and boolean result as applySignTask, posted to the release-sign-in URL.
     */
    public void applySignTaskRetry(int taskId, final SDKManager.ApplySignTaskListener listener) {
        try {
            JSONObject json = buildBaseJson();

            JSONObject reqParam = new JSONObject();

            reqParam.put("TaskId", taskId);
            json.put("BusParam", reqParam);

            String payload = encryptRequest(json.toString());

            ApiClient.request(ApiUrls.getReleaseSignInTaskUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            boolean apiCallSuccess = false;
                            if (response.isSuccessful()) {
                                try {
                                    TaskResponseResult result = JsonMapper.fromJson(response.getBody(),
                                            TaskResponseResult.class);
                                    apiCallSuccess = result != null && result.isSuccess();
                                } catch (Exception e) {
                                    ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getReleaseSignInTaskUrl());
                                }
                            } else {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getReleaseSignInTaskUrl());
                            }

                            if (null != listener) {
                                listener.onFinish(apiCallSuccess);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getReleaseSignInTaskUrl());
                            if (null != listener) {
                                listener.onFinish(false);
                            }
                        }
                    });
        } catch (Exception e) {
            if (null != listener) {
                listener.onFinish(false);
            }
            ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getCpaSignInUrl());
        }
    }

    /**
     * Loads the user's tasks grouped by review state into three lists (Auditing, Passed, UnPassed)
     * and always calls listener.onLoaded with all three, possibly empty.
     */
    public void getAsoAuditingTaskList(final SDKManager.AsoAuditingTaskListListener listener) {
        final ArrayList auditingTaskList = new ArrayList<>();
        final ArrayList passedTaskList = new ArrayList<>();
        final ArrayList unPassedTaskList = new ArrayList<>();

        try {
            JSONObject requestInfoJson = buildBaseJson();
            String payload = requestInfoJson.toString();
            payload = encryptRequest(payload);

            ApiClient.request(ApiUrls.getMyTaskListUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            if (!response.isSuccessful()) {
                                com.yj.mcsdk.util.ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getMyTaskListUrl());
                                listener.onLoaded(auditingTaskList, passedTaskList, unPassedTaskList);
                                return;
                            }
                            try {
                                TaskResponseResult result = JsonMapper.fromJson(
                                        response.getBody(), TaskResponseResult.class
                                );

                                if (result != null && result.isSuccess()) {
                                    JSONObject resObj = new JSONObject(response.getBody());

                                    // Both the BusParam key and all three group keys must exist
                                    // before anything is parsed; otherwise the lists stay empty
                                    // and no toast is shown.
                                    if (resObj.has("BusParam")) {
                                        JSONObject resObj2 = resObj.getJSONObject("BusParam");
                                        if (resObj2.has("Auditing") && resObj2.has("Passed")
                                                && resObj2.has("UnPassed")) {
                                            // 审核中的任务列表
                                            JSONArray oneResArr = resObj2.getJSONArray("Auditing");
                                            for (int i = 0; i < oneResArr.length(); i++) {
                                                // Every group is wrapped in the same MyTaskInfoImpl
                                                // type; which list an item lands in is the only
                                                // record of its review state.
                                                auditingTaskList.add(new MyTaskInfoImpl(oneResArr.getJSONObject(i)));
                                            }

                                            // 审核通过的任务列表
                                            JSONArray twoResArr = resObj2.getJSONArray("Passed");
                                            for (int i = 0; i < twoResArr.length(); i++) {
                                                passedTaskList.add(new MyTaskInfoImpl(twoResArr.getJSONObject(i)));
                                            }

                                            // 审核未通过的任务列表
                                            JSONArray threeResArr = resObj2.getJSONArray("UnPassed");
                                            for (int i = 0; i < threeResArr.length(); i++) {
                                                unPassedTaskList.add(new MyTaskInfoImpl(threeResArr.getJSONObject(i)));
                                            }
                                        }
                                    }
                                } else {
                                    com.yj.mcsdk.util.ToastHelper.getInstance().showEmpty("失败 : " + result.getMessage());
                                }

                            } catch (Exception e) {
                                com.yj.mcsdk.util.ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getMyTaskListUrl());
                            } finally {
                                listener.onLoaded(auditingTaskList, passedTaskList, unPassedTaskList);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // On a transport failure the listener is called before the toast, the
                            // reverse of the other failure paths in this method.
                            listener.onLoaded(auditingTaskList, passedTaskList, unPassedTaskList);
                            com.yj.mcsdk.util.ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getMyTaskListUrl());
                        }
                    });
        } catch (Exception e) {
            listener.onLoaded(auditingTaskList, passedTaskList, unPassedTaskList);
            com.yj.mcsdk.util.ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getAsoTaskListUrl());
        }
    }

    /**
     * Requests ads for one position and returns the ad list plus an optional ASO task and an
     * optional CPA task through adListener.onLoad; either task may be null.
     */
    public void loadAd(int position, int count, final SDKManager.AdListener adListener) {

        final ArrayList ads = new ArrayList<>();

        // One-element arrays let the anonymous callback store the parsed tasks, since captured
        // local variables must be effectively final.
        final AsoTaskInfoImpl[] asoTaskInfo = new AsoTaskInfoImpl[1];
        final CpaTaskInfoImpl[] cpaTaskInfo = new CpaTaskInfoImpl[1];

        JSONObject requestInfoJson = null;

        try {
            requestInfoJson = buildBaseJson();
            JSONObject busParam = new JSONObject();
            // The request key is spelled Positon and is sent exactly as written.
            busParam.put("Positon", position);
            busParam.put("Count", count);
            requestInfoJson.put("BusParam", busParam);
            String payload = requestInfoJson.toString();
            payload = encryptRequest(payload);

            ApiClient.request(ApiUrls.getAdPullUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            // HTTP failure still calls onLoad with the empty list and two null
                            // tasks.
                            if (!response.isSuccessful()) {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getAdPullUrl());
                                adListener.onLoad(ads, asoTaskInfo[0], cpaTaskInfo[0]);
                                return;
                            }
                            try {
                                TaskResponseResult result = JsonMapper.fromJson(
                                        response.getBody(), TaskResponseResult.class
                                );

                                if (result != null && result.isSuccess()) {
                                    JSONObject resObj = new JSONObject(response.getBody());
                                    if (resObj.has("BusParam")) {
                                        JSONObject resObj2 = resObj.getJSONObject("BusParam");
                                        Log.e("XXXXXXXXXX",resObj2.toString());
                                        // isNull guards against an explicit JSON null for each
                                        // optional section, which has would not catch; each
                                        // section is parsed on its own.
                                        if (resObj2.has("Advertisings") && !resObj2.isNull("Advertisings")) {
                                            JSONArray adArr = resObj2.getJSONArray("Advertisings");
                                            for (int i = 0; i < adArr.length(); i++) {
                                                ads.add(new AdInfoImpl(adArr.getJSONObject(i)));
                                            }
                                        }

                                        if (resObj2.has("AsoTask") && !resObj2.isNull("AsoTask")) {
                                            JSONObject asoTaskObj = resObj2.getJSONObject("AsoTask");
                                            // Only the first slot is used; it stays null when the
                                            // reply has no AsoTask object.
                                            asoTaskInfo[0] = new AsoTaskInfoImpl(asoTaskObj);
                                        }

                                        if (resObj2.has("CpaTask") && !resObj2.isNull("CpaTask")) {
                                            JSONObject cpaTaskObj = resObj2.getJSONObject("CpaTask");
                                            cpaTaskInfo[0] = new CpaTaskInfoImpl(cpaTaskObj);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Unlike the other methods, a parse failure here only prints the
                                // stack trace and shows no toast; the finally block still calls
                                // onLoad with whatever was parsed.
                                e.printStackTrace();
                            } finally {
                                adListener.onLoad(ads, asoTaskInfo[0], cpaTaskInfo[0]);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            adListener.onLoad(ads, asoTaskInfo[0], cpaTaskInfo[0]);
                        }
                    });
        } catch (Exception e) {
            // If building or encrypting the request fails, adListener is never called and no toast
            // is shown, so a caller waiting on onLoad gets no callback on this path.
            e.printStackTrace();
        }
    }

    /**
     * Posts an AdUrl to the ad-prize endpoint and reports success or failure through the optional
     * listener.
     */
    public void reportAd(String adUrl, final SDKManager.ReportAdListener listener) {
        try {
            JSONObject json = buildBaseJson();

            JSONObject reqParam = new JSONObject();

            // adUrl is placed in BusParam as given; a null value would leave the AdUrl key out of
            // the JSON, because JSONObject.put removes a key when the value is null.
            reqParam.put("AdUrl", adUrl);
            json.put("BusParam", reqParam);

            String payload = encryptRequest(json.toString());

            ApiClient.request(ApiUrls.getAdPrizeUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            boolean apiCallSuccess = false;
                            if (response.isSuccessful()) {
                                try {
                                    TaskResponseResult result = JsonMapper.fromJson(response.getBody(),
                                            TaskResponseResult.class);
                                    apiCallSuccess = result != null && result.isSuccess();
                                } catch (Exception e) {
                                    ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getAdPrizeUrl());
                                }
                            } else {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getAdPrizeUrl());
                            }

                            if (null != listener) {
                                listener.onFinish(apiCallSuccess);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getAdPrizeUrl());
                            if (null != listener) {
                                listener.onFinish(false);
                            }
                        }
                    });
        } catch (Exception e) {
            if (null != listener) {
                listener.onFinish(false);
            }
            ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getAdPrizeUrl());
        }
    }

    /**
     * Callback for submitTaskProof; it receives true only when the server reply parses and reports
     * success.
     */
    public interface FinishCallback {
        void onFinish(boolean success);
    }

    /**
     * Submits proof screenshots for one step of a task and reports the outcome through
     * callback.onFinish; callback may be null.
     */
    public void submitTaskProof(int taskId, int boostStep, ArrayList<String> proofImageList, final FinishCallback callback) {
        try {
            JSONObject json = buildBaseJson();

            JSONObject reqParam = new JSONObject();

            reqParam.put("BoostStep", boostStep);
            reqParam.put("TaskId", taskId);

            JSONArray arrays = new JSONArray();

            // A null proofImageList sends an empty ScreenshotPaths array rather than leaving the
            // key out.
            if (proofImageList != null) {
                for (int i = 0; i < proofImageList.size(); i++) {
                    // Putting by index keeps the screenshot paths in list order; for example,
                    // ["a","b"] becomes ["a","b"] at positions 0 and 1.
                    arrays.put(i, proofImageList.get(i));
                }
            }
            reqParam.put("ScreenshotPaths", arrays);
            json.put("BusParam", reqParam);

            String payload = encryptRequest(json.toString());

            // Logs the request JSON before encryption, including the device and user identifiers
            // from buildBaseJson.
            LogUtil.error(json.toString());

            ApiClient.request(ApiUrls.getAsoBoostUrl())
                    .setBody(new PayloadBody(payload))
                    .addHeader("appKey", appKey)
                    .enqueue(new ResponseCallback<String>() {

                        @Override
                        public void onResponse(ApiResponse<String, String> response) {
                            boolean apiCallSuccess = false;
                            if (response.isSuccessful()) {
                                try {
                                    TaskResponseResult result = JsonMapper.fromJson(response.getBody(),
                                            TaskResponseResult.class);
                                    apiCallSuccess = result != null && result.isSuccess();
                                    if (!apiCallSuccess) {
                                        // On a business-level failure the toast shows both the
                                        // server message and its code, which the other methods do
                                        // not do.
                                        ToastHelper.getInstance().showEmpty("失败 : " + result.getMessage() + " " + result.getCode());
                                    }
                                } catch (Exception e) {
                                    ToastHelper.getInstance().showEmpty("失败2:" + ApiUrls.getAsoTaskListUrl());
                                }
                            } else {
                                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getAsoTaskListUrl());
                            }

                            if (null != callback) {
                                callback.onFinish(apiCallSuccess);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastHelper.getInstance().showEmpty("失败3:" + ApiUrls.getAsoTaskListUrl());
                            if (null != callback) {
                                callback.onFinish(false);
                            }
                        }
                    });
        } catch (Exception e) {
            ToastHelper.getInstance().showEmpty("失败4:" + ApiUrls.getAsoTaskListUrl());
            if (null != callback) {
                callback.onFinish(false);
            }
        }
    }

    /**
     * Reads fresh credentials from UserSession on each call, stores them in the shared fields, and
     * encrypts payload with DesUtils. Callers rely on the side effect that appKey is set for the
     * header.
     */
    public String encryptRequest(String payload) {
        appKey = UserSession.getInstance().getAppId();
        secretKey = UserSession.getInstance().getAppKey();
        // The second argument is the first four characters of the app id followed by the last four
        // characters of the app key; for example, "ABCDEFGH" and "12345678" give "ABCD5678".
        // Either string being shorter than four characters makes substring throw, which the
        // callers' catch blocks report as a 失败4 failure.
        String iv = appKey.substring(0, 4) + secretKey.substring(secretKey.length() - 4, secretKey.length());
        return DesUtils.encryptDes(payload, iv);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception is thrown as is; the
        // declared RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
