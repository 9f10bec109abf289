package com.lanjie.library.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a Boolean that is never null: it starts with [value] (false by default).
 */
class BooleanLiveData(value: Boolean = false) : MutableLiveData<Boolean>(value) {

    /**
     * Throws if null was set, so callers can rely on a non-null read.
     */
    override fun getValue(): Boolean = super.getValue()!!
}
