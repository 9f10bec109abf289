/*
 * Holds the views of fragment_release_task: a title TextView and two RecyclerViews named
 * choseRecyclerView and qrRecyclerView. It also holds four bindable variables: a click handler,
 * two URL strings and a ReleaseTaskViewModel. Each variable has a protected field, an abstract
 * setter left to the subclass and a getter that returns the field as it stands. The static inflate
 * and bind factories create instances from the fragment_release_task layout, passing the default
 * component when none is supplied.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskFragment;
import com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel;

public abstract class FragmentReleaseTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final RecyclerView choseRecyclerView;

  @NonNull
  public final RecyclerView qrRecyclerView;

  @Bindable
  protected ReleaseTaskFragment.ProxyClick mClick;

  /**
   * Both URL fields may be null; nothing here checks or changes the strings, and they are kept
   * exactly as passed to the subclass setters.
   */
  @Bindable
  protected String mSelectUrl;

  @Bindable
  protected String mQrUrl;

  @Bindable
  protected ReleaseTaskViewModel mVm;

  protected FragmentReleaseTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonTitle, RecyclerView choseRecyclerView, RecyclerView qrRecyclerView) {
    // The three views are fixed at construction; only the four variables can change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTitle = buttonTitle;
    this.choseRecyclerView = choseRecyclerView;
    this.qrRecyclerView = qrRecyclerView;
  }

  public abstract void setClick(@Nullable ReleaseTaskFragment.ProxyClick Click);

  @Nullable
  public ReleaseTaskFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * A null URL is accepted; how the views treat it depends on the subclass.
   */
  public abstract void setSelectUrl(@Nullable String SelectUrl);

  @Nullable
  public String getSelectUrl() {
    return mSelectUrl;
  }

  public abstract void setQrUrl(@Nullable String qrUrl);

  @Nullable
  public String getQrUrl() {
    return mQrUrl;
  }

  /**
   * The view model reference is only stored by the subclass's setter, so getVm returns null until
   * setVm is called.
   */
  public abstract void setVm(@Nullable ReleaseTaskViewModel Vm);

  @Nullable
  public ReleaseTaskViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view joins root, and the binding is returned in both cases.
    return ViewDataBinding.<FragmentReleaseTaskBinding>inflateInternal(inflater, R.layout.fragment_release_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<FragmentReleaseTaskBinding>inflateInternal(inflater, R.layout.fragment_release_task, null, false, component);
  }

  public static FragmentReleaseTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReleaseTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_release_task.
    return (FragmentReleaseTaskBinding)bind(component, view, R.layout.fragment_release_task);
  }
}
