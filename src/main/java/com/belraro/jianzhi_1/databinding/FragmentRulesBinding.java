/*
 * Abstract base for fragment_rules that stores one RulesViewModel for the concrete binding to
 * read. setVm is abstract so the subclass can mark its state dirty and schedule a rebind, while
 * getVm only returns the stored value. Instances come from inflate or bind, which all pass this
 * layout resource to the library. The overloads without a component fill in DataBindingUtil's
 * default one.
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
 * Base binding for fragment_rules: the rules text follows the vm variable.
 */
public abstract class FragmentRulesBinding extends ViewDataBinding {
  /**
   * Stays null until setVm is called, and getVm returns null until then.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.task.RulesViewModel mVm;

  protected FragmentRulesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.task.RulesViewModel vm);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.task.RulesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRulesBinding>inflateInternal(inflater, R.layout.fragment_rules, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root itself.
    return ViewDataBinding.<FragmentRulesBinding>inflateInternal(inflater, R.layout.fragment_rules, null, false, component);
  }

  @NonNull
  public static FragmentRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_rules.
    return (FragmentRulesBinding)bind(component, view, R.layout.fragment_rules);
  }
}
