package com.lanjie.library.callback.livedata

/**
 * [UnPeekLiveData] whose value is read as non-null.
 */
open class UnPeekNotNullLiveData<T> : UnPeekLiveData<T>() {

    /**
     * No initial value exists, so reading before any value has been set throws.
     */
    override fun getValue(): T = super.getValue()!!
}
