package com.lanjie.library.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a String that is never null: it starts with [value] ("" by default).
 */
class StringLiveData(value: String = "") : MutableLiveData<String>(value) {

    /**
     * Throws if null was set, so callers can rely on a non-null read.
     */
    override fun getValue(): String = super.getValue()!!
}
