/*
 * Holds the views of layout fragment_rebate_order: two radio buttons named jd and pdd, their
 * RadioGroup and a RecyclerView. It also has two bindable variables, a RebateOrderViewModel and a
 * click handler. The views are handed in by the subclass constructor and stay fixed. The variables
 * are set through abstract setters whose effect on the views belongs to the subclass. Static
 * inflate and bind factories build instances from the fragment_rebate_order layout, using the
 * default component when none is given.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.mine.RebateOrderFragment;
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.RebateOrderViewModel;

public abstract class FragmentRebateOrderBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton jd;

  @NonNull
  public final RadioButton pdd;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RadioGroup tabGroup;

  @Bindable
  protected RebateOrderViewModel mVm;

  @Bindable
  protected RebateOrderFragment.ProxyClick mClick;

  protected FragmentRebateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton jd, RadioButton pdd, RecyclerView recyclerview, RadioGroup tabGroup) {
    // The subclass locates each view in the inflated layout; this constructor only stores the
    // references in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.jd = jd;
    this.pdd = pdd;
    this.recyclerview = recyclerview;
    this.tabGroup = tabGroup;
  }

  /**
   * Whether assigning vm triggers a rebind depends on the subclass implementation; getVm simply
   * returns the field, which is null until set.
   */
  public abstract void setVm(@Nullable RebateOrderViewModel Vm);

  @Nullable
  public RebateOrderViewModel getVm() {
    return mVm;
  }

  /**
   * The click handler follows the same rule as vm: the abstract setter decides about rebinding,
   * and the getter returns the raw field.
   */
  public abstract void setClick(@Nullable RebateOrderFragment.ProxyClick Click);

  @Nullable
  public RebateOrderFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentRebateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRebateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentRebateOrderBinding>inflateInternal(inflater, R.layout.fragment_rebate_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRebateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRebateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached view, which the caller must attach.
    return ViewDataBinding.<FragmentRebateOrderBinding>inflateInternal(inflater, R.layout.fragment_rebate_order, null, false, component);
  }

  public static FragmentRebateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRebateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_rebate_order.
    return (FragmentRebateOrderBinding)bind(component, view, R.layout.fragment_rebate_order);
  }
}
