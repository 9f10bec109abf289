package com.lanjie.library.callback.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for events: an observer only receives the values set after it started observing,
 * never the last value set before (no replay when a screen subscribes again).
 */
open class UnPeekLiveData<T> : MutableLiveData<T>() {

    /** Counts the values set so far; an observer sees only those numbered above its start. */
    private var version = 0

    /**
     * Counted before dispatch, so observers see the new number when super notifies them.
     */
    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        // Compared at each delivery: the replay LiveData makes to a new or restarted observer is
        // dropped unless the value came after observe. Example: version 3 at observe, so value 3
        // is skipped and value 4 is delivered.
        super.observe(owner, Observer<T> { if (version > start) observer.onChanged(it) })
    }
}
