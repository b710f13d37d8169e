/*
 * Typed view holder for the statics_fragment layout. The fields refer to a line chart, a bar chart
 * and a pie chart from MPAndroidChart, each with an emoji ImageView and rating or heading
 * TextViews, plus the scroll container, title bar and loading view. mVm carries the
 * StaticsViewModel. The static inflate and bind methods all pass R.layout.statics_fragment to
 * ViewDataBinding. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one. The concrete subclass provides the view references and
 * setVm.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.view.loading.LoadingView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.elastic.ReboundScrollView;
import com.syvavel.ttzlzq.viewmodel.StaticsViewModel;

public abstract class StaticsFragmentBinding extends ViewDataBinding {
  /**
   * The chart fields barChat and lineChat are each paired with an emoji ImageView and a pingjia
   * TextView of the same prefix.
   */
  @NonNull
  public final BarChart barChat;

  @NonNull
  public final ImageView barChatEmoji;

  @NonNull
  public final TextView barPingjia;

  @NonNull
  public final TextView lineBarTopText;

  @NonNull
  public final TextView lineBarTopText2;

  @NonNull
  public final TextView lineBarTopText3;

  @NonNull
  public final ImageView lineChartEmoji;

  @NonNull
  public final LineChart lineChat;

  @NonNull
  public final TextView linePingjia;

  /**
   * In the concrete subclass this is slot 0 of the mapped views, the root of the layout.
   */
  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final TextView pieBarTopText;

  @NonNull
  public final TextView pieBarTopText2;

  @NonNull
  public final TextView pieBarTopText3;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ImageView pieChartEmoji;

  @NonNull
  public final TextView piePingjia;

  /**
   * ReboundScrollView from this app's elastic view package. It holds slot 1, next below the root.
   */
  @NonNull
  public final ReboundScrollView scrollView;

  @NonNull
  public final TextView testData;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Read by getVm and assigned by the subclass's setVm. It is null until a view model is set.
   */
  @Bindable
  protected StaticsViewModel mVm;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores each view.
   * Many arguments share a type (TextView, ImageView), so a reordered call would still compile but
   * would put views in the wrong fields.
   */
  protected StaticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChat, ImageView barChatEmoji, TextView barPingjia, TextView lineBarTopText,
      TextView lineBarTopText2, TextView lineBarTopText3, ImageView lineChartEmoji,
      LineChart lineChat, TextView linePingjia, LoadingView loaddingView, TextView pieBarTopText,
      TextView pieBarTopText2, TextView pieBarTopText3, PieChart pieChart, ImageView pieChartEmoji,
      TextView piePingjia, ReboundScrollView scrollView, TextView testData, TextView title,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChat = barChat;
    this.barChatEmoji = barChatEmoji;
    this.barPingjia = barPingjia;
    this.lineBarTopText = lineBarTopText;
    this.lineBarTopText2 = lineBarTopText2;
    this.lineBarTopText3 = lineBarTopText3;
    this.lineChartEmoji = lineChartEmoji;
    this.lineChat = lineChat;
    this.linePingjia = linePingjia;
    this.loaddingView = loaddingView;
    this.pieBarTopText = pieBarTopText;
    this.pieBarTopText2 = pieBarTopText2;
    this.pieBarTopText3 = pieBarTopText3;
    this.pieChart = pieChart;
    this.pieChartEmoji = pieChartEmoji;
    this.piePingjia = piePingjia;
    this.scrollView = scrollView;
    this.testData = testData;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Implemented by the subclass; null is allowed.
   */
  public abstract void setVm(@Nullable StaticsViewModel vm);

  @Nullable
  public StaticsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates statics_fragment. The new view is added to root only when attachToRoot is true, and
    // root, when given, supplies the layout parameters.
    return ViewDataBinding.<StaticsFragmentBinding>inflateInternal(inflater, R.layout.statics_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view to a
    // hierarchy itself.
    return ViewDataBinding.<StaticsFragmentBinding>inflateInternal(inflater, R.layout.statics_fragment, null, false, component);
  }

  public static StaticsFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a statics_fragment layout. The base result is
    // narrowed by a cast.
    return (StaticsFragmentBinding)bind(component, view, R.layout.statics_fragment);
  }
}
