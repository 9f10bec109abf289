/*
 * Abstract binding for the item_activity layout: it holds the three text views of an inflated row
 * as public fields and the bound ActivityListInfo, and offers factories that inflate the layout or
 * attach to an existing view. Each factory without a component passes DataBindingUtil's default
 * component to its deprecated twin, which calls ViewDataBinding with R.layout.item_activity.
 * setItem is abstract and left to the concrete subclass, while getItem only reads the protected
 * field.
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
 * Binding for item_activity; the bound activity item is available through getItem and setItem.
 */
public abstract class ItemActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView inserttime;

  @NonNull
  public final android.widget.TextView integral;

  @NonNull
  public final android.widget.TextView sremark;

  /**
   * Stays null until setItem runs, so getItem returns null for a freshly inflated row.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.data.bean.ActivityListInfo mItem;

  protected ItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView inserttime,
      android.widget.TextView integral,
      android.widget.TextView sremark) {
    // The view fields are final, so this constructor is the only place they are set, after the
    // superclass has taken the root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.inserttime = inserttime;
    this.integral = integral;
    this.sremark = sremark;
  }

  public abstract void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.ActivityListInfo item);

  @Nullable
  public com.belraro.jianzhi_1.sk.data.bean.ActivityListInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent until
    // the caller adds it to a container.
    return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, null, false, component);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind to this type, which holds only for the root
    // of an item_activity layout.
    return (ItemActivityBinding)bind(component, view, R.layout.item_activity);
  }
}
