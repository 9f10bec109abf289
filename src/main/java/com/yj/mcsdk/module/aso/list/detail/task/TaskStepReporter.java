/*
 * Sends boost step reports to the server: each request wraps BusParam (step, task id, screenshot
 * paths) in the base JSON from TaskApiClient, encrypts it and posts it to the boost URL with the
 * appKey parameter. pushStep decides whether a report is needed and which step to adopt,
 * releaseTask reports release for a string id, and completeTask reports completion with
 * screenshots. reportSuccess is static and shared by every caller, so it describes only the latest
 * pushStep call.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.PayloadBody;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.util.JsonMapper;
import com.yj.mcsdk.util.LogUtil;

import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 任务进度推送
 */
class TaskStepReporter {

    /**
     * 最近一次上报是否成功
     */
    private static boolean reportSuccess = true;


    /**
     * Reports the release step; a non-numeric id, a failed request or an unsuccessful reply is
     * only logged, not thrown.
     */
    static void releaseTask(String taskId) {
        try {
            TaskResponseResult result = pushStepStatus(Integer.parseInt(taskId), TaskStep.release);
            if (result != null && result.isSuccess()) {
                LogUtil.error(String.format("任务%s释放成功", taskId));
            } else {
                LogUtil.error(String.format("任务%s释放失败", taskId));

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(String.format("任务%s释放失败", taskId));
        }
    }

    static boolean isReportSuccess() {
        return reportSuccess;
    }

    /**
     * 推送任务进度
     */
    static int pushStep(Task task, AsoTaskInfo asoTaskInfo, int workStep, TaskStep taskStep) {
        // Reset first, so early returns and skipped reports count as success.
        reportSuccess = true;
        if (asoTaskInfo == null || task == null || taskStep == null) return workStep;
        // 与服务端记录的进度同步
        if (asoTaskInfo.getCurrentStep() > workStep) {
            workStep = asoTaskInfo.getCurrentStep();
        }
        // 尚未到达该步骤时才上报
        if (workStep < taskStep.value) {
            // Example: with workStep and the server's step both below taskStep.value, a request is
            // sent; if either is already at or past it, nothing is sent and the larger of the two
            // is returned.
            try {
                TaskResponseResult statResult = null;
                statResult = pushStepStatus(asoTaskInfo.getId(), taskStep);
                LogUtil.error("pushResult=" + statResult);
                if (statResult != null && statResult.isSuccess()) {
                    LogUtil.error(String.format("上报状态成功，状态码%s", taskStep.value));
                    workStep = (taskStep.value);
                } else {
                    if (statResult != null)
                        LogUtil.error(String.format("上报状态失败，状态码：%s,错误信息：%s", taskStep.value, statResult.getMessage()));
                    // A failed or missing reply drops progress to the display step, whatever the
                    // synced value was.
                    workStep = (TaskStep.display.value);
                    reportSuccess = false;
                }
            } catch (Exception e) {
                // An exception keeps workStep at its synced value and only clears the flag.
                e.printStackTrace();
                reportSuccess = false;
            }
        }

        LogUtil.error("currentStep=" + workStep);
        return workStep;
    }

    /**
     * 推送任务进度
     */
    @SneakyThrows
    static TaskResponseResult pushStepStatus(int taskId, TaskStep step) {
        // @SneakyThrows lets checked exceptions such as JSONException escape without being
        // declared; both callers in this class catch Exception.
        LogUtil.error(step.toString());

        JSONObject pjo = TaskApiClient.getInstance()
                .buildBaseJson();
        JSONObject json = new JSONObject();
        JSONArray ja1 = new JSONArray();
        json.put("BoostStep", step.value);
        json.put("TaskId", taskId);
        // An empty screenshot list is still sent for plain step reports.
        json.put("ScreenshotPaths", ja1);
        pjo.put("BusParam", json);

        LogUtil.error(pjo.toString());

        String encrypted = TaskApiClient.getInstance().encryptRequest(pjo.toString());

        final String appKey = UserSession.getInstance().getAppId();

        ApiResponse<String, String> result =
                ApiClient.request(ApiUrls.getAsoBoostUrl())
                        .withBody(new PayloadBody(encrypted))
                        .addParameter("appKey", appKey)
                        .url(ApiUrls.getAsoBoostUrl())
                        .send(String.class, String.class);
        // Null means no response or an unsuccessful one; callers treat it as a failed report.
        if (result == null) return null;
        if (result.isSuccessful()) {
            // The reply body is parsed as JSON and mapped onto TaskResponseResult's annotated
            // fields.
            JSONObject resBodyJson = new JSONObject(result.getData());
            return JsonMapper.toObject(resBodyJson, TaskResponseResult.class);
        }

        return null;
    }

    @SneakyThrows
    static TaskResponseResult completeTask(int taskId, List<String> screenshotPaths) {

        JSONObject pjo = TaskApiClient.getInstance()
                .buildBaseJson();
        // Completion reuses the same request shape but carries the complete step and the given
        // screenshot paths.
        JSONArray ja1 = new JSONArray(screenshotPaths);

        JSONObject json = new JSONObject();
        json.put("BoostStep", TaskStep.complete.value);
        json.put("TaskId", taskId);
        json.put("ScreenshotPaths", ja1);

        pjo.put("BusParam", json);

        LogUtil.error(pjo.toString());

        String encrypted = TaskApiClient.getInstance().encryptRequest(pjo.toString());

        final String appKey = UserSession.getInstance().getAppId();
        ApiResponse<String, String> result =
                ApiClient.request(ApiUrls.getAsoBoostUrl())
                        .withBody(new PayloadBody(encrypted))
                        .addParameter("appKey", appKey)
                        .url(ApiUrls.getAsoBoostUrl())
                        .send(String.class, String.class);
        if (result == null) return null;
        if (result.isSuccessful()) {
            JSONObject resBodyJson = new JSONObject(result.getData());
            return JsonMapper.toObject(resBodyJson, TaskResponseResult.class);
        }

        return null;
    }
}
