/*
 * Exposes the RecyclerView and SwipeRefreshLayout of the fragment_tudi_log layout as typed fields,
 * with no bindable variables. The static inflate and bind overloads all resolve to ViewDataBinding
 * calls with the fragment_tudi_log layout id. The shorter ones supply the default binding
 * component. FragmentTudiLogBindingImpl finds the concrete views and passes them to the
 * constructor.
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

public abstract class FragmentTudiLogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass resolves both views before calling this, and the fields are final, so they cannot
   * be swapped later.
   */
  protected FragmentTudiLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * With attachToRoot true the inflated tree becomes a child of root; with false, root is used
   * only for layout parameters.
   */
  @NonNull
  public static FragmentTudiLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTudiLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTudiLogBinding>inflateInternal(inflater, R.layout.fragment_tudi_log, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTudiLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root view stays unattached until the caller adds
   * it.
   */
  @NonNull
  @Deprecated
  public static FragmentTudiLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTudiLogBinding>inflateInternal(inflater, R.layout.fragment_tudi_log, null, false, component);
  }

  /**
   * Binds to an existing view inflated from fragment_tudi_log instead of creating a new hierarchy.
   */
  @NonNull
  public static FragmentTudiLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTudiLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTudiLogBinding)bind(component, view, R.layout.fragment_tudi_log);
  }
}
