/*
 * Holds the views of layout fragment_release_managment: two RecyclerViews named infRecycler and
 * titleRecyclerView and a SwipeRefreshLayout. It declares no bindable variables, so it carries
 * only view references for the hosting code to use. Static inflate overloads without a component
 * pass the default component to deprecated twins, which call inflateInternal with the layout id.
 * The bind overloads wrap a view that has already been inflated.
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

public abstract class FragmentReleaseManagmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView titleRecyclerView;

  protected FragmentReleaseManagmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView infRecycler, SwipeRefreshLayout swipeRefresh,
      RecyclerView titleRecyclerView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and set once here, so a binding always refers to the views of the one
    // layout it was built from.
    this.infRecycler = infRecycler;
    this.swipeRefresh = swipeRefresh;
    this.titleRecyclerView = titleRecyclerView;
  }

  @NonNull
  public static FragmentReleaseManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Setting attachToRoot to true adds the view to root; the returned object is the binding, not
    // the parent.
    return ViewDataBinding.<FragmentReleaseManagmentBinding>inflateInternal(inflater, R.layout.fragment_release_managment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so layout parameters from a parent are
    // not applied and the caller attaches the view.
    return ViewDataBinding.<FragmentReleaseManagmentBinding>inflateInternal(inflater, R.layout.fragment_release_managment, null, false, component);
  }

  public static FragmentReleaseManagmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReleaseManagmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_release_managment.
    return (FragmentReleaseManagmentBinding)bind(component, view, R.layout.fragment_release_managment);
  }
}
