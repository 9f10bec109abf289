package com.lanjie.library.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * ViewModel base of every screen. Concrete, so that a screen with no data of its own can use it as is.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
