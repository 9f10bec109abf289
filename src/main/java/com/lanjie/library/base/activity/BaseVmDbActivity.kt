package com.lanjie.library.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.ext.getVmClazz
import com.lanjie.library.manager.NetState
import com.lanjie.library.manager.NetworkStateManager

/**
 * Activity base over data binding: sets the content from [layoutId], creates the ViewModel of the first
 * type argument, then runs [initView] and [createObserver], and hands network changes to
 * [onNetworkStateChanged].
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    // read as properties, and through getMViewModel()/getMDatabind() as the screens call them
    @get:JvmName("vm")
    lateinit var mViewModel: VM

    @get:JvmName("db")
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun onNetworkStateChanged(netState: NetState) {}

    fun getMViewModel() = mViewModel

    fun getMDatabind() = mDatabind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set up before anything else, so initView can use it. Giving it a
        // lifecycle owner lets LiveData used in the layout update the views.
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
        // The ViewModel type comes from the first type argument. It is scoped to this activity and
        // survives rotation.
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        // initView runs before createObserver, so views exist before observers write to them.
        initView(savedInstanceState)
        createObserver()
        NetworkStateManager.register(applicationContext)
        // Observed with this activity as owner, so network updates stop when it is destroyed.
        NetworkStateManager.mNetworkStateCallback.observe(this) { onNetworkStateChanged(it) }
    }
}
