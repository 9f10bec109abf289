package com.yj.mcsdk.http;

import com.yj.mcsdk.byte_.request.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录进行中的请求, 按请求的 tag 取消
 */
public class TaskRegistry {
    /**
     * LinkedHashMap keeps insertion order, so matching tasks are cancelled in the order they were
     * added.
     */
    private final Map<Request, Cancellable> tasks = new LinkedHashMap<>();

    public synchronized void add(Request request, Cancellable task) {
        tasks.put(request, task);
    }

    public synchronized void remove(Request request) {
        tasks.remove(request);
    }

    public void cancel(Object tag) {
        // Matches are collected under the lock and cancelled after it is released. A task's
        // cancel() can then call remove() without changing the map during iteration.
        List<Cancellable> matched = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Request, Cancellable> entry : tasks.entrySet()) {
                Object requestTag = entry.getKey().getTag();
                // A null tag matches only requests whose tag is also null.
                if (tag == requestTag || (tag != null && tag.equals(requestTag))) {
                    matched.add(entry.getValue());
                }
            }
        }
        for (Cancellable task : matched) {
            task.cancel();
        }
    }
}
