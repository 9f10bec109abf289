/*
 * Pairs a Runnable with a delay value; run executes the wrapped task through a guarded call and
 * then drops it.
 */
package com.yj.mcsdk.smartrefresh.util;

/**
 * 持有时间的Runnable
 */
public class DelayedRunnable implements Runnable {
    private Runnable delegate;
    public long delayMillis;

    public DelayedRunnable(Runnable delegate, long delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (delegate != null) {
                delegate.run();
                // Cleared only after a normal return, so a delegate that threw stays set and runs
                // again on the next call.
                delegate = null;
            }
        } catch (Throwable throwable) {
            // NoClassDefFoundError is dropped silently; any other Throwable is printed and never
            // rethrown.
            if (!(throwable instanceof NoClassDefFoundError)) {
                throwable.printStackTrace();
            }
        }
    }
}
