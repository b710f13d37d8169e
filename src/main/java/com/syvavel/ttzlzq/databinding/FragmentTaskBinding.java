/*
 * Binds the views of the fragment_task layout to typed fields so callers can reach them without
 * looking up ids, and holds a TaskViewModel as the layout's "vm" variable. Callers get an instance
 * through one of the inflate or bind factories, which hand off to ViewDataBinding and
 * R.layout.fragment_task; the concrete subclass then fills every field through the protected
 * constructor. The fields cover a title area, a pull-to-refresh area, a gold counter and
 * animation, a sign-in panel with seven day slots, a tip line and two containers.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.daasuu.bl.BubbleLayout;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout;
import com.syvavel.ttzlzq.viewmodel.TaskViewModel;

/**
 * Abstract so that the layout-specific subclass decides how setVm reacts; every view field is
 * final and is assigned once, in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout achiContainer;

  @NonNull
  public final BubbleLayout bb1Layout;

  @NonNull
  public final TextView curGold;

  @NonNull
  public final LinearLayout dayContainer;

  /**
   * dayImageN, dayLayoutN and dayTextN share the suffix 1 to 7, one triple per day slot inside the
   * sign-in panel.
   */
  @NonNull
  public final ImageView dayImage1;

  @NonNull
  public final ImageView dayImage2;

  @NonNull
  public final ImageView dayImage3;

  @NonNull
  public final ImageView dayImage4;

  @NonNull
  public final ImageView dayImage5;

  @NonNull
  public final ImageView dayImage6;

  @NonNull
  public final ImageView dayImage7;

  @NonNull
  public final LinearLayout dayLayout1;

  @NonNull
  public final LinearLayout dayLayout2;

  @NonNull
  public final LinearLayout dayLayout3;

  @NonNull
  public final LinearLayout dayLayout4;

  @NonNull
  public final LinearLayout dayLayout5;

  @NonNull
  public final LinearLayout dayLayout6;

  @NonNull
  public final LinearLayout dayLayout7;

  @NonNull
  public final TextView dayText1;

  @NonNull
  public final TextView dayText2;

  @NonNull
  public final TextView dayText3;

  @NonNull
  public final TextView dayText4;

  @NonNull
  public final TextView dayText5;

  @NonNull
  public final TextView dayText6;

  @NonNull
  public final TextView dayText7;

  /**
   * A Lottie view, so it plays an animation rather than showing a fixed image.
   */
  @NonNull
  public final LottieAnimationView gold;

  /**
   * The field keeps its spelling; renaming it changes the public API that fragment code reads.
   */
  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final TextView signAlready;

  @NonNull
  public final LinearLayout signBigLayout;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final CardView signTopLayout;

  @NonNull
  public final LinearLayout taskRoot;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected TaskViewModel mVm;

  /**
   * Takes views in the same order as the fields are declared, so a subclass must pass them in
   * exactly this order or views land in the wrong fields.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout achiContainer, BubbleLayout bb1Layout, TextView curGold,
      LinearLayout dayContainer, ImageView dayImage1, ImageView dayImage2, ImageView dayImage3,
      ImageView dayImage4, ImageView dayImage5, ImageView dayImage6, ImageView dayImage7,
      LinearLayout dayLayout1, LinearLayout dayLayout2, LinearLayout dayLayout3,
      LinearLayout dayLayout4, LinearLayout dayLayout5, LinearLayout dayLayout6,
      LinearLayout dayLayout7, TextView dayText1, TextView dayText2, TextView dayText3,
      TextView dayText4, TextView dayText5, TextView dayText6, TextView dayText7,
      LottieAnimationView gold, LoadingView loaddingView, PullToRefreshLayout refresh,
      TextView signAlready, LinearLayout signBigLayout, LinearLayout signLayout,
      CardView signTopLayout, LinearLayout taskRoot, TextView tipText, RelativeLayout titleLayout) {
    // Passes the root and the count of observed local fields to ViewDataBinding before any field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.achiContainer = achiContainer;
    this.bb1Layout = bb1Layout;
    this.curGold = curGold;
    this.dayContainer = dayContainer;
    this.dayImage1 = dayImage1;
    this.dayImage2 = dayImage2;
    this.dayImage3 = dayImage3;
    this.dayImage4 = dayImage4;
    this.dayImage5 = dayImage5;
    this.dayImage6 = dayImage6;
    this.dayImage7 = dayImage7;
    this.dayLayout1 = dayLayout1;
    this.dayLayout2 = dayLayout2;
    this.dayLayout3 = dayLayout3;
    this.dayLayout4 = dayLayout4;
    this.dayLayout5 = dayLayout5;
    this.dayLayout6 = dayLayout6;
    this.dayLayout7 = dayLayout7;
    this.dayText1 = dayText1;
    this.dayText2 = dayText2;
    this.dayText3 = dayText3;
    this.dayText4 = dayText4;
    this.dayText5 = dayText5;
    this.dayText6 = dayText6;
    this.dayText7 = dayText7;
    this.gold = gold;
    this.loaddingView = loaddingView;
    this.refresh = refresh;
    this.signAlready = signAlready;
    this.signBigLayout = signBigLayout;
    this.signLayout = signLayout;
    this.signTopLayout = signTopLayout;
    this.taskRoot = taskRoot;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
  }

  /**
   * Left to the subclass, which stores the model and may or may not schedule a rebind.
   */
  public abstract void setVm(@Nullable TaskViewModel vm);

  /**
   * Returns null until setVm has been called or after it was called with null.
   */
  @Nullable
  public TaskViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default binding component, so layouts with custom binding adapters get them
   * without passing a component.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_task under root and, when attachToRoot is true,
   * adds it to root; root may be null only when attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params from a parent are not applied until the caller
   * adds the view somewhere.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less form, with null root and attachToRoot fixed to false.
   */
  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_task view instead of inflating a new one.
   */
  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from R.layout.fragment_task;
   * ViewDataBinding.bind picks the binding class by that layout id.
   */
  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
