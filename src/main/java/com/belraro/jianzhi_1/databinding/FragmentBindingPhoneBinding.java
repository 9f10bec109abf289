/*
 * Declares the typed binding for fragment_binding_phone. It exposes the smsCode view as a final
 * field and holds two bindable variables, a BindingPhoneFragment.ProxyClick and a
 * BindPhoneViewModel. The setters are abstract so the subclass can mark its dirty bits and
 * schedule a rebind when either variable changes. The getters only return the stored fields. The
 * static inflate and bind methods forward to the default component and to ViewDataBinding with
 * R.layout.fragment_binding_phone.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Base binding for fragment_binding_phone: the code button and the click and vm variables.
 */
public abstract class FragmentBindingPhoneBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument; it is the only view given a public field.
   */
  @NonNull
  public final android.widget.TextView smsCode;

  /**
   * Null until setClick is called; the subclass's click handlers skip the call while it is null.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.fragment.account.BindingPhoneFragment.ProxyClick mClick;

  /**
   * Supplies the phone and code LiveData that the two inputs display and write back into.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.account.BindPhoneViewModel mVm;

  protected FragmentBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView smsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smsCode = smsCode;
  }

  /**
   * Subclass setters also raise dirty bits and request a rebind, which assigning the field alone
   * would not do.
   */
  public abstract void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.account.BindingPhoneFragment.ProxyClick click);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.fragment.account.BindingPhoneFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.account.BindPhoneViewModel vm);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.account.BindPhoneViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingPhoneBinding>inflateInternal(inflater, R.layout.fragment_binding_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingPhoneBinding>inflateInternal(inflater, R.layout.fragment_binding_phone, null, false, component);
  }

  @NonNull
  public static FragmentBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindingPhoneBinding)bind(component, view, R.layout.fragment_binding_phone);
  }
}
