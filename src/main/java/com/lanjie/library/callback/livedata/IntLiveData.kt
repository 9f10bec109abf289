package com.lanjie.library.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of an Int that is never null: it starts with [value] (0 by default).
 */
class IntLiveData(value: Int = 0) : MutableLiveData<Int>(value) {

    /**
     * Throws if null was set, so callers can rely on a non-null read.
     */
    override fun getValue(): Int = super.getValue()!!
}
