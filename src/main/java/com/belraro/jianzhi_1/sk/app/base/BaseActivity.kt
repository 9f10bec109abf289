package com.belraro.jianzhi_1.sk.app.base

import androidx.databinding.ViewDataBinding
import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.app.event.AppViewModel
import com.belraro.jianzhi_1.sk.app.event.EventViewModel
import com.lanjie.library.base.activity.BaseVmDbActivity
import com.lanjie.library.base.viewmodel.BaseViewModel

/**
 * Activity base of the app: the library's data-binding activity plus the app-wide ViewModels.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Both getters read App.instance on each access, so every activity shares one AppViewModel and
     * one EventViewModel.
     */
    val appViewModel: AppViewModel get() = App.instance.appViewModel

    val eventViewModel: EventViewModel get() = App.instance.eventViewModel
}
