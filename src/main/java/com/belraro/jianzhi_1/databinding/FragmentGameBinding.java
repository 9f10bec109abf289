/*
 * Holds typed references to the fragment_game views (four radio buttons in a RadioGroup, three
 * image views, a text view, the plain View label1, and the RecyclerView rlGame inside a
 * SwipeRefreshLayout), plus the bindable GameFragment.ProxyClick that the subclass routes view
 * clicks to. Static inflate and bind factories build the binding for R.layout.fragment_game, and
 * the non-deprecated forms supply the default component. A subclass implements setClick, while
 * getClick only reads the stored field.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.game.GameFragment;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnAll;

  @NonNull
  public final RadioButton btnBu;

  @NonNull
  public final RadioButton btnDoudizhu;

  @NonNull
  public final RadioButton btnMj;

  @NonNull
  public final ImageView ivMoreGame;

  @NonNull
  public final ImageView ivTycoons;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final View label1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rlGame;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMoreGame;

  /**
   * Stays null until setClick is called. The subclass reads it at click time, so while it is null
   * those clicks do nothing.
   */
  @Bindable
  protected GameFragment.ProxyClick mClick;

  /**
   * Twelve views arrive in alphabetical field order. Several share a type (four RadioButtons,
   * three ImageViews), so a misordered argument in the subclass would compile but wire the wrong
   * view.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnAll, RadioButton btnBu, RadioButton btnDoudizhu, RadioButton btnMj,
      ImageView ivMoreGame, ImageView ivTycoons, ImageView ivWeb, View label1,
      RadioGroup radioGroup, RecyclerView rlGame, SwipeRefreshLayout swipeRefresh,
      TextView tvMoreGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnBu = btnBu;
    this.btnDoudizhu = btnDoudizhu;
    this.btnMj = btnMj;
    this.ivMoreGame = ivMoreGame;
    this.ivTycoons = ivTycoons;
    this.ivWeb = ivWeb;
    this.label1 = label1;
    this.radioGroup = radioGroup;
    this.rlGame = rlGame;
    this.swipeRefresh = swipeRefresh;
    this.tvMoreGame = tvMoreGame;
  }

  /**
   * The subclass stores the handler in mClick, marks it dirty and notifies property id 1, which is
   * the id that setVariable accepts.
   */
  public abstract void setClick(@Nullable GameFragment.ProxyClick click);

  @Nullable
  public GameFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, like the other one-argument path.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_game.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
