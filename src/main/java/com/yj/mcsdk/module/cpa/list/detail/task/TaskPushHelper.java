/*
 * Sends task step reports to the CPA boost endpoint and tracks whether the latest one worked. Each
 * request wraps a BusParam object (step value, task id, screenshot paths and identity fields) in
 * TaskApiClient's base JSON, encrypts it, posts it with the session app id as the appKey header
 * and maps the JSON reply to TaskResponseResult. pushStep decides whether a report is needed and
 * returns the new step value; releaseTask reports release (-1), and submitComplete reports
 * complete (7) with details passed in by the caller.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.PayloadBody;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.util.JsonMapper;
import com.yj.mcsdk.util.LogUtil;

import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

class TaskPushHelper {
    /**
     * Static and shared by all callers; pushStep resets it to true on entry, so isPushSuccess
     * reflects only the most recent pushStep.
     */
    private static boolean pushSuccess = true;

    /**
     * 释放任务
     */
    static void releaseTask(String taskIdStr) {
        try {
            // A non-numeric id throws here and is logged as a failed release.
            int taskId = Integer.parseInt(taskIdStr);
            TaskResponseResult pushResult = sendStepRequest(taskId, BoostStep.release);

            if (pushResult != null && pushResult.isSuccess()) {
                LogUtil.error(String.format("任务%s释放成功", taskIdStr));
            }  else {
                LogUtil.error(String.format("任务%s释放失败", taskIdStr));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(String.format("任务%s释放失败", taskIdStr));
        }
    }

    static boolean isPushSuccess() {
        return pushSuccess;
    }

    static int pushStep(Task task, CpaTaskInfo taskInfo, int lastStepValue, BoostStep currentStep) {
        pushSuccess = true;
        if (taskInfo == null || task == null || currentStep == null) {
            return lastStepValue;
        }
        // The step recorded in taskInfo wins when it is higher. With lastStepValue 0, a task at
        // step 2 and currentStep downloadApp (3), 2 < 3, so a request is sent and success returns
        // 3; a task at step 4 sends nothing and returns 4 with the flag still true.
        if (taskInfo.getCurrentStep() > lastStepValue) {
            lastStepValue = taskInfo.getCurrentStep();
        }

        if (lastStepValue < currentStep.value) {
            try {
                TaskResponseResult pushResult = sendStepRequest(taskInfo.getId(), currentStep);
                LogUtil.error("pushResult=" + pushResult);
                if (pushResult != null && pushResult.isSuccess()) {
                    LogUtil.error(String.format("上报状态成功，状态码%s", currentStep.value));
                    lastStepValue = currentStep.value;
                } else {
                    if (pushResult != null) {
                        LogUtil.error(String.format("上报状态失败，状态码：%s,错误信息：%s", currentStep.value, pushResult.getMsg()));
                    }
                    // A rejected or unparsed reply drops the step back to display (1); an
                    // exception instead keeps the earlier value but still clears the flag.
                    lastStepValue = BoostStep.display.value;
                    pushSuccess = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                pushSuccess = false;
            }
        }
        LogUtil.error("currentStep=" + lastStepValue);
        return lastStepValue;
    }

    @SneakyThrows
    static TaskResponseResult sendStepRequest(int taskId, BoostStep step) {
        LogUtil.error(step.toString());
        JSONObject jo = TaskApiClient.getInstance().buildBaseJson();
        JSONObject busJo = new JSONObject();
        JSONArray screenshotPaths = new JSONArray();
        busJo.put("BoostStep", step.value);
        busJo.put("TaskId", taskId);
        busJo.put("ScreenshotPaths", screenshotPaths);
        // Identity fields are sent empty for ordinary step reports; only submitComplete fills
        // them.
        busJo.put("Phone", "");
        busJo.put("IdentityCard", "");
        busJo.put("OtherIdentity", "");
        jo.put("BusParam", busJo);
        LogUtil.error(jo.toString());
        String requestStr = TaskApiClient.getInstance().encryptRequest(jo.toString());
        String appKey = UserSession.getInstance().getAppId();

        ApiResponse resp = ApiClient.<String>request(ApiUrls.getCpaBoostUrl())
                .setBody(new PayloadBody(requestStr))
                .addHeader("appKey", appKey)
                .setUrl(ApiUrls.getCpaBoostUrl())
                .execute(String.class, String.class);
        // Null for a missing or unsuccessful HTTP response, which pushStep treats as a failed
        // push.
        if (resp == null) {
            return null;
        }
        if (resp.isSuccessful()) {
            JSONObject resJo = new JSONObject((String) resp.getBody());
            TaskResponseResult pushResult = JsonMapper.toObject(resJo, TaskResponseResult.class);
            return pushResult;
        }
        return null;
    }

    /**
     * Same request shape as sendStepRequest, but always for complete (7), with screenshot paths
     * and identity values passed in; the path list is wrapped in a JSONArray.
     */
    @SneakyThrows
    static TaskResponseResult submitComplete(int taskId, List<String> screenshotPaths, String phone, String card, String other) {
        JSONObject jo = TaskApiClient.getInstance().buildBaseJson();
        JSONArray screenShots = new JSONArray(screenshotPaths);
        JSONObject busJo = new JSONObject();
        busJo.put("BoostStep", BoostStep.complete.value);
        busJo.put("TaskId", taskId);
        busJo.put("ScreenshotPaths", screenShots);
        busJo.put("Phone", phone);
        busJo.put("IdentityCard", card);
        busJo.put("OtherIdentity", other);
        jo.put("BusParam", busJo);
        LogUtil.error(String.format("submitComplete taskId=%s, step=%s", taskId, BoostStep.complete.value));
        String requestStr = TaskApiClient.getInstance().encryptRequest(jo.toString());
        String appKey = UserSession.getInstance().getAppId();

        ApiResponse resp = ApiClient.<String>request(ApiUrls.getCpaBoostUrl())
                .setBody(new PayloadBody(requestStr))
                .addHeader("appKey", appKey)
                .setUrl(ApiUrls.getCpaBoostUrl())
                .execute(String.class, String.class);
        if (resp == null) {
            return null;
        }
        if (resp.isSuccessful()) {
            JSONObject resJo = new JSONObject((String) resp.getBody());
            TaskResponseResult pushResult = JsonMapper.toObject(resJo, TaskResponseResult.class);
            return pushResult;
        }
        return null;
    }
}
