/*
 * Holds the views of fragment_release_task_main: a CardView, a menu LinearLayout, a RecyclerView,
 * a toolbar held as a plain View, and a money TextView. It also has one bindable click handler.
 * Views are set once by the subclass constructor, and the handler goes through an abstract setter
 * and a plain getter. Static inflate and bind factories build instances from the
 * fragment_release_task_main layout, with overloads that lack a component passing the default one.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment;

public abstract class FragmentReleaseTaskMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The toolbar is typed as a plain View, so callers need a cast to use methods of its actual
   * class.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvMoney;

  @Bindable
  protected ReleaseTaskMainFragment.ProxyClick mClick;

  protected FragmentReleaseTaskMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardLayout, LinearLayout menuLayout, RecyclerView recyclerview,
      View toolbar, TextView tvMoney) {
    // _localFieldCount is forwarded to ViewDataBinding as the count of observable fields the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.menuLayout = menuLayout;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tvMoney = tvMoney;
  }

  /**
   * The subclass decides whether setting the handler triggers a rebind; getClick returns null
   * until a handler is set.
   */
  public abstract void setClick(@Nullable ReleaseTaskMainFragment.ProxyClick Click);

  @Nullable
  public ReleaseTaskMainFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentReleaseTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; the binding is returned either way.
    return ViewDataBinding.<FragmentReleaseTaskMainBinding>inflateInternal(inflater, R.layout.fragment_release_task_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view that the caller must attach.
    return ViewDataBinding.<FragmentReleaseTaskMainBinding>inflateInternal(inflater, R.layout.fragment_release_task_main, null, false, component);
  }

  public static FragmentReleaseTaskMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReleaseTaskMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_release_task_main.
    return (FragmentReleaseTaskMainBinding)bind(component, view, R.layout.fragment_release_task_main);
  }
}
