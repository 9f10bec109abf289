package com.yj.mcsdk.byte_.request;

import com.yj.mcsdk.http.Cancellable;
import com.yj.mcsdk.http.call.ApiResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 在工作线程执行的请求; 结果、异常或取消交给回调, 最后总是 onEnd
 */
public class RequestTask<S, F> extends FutureTask<ApiResponse<S, F>> implements Cancellable {
    private final RequestCallback<S, F> callback;

    public RequestTask(final RequestCall<S, F> call, RequestCallback<S, F> callback) {
        super(new Callable<ApiResponse<S, F>>() {
            @Override
            public ApiResponse<S, F> call() throws Exception {
                return call.call();
            }
        });
        this.callback = callback;
    }

    @Override
    public void run() {
        // If cancelled before starting, there is no onStart. FutureTask's cancel already ran done,
        // so onCancel and onEnd still come.
        if (isCancelled()) return;
        callback.onStart();
        super.run();
    }

    @Override
    protected void done() {
        // done runs on the thread that finished the task: the worker, or the one that cancelled
        // it. get() does not block here.
        try {
            callback.onSuccess(get());
        } catch (CancellationException | InterruptedException e) {
            callback.onCancel();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Errors and other Throwables are wrapped, so onFailure always gets an Exception.
            callback.onFailure(cause instanceof Exception ? (Exception) cause : new Exception(cause));
        } finally {
            callback.onEnd();
        }
    }

    @Override
    public void cancel() {
        // true interrupts the worker thread if the request is already running.
        cancel(true);
    }
}
