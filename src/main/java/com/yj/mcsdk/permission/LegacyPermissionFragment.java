/*
 * Runs permission requests through a headless framework fragment. createRequest gives each request
 * the next code and records it in pendingRequests, and enqueue adds it to requestQueue.
 * processQueue starts the head only once the fragment is attached, and only while that head is not
 * already requesting. A finished request calls onComplete, which pops it and starts the next, and
 * onRequestPermissionsResult finds the request by its code. The two onAttach overloads are split
 * by API level so attach handling runs once on every platform.
 */
package com.yj.mcsdk.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Headless framework fragment. It owns the request codes, runs queued LegacyPermissionRequests one
 * at a time, and routes results back by request code.
 */
public final class LegacyPermissionFragment extends Fragment {

    /**
     * Codes start at 1 and are unique within one fragment instance.
     */
    private AtomicInteger requestCodeGenerator = new AtomicInteger();
    /**
     * Maps each issued code to its request so results can be routed.
     */
    private ArrayMap<Integer, LegacyPermissionRequest> pendingRequests = new ArrayMap<>();
    private ConcurrentLinkedQueue<LegacyPermissionRequest> requestQueue = new ConcurrentLinkedQueue<>();
    /**
     * Requests queued before attach wait until onAttach runs the queue.
     */
    private boolean attached = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requests enqueued before this point start here.
        attached = true;
        processQueue();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 the framework calls onAttach(Context), whose super call invokes this method.
        // So only older platforms, which never call the Context overload, handle attach here;
        // without the check the queue would be processed twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attached = true;
            processQueue();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained so the queue and the pending requests survive configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for codes this fragment did not issue are ignored.
        LegacyPermissionRequest request = pendingRequests.get(requestCode);
        if (request == null) return;
        request.onPermissionsResult(permissions, grantResults);
    }

    /**
     * Only registers the request so results can be routed to it. It enters the queue once a
     * callback or interceptor is set.
     */
    LegacyPermissionRequest createRequest(String... permissions) {
        int requestCode = requestCodeGenerator.incrementAndGet();
        LegacyPermissionRequest request = new LegacyPermissionRequest(requestCode, this, permissions);
        pendingRequests.put(requestCode, request);
        return request;
    }

    void enqueue(LegacyPermissionRequest request) {
        // The request starts at once only when it is alone in the queue; otherwise it waits for
        // the head's onComplete.
        requestQueue.offer(request);
        processQueue();
    }

    /**
     * Drops the head of the queue, which is the request that just finished, then starts the next
     * one.
     */
    void onComplete() {
        // Must be called by the head request, since whatever is at the head is removed.
        requestQueue.poll();
        processQueue();
    }

    /**
     * Only the head of the queue runs. While it reports requesting, nothing happens. Synchronized
     * so concurrent callers cannot start the head twice.
     */
    private synchronized void processQueue() {
        if (!attached) return;
        if (requestQueue.isEmpty()) return;
        LegacyPermissionRequest request = requestQueue.peek();
        while (request == null && !requestQueue.isEmpty()) {
            requestQueue.poll();
            request = requestQueue.peek();
        }
        if (request == null) return;
        if (request.isRequesting()) return;
        request.requestNext();
    }

    /**
     * 检查是否已有权限。
     */
    boolean isPermissionGranted(String permission) {
        Activity activity = getActivity();
        // Fails immediately when detached rather than answering without an activity.
        if (activity == null) throw new IllegalStateException("This fragment must be attached to an activity.");
        // Below API 23 permissions are granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 权限是否被系统策略撤销。
     */
    boolean isPermissionRevoked(String permission) {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("This fragment must be attached to an activity.");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return activity.getPackageManager().isPermissionRevokedByPolicy(permission, getActivity().getPackageName());
        // Below API 23 nothing is revoked by policy.
        return false;
    }
}
