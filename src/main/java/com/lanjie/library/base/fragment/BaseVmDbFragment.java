package com.lanjie.library.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanjie.library.base.viewmodel.BaseViewModel;
import com.lanjie.library.ext.GetViewModelExtKt;

/**
 * Fragment base over data binding: inflates {@link #layoutId()}, creates the ViewModel of the first type argument,
 * runs {@link #initView(Bundle)}, {@link #createObserver()} and {@link #initData()} once the view exists, and
 * {@link #lazyLoadData()} once, the first time the fragment is shown (resumed): what it observes with the fragment
 * as owner stays observed while the view comes and goes, and is not handed the last value again.
 */
public abstract class BaseVmDbFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {

    public VM mViewModel;

    public DB mDatabind;

    /** True until lazyLoadData has run. */
    private boolean isFirst = true;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void lazyLoadData();

    public void createObserver() {
    }

    public void initData() {
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public DB getMDatabind() {
        return mDatabind;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(GetViewModelExtKt.<VM>getVmClazz(this));
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        return mDatabind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDatabind.setLifecycleOwner(getViewLifecycleOwner());
        initView(savedInstanceState);
        createObserver();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            lazyLoadData();
        }
    }
}
