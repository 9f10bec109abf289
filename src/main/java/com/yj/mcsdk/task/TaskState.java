package com.yj.mcsdk.task;

import android.util.SparseArray;

/**
 * A state of Task<br/>
 */
// 注意：TaskState对象的数据可能变得不同步，应当尤其注意TaskState的使用场景；
public class TaskState {

    /**
     * Bit flags: STARTED and PAUSED can be set together, while start, complete and release
     * overwrite the whole value.
     */
    private static final int
            STATE_RELEASED = 0, STATE_STARTED = 1, STATE_PAUSED = 2,
            STATE_COMPLETED = (1 << 4);
    public final TaskState self = this;
    private volatile int state = STATE_RELEASED;
    private volatile int currentStep = 0;
    private volatile int size = 0;

    private SparseArray<Object> extras = new SparseArray<Object>();

    synchronized void setCurrentStep(int index) {
        currentStep = index;
    }

    synchronized void setSize(int size) {
        this.size = size;
    }

    /**
     * Pause this Task<br/>
     * 暂停任务<br/>
     */
    public synchronized void pause() {
        // Sets only the paused bit, keeping STARTED, so a paused task still counts as started.
        state |= STATE_PAUSED;
    }

    /**
     * Resume this Task<br/>
     * 恢复任务<br/>
     */
    public synchronized void resume() {
        state &= ~STATE_PAUSED;
    }

    /**
     * Stop this task immediately <br/>
     * 取消任务<br/>
     */
    public synchronized void stop() {
        // Clears only STARTED; a paused flag stays set after stop.
        state &= ~STATE_STARTED;
    }

    /**
     * Start this task.<br/>
     * 开始任务<br/>
     */
    public synchronized void start() {
        // Overwrites every flag, so starting also clears any earlier pause.
        state = STATE_STARTED;
    }

    public synchronized void complete() {
        state = STATE_COMPLETED;
    }

    /**
     * Release this Task<br/>
     * 释放任务<br/>
     */
    public synchronized void release() {
        state = STATE_RELEASED;
    }

    private synchronized boolean hasFlag(int flag) {
        return (flag & state) != 0;
    }

    /**
     * Is this task is paused?<br/>
     * 任务是否被暂停<br/>
     *
     * @return true if paused<br/>
     */
    public synchronized boolean isPaused() {
        return hasFlag(STATE_PAUSED);
    }

    /**
     * Is this task is resumed<br/>
     * 任务是否被恢复<br/>
     *
     * @return true if resume<br/>
     */
    public synchronized boolean isResumed() {
        return !isPaused();
    }

    /**
     * Is this task is started?<br/>
     * 任务是否开始<br/>
     *
     * @return true if started<br/>
     */
    public synchronized boolean isStarted() {
        return hasFlag(STATE_STARTED);
    }

    /**
     * Is this task is stopped<br/>
     * 任务是否取消<br/>
     *
     * @return true if stopped<br/>
     */
    public synchronized boolean isStopped() {
        // A completed or released state has no STARTED bit, so both also read as stopped.
        return !hasFlag(STATE_STARTED);
    }

    /**
     * Is this task is finished.<br/>
     * 任务是否完成<br/>
     *
     * @return true if completed<br/>
     */
    public synchronized boolean isCompleted() {
        return hasFlag(STATE_COMPLETED);
    }

    @Override
    public String toString() {
        return "State{" +
                "state=" + state +
                ", currentStep=" + currentStep +
                "}";
    }

}
