/*
 * Runs network requests either in the background on the configured work executor or directly on
 * the calling thread. The submit methods put a RequestCall or ByteRequestCall and a
 * CallbackDispatcher into a RequestTask. They register that task in a TaskRegistry under the
 * request object and then hand it to the executor. The dispatcher reposts every callback event to
 * the main executor and removes the registry entry when the task ends. The create methods skip the
 * registry and callbacks and return the ApiResponse directly, and cancel passes a tag on to the
 * registry's cancel.
 */
package com.yj.mcsdk.byte_.request;

import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.Cancellable;
import com.yj.mcsdk.http.TaskRegistry;
import com.yj.mcsdk.http.call.ApiResponse;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public class RequestManager {
    /**
     * Lazily built singleton; the work executor is read from ApiClient's config once, when the
     * first getInstance call constructs it.
     */
    private static RequestManager instance;

    public static RequestManager getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    private final Executor executor;
    private final TaskRegistry taskRegistry;

    private RequestManager() {
        this.executor = ApiClient.getConfig().getWorkExecutor();
        this.taskRegistry = new TaskRegistry();
    }

    /**
     * The success and failure Types for the call are read from the caller's callback before the
     * task is built; the returned task doubles as the Cancellable.
     */
    public <S, F> Cancellable submitRequest(final Request request, RequestCallback<S, F> callback) {
        RequestTask task = new RequestTask<>(new RequestCall<>(request, callback.getSuccessType(), callback.getFailureType()), new CallbackDispatcher<S, F>(callback) {
            @Override
            public void onEnd() {
                // super.onEnd posts the caller's onEnd to the main executor; the registry entry is
                // then dropped so the registry stops holding a finished task.
                super.onEnd();
                taskRegistry.remove(request);
            }
        });
        // Added before execute so that a cancel arriving right after submit can already find the
        // task.
        taskRegistry.add(request, task);
        executor.execute(task);
        return task;
    }

    /**
     * Executes on the calling thread and never enters the registry, so cancel cannot reach it.
     */
    public <S, F> ApiResponse<S, F> createRequest(Request request, Type success, Type error) {
        return new RequestCall<>(request, success, error).execute();
    }

    /**
     * Same flow as submitRequest, except that it wraps a ByteRequestCall for a ByteRequest.
     */
    public <S, F> Cancellable submitByteRequest(final ByteRequest request, RequestCallback<S, F> callback) {
        RequestTask task = new RequestTask<>(new ByteRequestCall<>(request, callback.getSuccessType(), callback.getFailureType()), new CallbackDispatcher<S, F>(callback) {
            @Override
            public void onEnd() {
                super.onEnd();
                taskRegistry.remove(request);
            }
        });
        taskRegistry.add(request, task);
        executor.execute(task);
        return task;
    }

    public <S, F> ApiResponse<S, F> createByteRequest(ByteRequest request, Type success, Type error) {
        return new ByteRequestCall<>(request, success, error).execute();
    }

    public void cancel(Object tag) {
        taskRegistry.cancel(tag);
    }

    /**
     * Reposts every lifecycle event of the wrapped callback onto the main executor captured at
     * construction, while the Type getters answer directly.
     */
    private static class CallbackDispatcher<S, F> extends RequestCallback<S, F> {
        private final RequestCallback<S, F> callback;
        private final Executor mainExecutor;

        CallbackDispatcher(RequestCallback<S, F> callback) {
            this.callback = callback;
            this.mainExecutor = ApiClient.getConfig().getMainExecutor();
        }

        @Override
        public Type getSuccessType() {
            return callback.getSuccessType();
        }

        @Override
        public Type getFailureType() {
            return callback.getFailureType();
        }

        @Override
        public void onStart() {
            // A null wrapped callback turns each event into a no-op instead of posting work.
            if (callback == null) return;
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }

        @Override
        public void onSuccess(final ApiResponse<S, F> response) {
            if (callback == null) return;
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }

        @Override
        public void onFailure(final Exception error) {
            if (callback == null) return;
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(error);
                }
            });
        }

        @Override
        public void onCancel() {
            if (callback == null) return;
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }

        @Override
        public void onEnd() {
            if (callback == null) return;
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onEnd();
                }
            });
        }

    }
}
