/*
 * Declares the typed view holder for the main_fragment layout. It has one final field per bound
 * view, a nullable MainCategoryViewModel slot, and static inflate and bind entry points. The
 * overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or bind
 * with R.layout.main_fragment. A subclass supplies the views through the constructor in parameter
 * order and implements setVm.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.elastic.ElasticFrameLayout;
import com.syvavel.ttzlzq.view.elastic.ElasticTextView;
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout;
import com.syvavel.ttzlzq.viewmodel.MainCategoryViewModel;

public abstract class MainFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MainCategoryViewModel mVm;

  /**
   * Each view field is assigned exactly once in the constructor, and the subclass decides which
   * resolved view lands in which field.
   */
  @NonNull
  public final ElasticTextView Iknow;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final FrameLayout bodyRecord;

  @NonNull
  public final LottieAnimationView coin1;

  @NonNull
  public final LottieAnimationView coin2;

  @NonNull
  public final LottieAnimationView coin3;

  @NonNull
  public final LottieAnimationView coin4;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final FrameLayout newHomeShareFriend;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final TextView rmb;

  @NonNull
  public final FrameLayout sportRecord;

  @NonNull
  public final ImageView startSport;

  @NonNull
  public final ElasticFrameLayout stepBtn;

  @NonNull
  public final TextView stepData;

  @NonNull
  public final TextView stepKal;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView syncWxStep;

  @NonNull
  public final FrameLayout targetRecord;

  @NonNull
  public final CardView tiliTipLayout;

  @NonNull
  public final LottieAnimationView walkingView;

  /**
   * Parameter order is a contract with MainFragmentBindingImpl, which passes casts of its bindings
   * array by position. For example, the first view argument is bindings[20], resolved from
   * R.id.Iknow. Reordering same-typed parameters, such as the TextViews, here without changing the
   * subclass would silently put views into the wrong fields.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElasticTextView Iknow, LinearLayout adContainer, FrameLayout bodyRecord,
      LottieAnimationView coin1, LottieAnimationView coin2, LottieAnimationView coin3,
      LottieAnimationView coin4, LoadingView loaddingView, FrameLayout newHomeShareFriend,
      PullToRefreshLayout refresh, TextView rmb, FrameLayout sportRecord, ImageView startSport,
      ElasticFrameLayout stepBtn, TextView stepData, TextView stepKal, TextView steps,
      TextView syncWxStep, FrameLayout targetRecord, CardView tiliTipLayout,
      LottieAnimationView walkingView) {
    // _localFieldCount sizes the runtime's table of observed fields; the subclass passes 0 because
    // it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.Iknow = Iknow;
    this.adContainer = adContainer;
    this.bodyRecord = bodyRecord;
    this.coin1 = coin1;
    this.coin2 = coin2;
    this.coin3 = coin3;
    this.coin4 = coin4;
    this.loaddingView = loaddingView;
    this.newHomeShareFriend = newHomeShareFriend;
    this.refresh = refresh;
    this.rmb = rmb;
    this.sportRecord = sportRecord;
    this.startSport = startSport;
    this.stepBtn = stepBtn;
    this.stepData = stepData;
    this.stepKal = stepKal;
    this.steps = steps;
    this.syncWxStep = syncWxStep;
    this.targetRecord = targetRecord;
    this.tiliTipLayout = tiliTipLayout;
    this.walkingView = walkingView;
  }

  public abstract void setVm(@Nullable MainCategoryViewModel Vm);

  @Nullable
  public MainCategoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.main_fragment into root, attaching it only when
    // attachToRoot is true, and returns its binding; the cast narrows the generic result to this
    // type.
    return (MainFragmentBinding)ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view gets no layout params from a parent and
    // is left unattached for the caller to add.
    return (MainFragmentBinding)ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for a view already inflated from R.layout.main_fragment; the layout id
    // tells the runtime which binding class to create.
    return (MainFragmentBinding)bind(bindingComponent, view, R.layout.main_fragment);
  }
}
