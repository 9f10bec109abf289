/*
 * Retained fragment that runs runtime permission requests one at a time and routes the system's
 * answers back to them. createRequest gives each request a code and records it so
 * onRequestPermissionsResult can find it by that code, and enqueueRequest adds the request to a
 * queue. processQueue starts the head request only while the fragment is attached and only if that
 * head is not already requesting. onComplete drops the head and starts the next one. Requests
 * queued before attachment wait until onAttach runs.
 */
package com.yj.mcsdk.permission;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class PermissionFragment extends Fragment {

    /**
     * The counter is incremented before it is read, so with the initial value 1 the first code
     * handed out is 2. Values of 60000 or more are returned as 1.
     */
    private int nextRequestCode() {
        requestCounter++;
        return requestCounter >= 60000 ? 1 : requestCounter;
    }

    private int requestCounter = 1;

    /**
     * Maps a request code to its request and is looked up when the system delivers results.
     */
    private ArrayMap<Integer, PermissionRequest> pendingRequests = new ArrayMap<Integer, PermissionRequest>();
    private ConcurrentLinkedQueue<PermissionRequest> requestQueue = new ConcurrentLinkedQueue<>();

    // true when PermissionFragment is attached to an activity.
    private boolean attached = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
        processQueue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the queue, pending map and counter when the activity is
        // recreated instead of losing them.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A code that did not come from createRequest finds no entry and the result is ignored.
        PermissionRequest state = pendingRequests.get(requestCode);

        if (state == null) {
            return;
        }
        state.onPermissionsResult(permissions, grantResults);
    }

    PermissionRequest createRequest(String... permissions) {
        int requestCode = nextRequestCode();
        PermissionRequest request = new PermissionRequest(requestCode, this, permissions);
        pendingRequests.put(requestCode, request);
        return request;
    }

    void enqueueRequest(PermissionRequest request) {
        requestQueue.offer(request);
        processQueue();
    }

    /**
     * Removes whatever is at the head of the queue, so call it only once the head request has
     * finished; otherwise a waiting request would be dropped.
     */
    void onComplete() {
        requestQueue.poll();
        processQueue();
    }


    /**
     * Synchronized so that concurrent enqueue and completion calls cannot both start the head
     * request. The isRequesting check keeps a running request from being started again.
     */
    private synchronized void processQueue() {
        if (!attached) {
            return;
        }
        if (requestQueue.isEmpty()) {
            return;
        }
        PermissionRequest request = requestQueue.peek();
        while (request == null && !requestQueue.isEmpty()) {
            requestQueue.poll();
            request = requestQueue.peek();
        }
        if (request == null) {
            return;
        }
        if (request.isRequesting()) {
            return;
        }
        request.requestNext();
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionGranted(String permission) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            throw new IllegalStateException("This fragment must be attached to an activity.");
        }

        // Before API 23, permissions are granted at install time, so the answer there is always
        // true.
        return Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionRevoked(String permission) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            throw new IllegalStateException("This fragment must be attached to an activity.");
        }

        // Revocation by policy only exists from API 23, so older versions report false.
        return Build.VERSION.SDK_INT >= 23 && activity.getPackageManager().isPermissionRevokedByPolicy(permission, getActivity().getPackageName());

    }
}
