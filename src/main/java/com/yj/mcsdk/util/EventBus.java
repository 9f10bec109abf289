/*
 * Matches posted values to listeners by string key and runs every listener on the main thread. A
 * listener runs inline when the poster is already on the main thread; otherwise it is queued on a
 * main-looper Handler. One lock on the instance guards both the subscription lists and the last
 * value per key. post copies the list under that lock and delivers outside it. unregister flips
 * each matching Subscription's active flag, so deliveries already queued for it are dropped when
 * they run.
 */
package com.yj.mcsdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进程内按键名分发的事件总线. 事件在主线程送达; 每个键保留最后一个值, observeSticky 订阅时立即收到它.
 * 订阅可 bind 到一个宿主, unregister(宿主) 时一并移除. 各页面用了不同的方法名, 含义相同.
 */
public class EventBus {

    public interface EventListener<T> {
        void onEvent(T data);
    }

    private static final EventBus INSTANCE = new EventBus();

    /**
     * Built with the main looper, so queued deliveries run on the main thread whichever thread
     * posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A key's list stays in the map once created, even after unregister empties it.
     */
    private final Map<String, List<Subscription>> subscriptions = new HashMap<>();
    /**
     * containsKey, not a null check, tells a key never posted apart from one posted with null.
     */
    private final Map<String, Object> lastValues = new HashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    /**
     * 订阅键名 key 的事件; type 只表示事件类型, 不参与分发
     */
    public <T> Subscription subscribe(String key, Object type, EventListener<T> listener) {
        // The type argument is ignored, so two listeners expecting different types under one key
        // both receive every value.
        Subscription subscription = new Subscription(key, listener);
        synchronized (this) {
            List<Subscription> list = subscriptions.get(key);
            if (list == null) {
                list = new ArrayList<>();
                subscriptions.put(key, list);
            }
            list.add(subscription);
        }
        return subscription;
    }

    /**
     * 订阅并立即收到该键最后一次发送的值(如有)
     */
    public <T> Subscription observeSticky(String key, Object type, EventListener<T> listener) {
        Subscription subscription = subscribe(key, type, listener);
        synchronized (this) {
            if (lastValues.containsKey(key)) {
                // On the main thread the last value is delivered inline while the lock is still
                // held; from any other thread it is queued.
                deliver(subscription, lastValues.get(key));
            }
        }
        return subscription;
    }

    public <T> Subscription observe(String key, Object type, EventListener<T> listener) {
        return subscribe(key, type, listener);
    }

    public <T> Subscription observeType(String key, Object type, EventListener<T> listener) {
        return subscribe(key, type, listener);
    }

    public <T> Subscription subscribeForType(String key, Object type, EventListener<T> listener) {
        return subscribe(key, type, listener);
    }

    public <T> Subscription subscribeWithData(String key, Object type, EventListener<T> listener) {
        return subscribe(key, type, listener);
    }

    public <T> Subscription register(String key, Object type, EventListener<T> listener) {
        return subscribe(key, type, listener);
    }

    /**
     * 发送事件给该键的所有订阅者, 并保留为该键的最后一个值
     */
    public void post(String key, Object value) {
        List<Subscription> targets;
        synchronized (this) {
            // The value is kept even when nobody listens, so a later observeSticky still gets it.
            lastValues.put(key, value);
            List<Subscription> list = subscriptions.get(key);
            // A copy, so listeners may subscribe or unregister during delivery without disturbing
            // the loop, and delivery runs outside the lock.
            targets = list == null ? new ArrayList<Subscription>() : new ArrayList<>(list);
        }
        for (Subscription subscription : targets) {
            deliver(subscription, value);
        }
    }

    public void put(String key, Object value) {
        // put and postSticky behave exactly as post does, since every post is kept as sticky.
        post(key, value);
    }

    public void postSticky(String key, Object value) {
        post(key, value);
    }

    /**
     * 移除绑定到 owner 的全部订阅
     */
    public synchronized void unregister(Object owner) {
        // Owners are matched by identity. unregister(null) removes every subscription never bound,
        // because their owner is null.
        for (List<Subscription> list : subscriptions.values()) {
            // Walking backwards lets remove(i) drop entries without skipping the one that slides
            // into place.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).owner == owner) {
                    // Cleared before removal, so deliveries already queued on the main handler are
                    // dropped when they run.
                    list.get(i).active = false;
                    list.remove(i);
                }
            }
        }
    }

    public void unsubscribe(Object owner) {
        unregister(owner);
    }

    public void unbind(Object owner) {
        unregister(owner);
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Subscription subscription, final Object value) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it was created.
                if (subscription.active) {
                    ((EventListener<Object>) subscription.listener).onEvent(value);
                }
            }
        };
        // On the main thread the listener runs before post returns; from another thread it runs
        // later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static class Subscription {
        final String key;
        final EventListener<?> listener;
        volatile Object owner;
        /**
         * Starts true; only unregister turns it off, and nothing turns it back on.
         */
        volatile boolean active = true;

        Subscription(String key, EventListener<?> listener) {
            this.key = key;
            this.listener = listener;
        }

        /**
         * Returns the same Subscription, so binding can follow subscribe in one expression; a
         * later bind replaces the owner.
         */
        public Subscription bind(Object owner) {
            this.owner = owner;
            return this;
        }

        public Subscription bindTo(Object owner) {
            return bind(owner);
        }

        public Subscription bindLifecycle(Object owner) {
            return bind(owner);
        }
    }
}
