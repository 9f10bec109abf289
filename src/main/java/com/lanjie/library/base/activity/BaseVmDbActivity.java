package com.lanjie.library.base.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lanjie.library.base.viewmodel.BaseViewModel;
import com.lanjie.library.ext.GetViewModelExtKt;
import com.lanjie.library.manager.NetState;
import com.lanjie.library.manager.NetworkStateManager;

/**
 * Activity base over data binding: sets the content from {@link #layoutId()}, creates the ViewModel of the first
 * type argument, then runs {@link #initView(Bundle)} and {@link #createObserver()}, and hands network changes to
 * {@link #onNetworkStateChanged(NetState)}.
 */
public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity {

    public VM mViewModel;

    public DB mDatabind;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void createObserver() {
    }

    public void onNetworkStateChanged(@NonNull NetState netState) {
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public DB getMDatabind() {
        return mDatabind;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDatabind = DataBindingUtil.setContentView(this, layoutId());
        mDatabind.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(GetViewModelExtKt.<VM>getVmClazz(this));
        initView(savedInstanceState);
        createObserver();
        NetworkStateManager.INSTANCE.register(getApplicationContext());
        NetworkStateManager.INSTANCE.getMNetworkStateCallback().observe(this, this::onNetworkStateChanged);
    }
}
