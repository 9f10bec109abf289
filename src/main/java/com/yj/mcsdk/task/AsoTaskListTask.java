/*
 * A task step that turns a Boolean input into a list of AsoTaskInfo by sending an encrypted base
 * request to the ASO task list URL and wrapping each BusParam entry of a successful reply in an
 * AsoTaskInfoImpl. runStep hands off to loadTaskList, and the step-start hook cancels requests
 * carrying that URL as their tag. Failures show a toast and still return a list.
 */
package com.yj.mcsdk.task;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.AsoTaskInfoImpl;
import com.yj.mcsdk.module.aso.list.detail.task.TaskResponseResult;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.PayloadBody;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.util.JsonMapper;
import com.yj.mcsdk.util.ToastHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AsoTaskListTask
 extends TaskBase<Boolean, ArrayList<AsoTaskInfo>> {



    @Override
    protected ArrayList<AsoTaskInfo> runStep(Boolean isRefresh, ArrayList<AsoTaskInfo> asoTaskInfos,
                                             Task task, StepCallback<Boolean, ArrayList<AsoTaskInfo>> callback) {
        return loadTaskList(isRefresh, asoTaskInfos, task, callback);
    }

    @Override
    protected void onStepStart(Task task, Boolean start, ArrayList<AsoTaskInfo> asoTaskInfos, TaskState state) {
        onTaskLoaded(task, start, asoTaskInfos, state);
    }

    protected void onTaskLoaded(Task task, Boolean start, ArrayList<AsoTaskInfo> asoTaskInfos, TaskState state) {
        super.onStepStart(task, start, asoTaskInfos, state);
        // loadTaskList uses this same URL value as its request tag, so this cancel targets calls
        // made by that method.
        ApiClient.cancel(ApiUrls.getAsoTaskListUrl());
    }

    @Override
    protected boolean isResultValid(ArrayList<AsoTaskInfo> asoTaskInfos) {
        // isListNotEmpty returns true for any input, so an empty list also counts as a valid
        // result.
        return isListNotEmpty(asoTaskInfos);
    }


    protected ArrayList<AsoTaskInfo> loadTaskList(Boolean isRefresh, ArrayList<AsoTaskInfo> result,
                                                  Task task, StepCallback<Boolean, ArrayList<AsoTaskInfo>> callback) {
        // The list is built from the response alone; isRefresh and the incoming result are not
        // read.
        ArrayList<AsoTaskInfo> taskInfoList = new ArrayList<>();
        JSONObject parms = TaskApiClient.getInstance().buildBaseJson();
        String enc = TaskApiClient.getInstance().encryptRequest(parms.toString());
        try {
            final ApiResponse response = ApiClient
                    .request(ApiUrls.getAsoTaskListUrl())
                    .tag(ApiUrls.getAsoTaskListUrl())
                    .body(new PayloadBody(enc))
                    .param("appKey", UserSession.getInstance().getAppId())
                    .execute(String.class, String.class);
            if (response.isSuccessful()) {
                try {
                    TaskResponseResult result1 = JsonMapper.fromJson((String) response.successBody(),
                            TaskResponseResult.class);
                    // The body is parsed twice: once into TaskResponseResult for the success flag,
                    // then as raw JSON for the BusParam array.
                    if ( result1  != null
                              && result1.isSuccess()) {
                        JSONObject jsonObject = new JSONObject((String) response.successBody());
                        JSONArray jsonArray = jsonObject.optJSONArray("BusParam");
                        // If BusParam is missing, optJSONArray returns null and the loop throws;
                        // the catch below then shows the 失败2 toast.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            taskInfoList.add(new AsoTaskInfoImpl(jsonArray.optJSONObject(i)));
                        }
                    } else {
                        ToastHelper.getInstance().showEmpty("失败 : " +  result1 .getMessage());

                    }
                } catch (Exception e) {
                    ToastHelper.getInstance().showEmpty( "失败2:" + ApiUrls.getAsoTaskListUrl());
                }
            } else {
                ToastHelper.getInstance().showEmpty("失败1:" + ApiUrls.getAsoTaskListUrl());
            }
        } catch (Exception e) {
            // Exceptions from building or executing the request are only printed; no toast is
            // shown on this path.
            e.printStackTrace();
        }
        // Every path returns this list: empty after a failure before the loop, or holding the
        // entries added before an exception inside it.
        return taskInfoList;
    }

    protected boolean isListNotEmpty(ArrayList<AsoTaskInfo> asoTaskInfos) {
        return true;
    }
}
