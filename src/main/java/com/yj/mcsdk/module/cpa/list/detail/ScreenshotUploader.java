/*
 * Keeps one screenshot slot per required image of a CPA task and uploads the slots one after
 * another to the file server. setTaskInfo must be called first, because it creates the empty slots
 * in screenshotPaths and uploadedUrls. setScreenshot fills slots, and the two has-methods report
 * whether any slot is still empty. uploadAll clears the results and starts a chain in which each
 * successful upload's callback uploads the next position. destroy stops the chain, and the final
 * callback, when a response arrives; onFailure still calls back.
 */
package com.yj.mcsdk.module.cpa.list.detail;

import android.text.TextUtils;
import android.util.Log;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.module.aso.list.detail.ScreenshotUploadHelper;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.MultipartBody;
import com.yj.mcsdk.byte_.request.ByteRequest;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.http.call.ResponseCallback;
import com.yj.mcsdk.util.BitmapUtils;
import com.yj.mcsdk.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class ScreenshotUploader {

    private CpaTaskInfo taskInfo;
    /**
     * One entry per required image, parallel to uploadedUrls; an empty string marks a slot with no
     * screenshot chosen yet.
     */
    ArrayList<String> screenshotPaths = new ArrayList();
    //文件服务器返回的路径(相对路径)
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    private boolean destroyed;
    private JSONArray screenshotArray;

    /**
     * Each call appends slots: calling it twice for a task with three required images leaves six
     * empty slots in each list.
     */
    void setTaskInfo(CpaTaskInfo taskInfo) {
        this.taskInfo = taskInfo;

        for (int i = 0; i < this.taskInfo.getCpaTaskSubmitStepsImageUrls().size(); i++) {
            screenshotPaths.add("");
            uploadedUrls.add("");
        }
    }

    /**
     * Rejects a path already used at another position, with a toast. Re-setting the same path at
     * the same position is allowed, so choosing it again for position 1 succeeds.
     */
    boolean setScreenshot(int position, String path) {
        for (int i = 0; i < screenshotPaths.size(); i++) {
            if (position != i && path.equals(screenshotPaths.get(i))) {
                ToastHelper.getInstance().show("不能重复添加同一个截图");
                return false;
            }
        }
        screenshotPaths.set(position, path);
        return true;
    }

    /**
     * Returns true when there are no slots at all.
     */
    boolean hasAllScreenshots() {
        for (int i = 0; i < screenshotPaths.size(); i++) {
            if(TextUtils.isEmpty(screenshotPaths.get(i))) {
                return false;
            }
        }

        return true;
    }

    boolean hasAllUploaded() {
        for (int i = 0; i < uploadedUrls.size(); i++) {
            if(TextUtils.isEmpty(uploadedUrls.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the live list, so later uploads change what the caller holds.
     */
    ArrayList getUploadedUrls() {
        return uploadedUrls;
    }

    /**
     * Clearing first makes hasAllUploaded return false until the chain has written every slot
     * again.
     */
    void uploadAll(ScreenshotUploadHelper.FinishCallback callback) {
        for (int i = 0; i < uploadedUrls.size(); i++) {
            uploadedUrls.set(i, "");
        }
        uploadScreenshot(0, callback);
    }

    void uploadScreenshot(final int position, final ScreenshotUploadHelper.FinishCallback callback) {

        //压缩后的截图保存路径,压缩失败时上传原图
        String savedPath = com.yj.mcsdk.manager.ActivityTracker.getApplicationContext().getFilesDir().getPath() + "/"
                + UserSession.getInstance().getAppId() + "_"
                + UserSession.getInstance().getUserId() + "_"
                + taskInfo.getId() + "_screenshot" + position + ".jpg";
        if(!BitmapUtils.compressToFile(screenshotPaths.get(position), 480, 800, 80, savedPath)) {
            savedPath = screenshotPaths.get(position);
            ToastHelper.getInstance().showEmpty("压缩失败");
        }
        File f = new File(savedPath);

        // Multipart body: the image under "file" plus fixed ProjectName and ModuleName fields.
        ByteRequest requestBuilder = ApiClient
                .send(ApiUrls.getUploadUrl())
                .body(MultipartBody.builder()
                        .addFile("file", f)
                        .addField("ProjectName","MagicCubeSDK")
                        .addField("ModuleName","CPA")
                        .build());
        requestBuilder.enqueue(new ResponseCallback<String>() {
            @Override
            public void onResponse(ApiResponse response) {

                if (response.isSuccess() && response.getData() != null) {
                    String temp = response.getData().toString();
                    Log.e("test1", ApiUrls.getFileServerUrl() + temp);
                    // The server's data string is stored as the relative path for this slot.
                    uploadedUrls.set(position, temp);

                    // With three slots, a success at position 2 fails the size test and calls
                    // onFinish, so the callback runs once per chain.
                    if (position + 1 < screenshotPaths.size() && !destroyed) {
                        uploadScreenshot(position + 1, callback);
                    } else {
                        if (destroyed) {
                            return;
                        }

                        callback.onFinish();
                    }
                } else {
                    // A rejected response ends the chain early. Earlier slots keep their paths and
                    // the rest stay empty, so hasAllUploaded tells the caller the upload was
                    // incomplete.
                    if (destroyed) {
                        return;
                    }

                    callback.onFinish();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Unlike the response paths, this runs even after destroy.
                callback.onFinish();
            }
        });
    }

    void destroy() {
        destroyed = true;
    }

    public interface FinishCallback {
        void onFinish();
    }
}
