/*
 * Exposes the views of the fragment_configuration_task layout (two RecyclerViews and a
 * SwipeRefreshLayout) as typed final fields, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_configuration_task. The
 * non-deprecated forms only add DataBindingUtil.getDefaultComponent() as the component, and a
 * subclass fills the fields through the protected constructor.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraro.jianzhi_1.R;

public abstract class FragmentConfigurationTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Receives views the subclass has already looked up, in the order appRecyclerView, recyclerView,
   * swipeRefresh. Both RecyclerViews share a type, so a swapped argument in the subclass would
   * still compile but point each field at the other list.
   */
  protected FragmentConfigurationTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appRecyclerView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appRecyclerView = appRecyclerView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentConfigurationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers with no custom DataBindingComponent get the same
    // result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentConfigurationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationTaskBinding>inflateInternal(inflater, R.layout.fragment_configuration_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentConfigurationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any container until the caller adds it.
    return ViewDataBinding.<FragmentConfigurationTaskBinding>inflateInternal(inflater, R.layout.fragment_configuration_task, null, false, component);
  }

  public static FragmentConfigurationTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentConfigurationTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id, and the cast assumes the view was
    // inflated from fragment_configuration_task.
    return (FragmentConfigurationTaskBinding)bind(component, view, R.layout.fragment_configuration_task);
  }
}
