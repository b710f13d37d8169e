/*
 * Typed view holder for the sjdt_activity layout. Each public final field refers to one view of
 * that layout, and mVm holds the SjdtActivityViewModel attached to it. The static inflate methods
 * create the layout through ViewDataBinding.inflateInternal, and bind attaches to a view that is
 * already inflated; both pass R.layout.sjdt_activity. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component. The
 * concrete subclass supplies the view references and setVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.elastic.ElasticTextView;
import com.syvavel.ttzlzq.viewmodel.SjdtActivityViewModel;

public abstract class SjdtActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bigTitle;

  /**
   * choose1 to choose4 are typed only as View, so a caller needs a cast to reach any
   * widget-specific method on them.
   */
  @NonNull
  public final View choose1;

  @NonNull
  public final View choose2;

  @NonNull
  public final View choose3;

  @NonNull
  public final View choose4;

  @NonNull
  public final ElasticTextView confirm;

  @NonNull
  public final TextView curGold;

  @NonNull
  public final LottieAnimationView gold;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightTimes;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tili;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView wrongTimes;

  @NonNull
  public final LinearLayout wzLayout;

  /**
   * Read by getVm and written by the subclass's setVm. It stays null until a view model is set.
   */
  @Bindable
  protected SjdtActivityViewModel mVm;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding first, then
   * stores each view. The arguments must keep this order: many share a type (TextView,
   * LinearLayout, View), so a swapped pair would still compile but would wire the wrong view to a
   * field.
   */
  protected SjdtActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView bigTitle, View choose1, View choose2, View choose3, View choose4,
      ElasticTextView confirm, TextView curGold, LottieAnimationView gold, LoadingView loadingView,
      LinearLayout questionLayout, LinearLayout rateLayout, TextView rightAnswer,
      LinearLayout rightLayout, TextView rightTimes, LinearLayout root, ImageView share,
      TextView tili, TextView title, RelativeLayout titleLayout, TextView wrongTimes,
      LinearLayout wzLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bigTitle = bigTitle;
    this.choose1 = choose1;
    this.choose2 = choose2;
    this.choose3 = choose3;
    this.choose4 = choose4;
    this.confirm = confirm;
    this.curGold = curGold;
    this.gold = gold;
    this.loadingView = loadingView;
    this.questionLayout = questionLayout;
    this.rateLayout = rateLayout;
    this.rightAnswer = rightAnswer;
    this.rightLayout = rightLayout;
    this.rightTimes = rightTimes;
    this.root = root;
    this.share = share;
    this.tili = tili;
    this.title = title;
    this.titleLayout = titleLayout;
    this.wrongTimes = wrongTimes;
    this.wzLayout = wzLayout;
  }

  /**
   * Accepts null, which detaches the view model.
   */
  public abstract void setVm(@Nullable SjdtActivityViewModel vm);

  @Nullable
  public SjdtActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SjdtActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component registered on DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SjdtActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sjdt_activity. When attachToRoot is true the result is added to root, and root,
    // when given, also supplies the layout parameters.
    return ViewDataBinding.<SjdtActivityBinding>inflateInternal(inflater, R.layout.sjdt_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SjdtActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SjdtActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<SjdtActivityBinding>inflateInternal(inflater, R.layout.sjdt_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static SjdtActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SjdtActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a sjdt_activity layout. The base bind result is
    // narrowed to this type by a cast.
    return (SjdtActivityBinding)bind(component, view, R.layout.sjdt_activity);
  }
}
