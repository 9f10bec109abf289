package com.lanjie.library.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanjie.library.base.viewmodel.BaseViewModel
import com.lanjie.library.ext.getVmClazz

/**
 * Fragment base over data binding: inflates [layoutId], creates the ViewModel of the first type argument,
 * runs [initView], [createObserver] and [initData] once the view exists, and [lazyLoadData] the first time
 * the fragment is shown (resumed) with that view: a view created again, on return to the screen, loads its
 * data again.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    // read as properties, and through getMViewModel()/getMDatabind() as the screens call them
    @get:JvmName("vm")
    lateinit var mViewModel: VM

    /**
     * Renamed getter: Kotlin's own getMDatabind would clash on the JVM with the getMDatabind
     * function below.
     */
    @get:JvmName("db")
    lateinit var mDatabind: DB

    /** True until lazyLoadData has run for the current view. */
    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    open fun createObserver() {}

    open fun initData() {}

    fun getMViewModel() = mViewModel

    fun getMDatabind() = mDatabind

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the fragment, not its view, so the same ViewModel outlives a view destroyed
        // and recreated on return to the screen.
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each view, so a view recreated after back navigation gets lazyLoadData again
        // on its next resume.
        isFirst = true
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating a destroyed
        // view.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
