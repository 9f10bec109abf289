/*
 * Runs device initialisation once per login state. When the shared session is not logged in, it
 * sends encrypted device info, stores the returned token and device id, and records the outcome as
 * the logged-in flag. A value is accepted only when it is a non-null true that the base check also
 * passes.
 */
package com.yj.mcsdk.task;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.PayloadBody;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.module.aso.list.detail.task.TaskResponseResult;
import com.yj.mcsdk.util.JsonMapper;
import com.yj.mcsdk.util.LogUtil;
import com.yj.mcsdk.util.ToastHelper;

import org.json.JSONObject;

// 数据初始化
public class DataInitTask extends TaskBase<Boolean, Boolean> {

    @Override
    protected boolean verify(Object input) {
        return verifyBoolean((Boolean) input);
    }

    @Override
    protected Boolean execute(Boolean input, Boolean extra, Task task, StepCallback<Boolean, Boolean> callback) {
        // Skips the network call once an earlier run has succeeded, because the flag is written
        // below; only a first or failed run reaches initData.
        if (UserSession.getInstance().isLoggedIn()) {
            return true;
        }
        boolean success = initData();
        UserSession.getInstance().setLoggedIn(success);
        return success;
    }

    private boolean initData() {
        try {
            // 1.创建设备信息JSON
            String deviceInfoJson = TaskApiClient.getInstance().buildDeviceInfo();
            LogUtil.error(deviceInfoJson);
            // 2.加密请求数据
            String encryptedData = TaskApiClient.getInstance().encryptRequest(deviceInfoJson);

            String appKey = UserSession.getInstance().getAppId();
            // 3.发送请求
            ApiResponse<String, String> response = ApiClient.newRequest(ApiUrls.getInitUrl())
                    .body(new PayloadBody(encryptedData))
                    .param("AppKey", appKey)
                    .tag(ApiUrls.getInitUrl())
                    .execute(String.class, String.class);

            // A null or unsuccessful response falls through to false with no toast. Parse errors,
            // a null code or a missing BusParam field throw and land in the catch, which shows the
            // toast.
            if (response != null && response.isSucceed()) {
                LogUtil.error(response.getResult());
                TaskResponseResult result = JsonMapper.fromJson(response.getResult(), TaskResponseResult.class);
                if (result != null) {
                    if (result.isSuccess()) {
                        JSONObject jsonObject = new JSONObject(response.getResult());
                        JSONObject busParam = jsonObject.getJSONObject("BusParam");
                        // Both values are read with getString, which throws when the key is
                        // absent, so a success reply without them still ends as a failure.
                        String sessionToken = busParam.getString("HasAso");
                        String deviceId = busParam.getString("HasCpa");
                        UserSession.getInstance().setSessionToken(sessionToken);
                        UserSession.getInstance().setDeviceId(deviceId);
                        LogUtil.error(result.toString());
                        return true;
                    }
                    // Code 10003 fails quietly with no toast; any other non-success code shows the
                    // server error toast before returning false.
                    if (result.getCode().equals("10003")) {
                        return false;
                    }
                    ToastHelper.getInstance().show("服务器异常，数据初始化失败，请稍候重试！");
                } else {
                    ToastHelper.getInstance().show("服务器异常，数据初始化失败，请稍候重试！");
                }
            }
        } catch (Exception e) {
            ToastHelper.getInstance().show("服务器异常，数据初始化失败，请稍候重试！");
        }
        return false;
    }

    protected boolean verifyBoolean(Boolean data) {
        return super.verify(data) && data != null && data.booleanValue();
    }

}
