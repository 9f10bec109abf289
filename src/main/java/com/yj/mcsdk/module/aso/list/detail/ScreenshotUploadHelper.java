/*
 * Tracks the local image picked for each screenshot slot of a task and uploads the images one
 * after another to the file server, collecting the returned URLs. setTaskInfo must run first,
 * because it sizes both lists to one empty entry per screenshot sample and every other method
 * indexes into them. Slots are filled with setScreenshot and checked with allScreenshotsSet.
 * uploadAll then starts a chain in which each successful response starts the upload of the next
 * index. The chain stops at the last slot, at the first unsuccessful response, or after destroy,
 * and callers tell a full run from an early stop by checking allUploaded.
 */
package com.yj.mcsdk.module.aso.list.detail;

import android.text.TextUtils;
import android.util.Log;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.MultipartBody;
import com.yj.mcsdk.byte_.request.ByteRequest;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.http.call.ResponseCallback;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.util.BitmapUtils;
import com.yj.mcsdk.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;

public class ScreenshotUploadHelper {
    public interface FinishCallback {
        void onFinish();
    }
    
    private AsoTaskInfo taskInfo;
    private boolean destroyed;
    
    /**
     * Package-visible and parallel to uploadedUrls: entry i is the local path for slot i, and
     * stays an empty string until an image is chosen.
     */
    ArrayList<String> screenshotPaths = new ArrayList<>();
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    
    void setTaskInfo(AsoTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        // Appends to both lists rather than resizing them, so it expects to be called once per
        // helper.
        for (int i = 0; i < this.taskInfo.getScreenshotSimples().size(); i++) {
            screenshotPaths.add("");
            uploadedUrls.add("");
        }
    }
    
    boolean setScreenshot(int index, final String path) {
        for (int i = 0; i < screenshotPaths.size(); i++) {
            // Rejects a path that another slot already uses, but lets a slot be set again with its
            // own path. With slots ["a.jpg", ""], setScreenshot(1, "a.jpg") shows a
            // duplicate-screenshot toast and returns false, while setScreenshot(0, "a.jpg")
            // returns true.
            if (index != i && path.equals(screenshotPaths.get(i))) {
                ToastHelper.getInstance().show("不能重复添加同一个截图");
                return false;
            }
        }
        
        // index must be within the slots created by setTaskInfo, or ArrayList.set throws.
        screenshotPaths.set(index, path);
        return true;
    }
    
    boolean allScreenshotsSet() {
        // With zero slots the loop never runs and this returns true; allUploaded behaves the same
        // way.
        for (int i = 0; i < screenshotPaths.size(); i++) {
            if (TextUtils.isEmpty(screenshotPaths.get(i))) {
                return false;
            }
        }
        
        return true;
    }
    
    boolean allUploaded() {
        for (int i = 0; i < uploadedUrls.size(); i++) {
            if (TextUtils.isEmpty(uploadedUrls.get(i))) {
                return false;
            }
        }
        
        return true;
    }
    
    ArrayList getUploadedUrls() {
        return uploadedUrls;
    }
    
    void uploadAll(FinishCallback callback) {
        // Clears earlier results so that allUploaded reflects only this run. The chain reads index
        // 0 directly, so at least one slot must exist.
        for (int i = 0; i < uploadedUrls.size(); i++) {
            uploadedUrls.set(i, "");
        }
        
        uploadScreenshot(0, callback);
    }
    
    // Compresses and uploads the screenshot at index, then continues with the next one
    void uploadScreenshot(int index, FinishCallback callback) {
        // One file per app, user, task and slot in the app's files directory, so a rerun
        // overwrites its own earlier compressed copy.
        String compressFile = ActivityTracker.getApplicationContext().getFilesDir().getPath() + "/" + UserSession.getInstance().getAppId() + "_" + UserSession.getInstance().getUserId() + "_" + taskInfo.getId() + "_screenshot" + index + ".jpg";
        
        // If compression fails, the original picked file is uploaded instead and a toast reports
        // the failure.
        if (!BitmapUtils.compressToFile(screenshotPaths.get(index), 480, 800, 80, compressFile)) {
            compressFile = screenshotPaths.get(index);
            ToastHelper.getInstance().showEmpty("压缩失败");
        }
        
        ((ByteRequest) ApiClient.newRequest(ApiUrls.getUploadUrl())
                .setBody(MultipartBody.create()
                        .addFile("file", new File(compressFile))
                        .addParam("ProjectName", "MagicCubeSDK")
                        .addParam("ModuleName", "ASO")
                        .build()
                ))
                .enqueue(new ResponseCallback<String>() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                            final String url = apiResponse.getData().toString();
                            Log.e("test1", ApiUrls.getFileServerUrl() + url);
                            uploadedUrls.set(index, url);
                            // Example with 3 slots: after index 2 succeeds, 2 + 1 >= 3, so
                            // onFinish fires. If index 1 instead gets an unsuccessful response,
                            // onFinish fires with URLs ["u0", "", ""] and allUploaded returns
                            // false.
                            if (index + 1 >= screenshotPaths.size() || destroyed) {
                                if (!destroyed) {
                                    callback.onFinish();
                                }
                            } else {
                                uploadScreenshot(index + 1, callback);
                            }
                        } else if (!destroyed) {
                            callback.onFinish();
                        }
                    }
                    
                    @Override
                    public void onFailure(Exception e) {
                        // A transport failure also ends the chain and reports finish.
                        callback.onFinish();
                    }
                });
    }
    
    void destroy() {
        // An upload already in flight still completes and stores its URL, but no further slot is
        // started and the response path skips onFinish.
        this.destroyed = true;
    }
}
