package com.belraro.jianzhi_1.sk.app.base

import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.app.event.AppViewModel
import com.belraro.jianzhi_1.sk.app.event.EventViewModel
import com.lanjie.library.base.fragment.BaseVmDbFragment
import com.lanjie.library.base.viewmodel.BaseViewModel

/**
 * Fragment base of the app: the library's data-binding fragment plus the app-wide ViewModels
 * (read as properties or through getAppViewModel()/getEventViewModel()).
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * The renamed JVM getters keep these properties from clashing with getAppViewModel() and
     * getEventViewModel() below, which would otherwise have the same JVM signatures.
     */
    @get:JvmName("appVm")
    val appViewModel: AppViewModel get() = App.instance.appViewModel

    @get:JvmName("eventVm")
    val eventViewModel: EventViewModel get() = App.instance.eventViewModel

    /**
     * These serve callers that use the getter names.
     */
    fun getAppViewModel() = appViewModel

    fun getEventViewModel() = eventViewModel
}
