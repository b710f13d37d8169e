/*
 * Typed view handle for the fragment_info layout. It exposes twenty-nine child views:
 * LinearLayouts, TextViews, two ImageViews, a LoadingView and a SwitchButton. It also holds a
 * bindable InfoViewModel. Unlike the item bindings, it has no public field for the root view; the
 * concrete subclass keeps the root privately. The static inflate and bind methods all go through
 * ViewDataBinding with R.layout.fragment_info. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.viewmodel.InfoViewModel;
import com.suke.widget.SwitchButton;

public abstract class FragmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout banben;

  @NonNull
  public final TextView banbenm;

  @NonNull
  public final TextView bangdingState;

  @NonNull
  public final TextView canjiapaiwei;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final LinearLayout dati;

  @NonNull
  public final ImageView duanweiIcon;

  @NonNull
  public final TextView duanweiName;

  @NonNull
  public final LinearLayout fangshi;

  @NonNull
  public final LinearLayout fankui;

  @NonNull
  public final LinearLayout fenxiang;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout meniLayout;

  @NonNull
  public final LinearLayout msg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout pingjia;

  @NonNull
  public final LinearLayout qianbao;

  @NonNull
  public final TextView saijixinxi;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView unreadMsg;

  @NonNull
  public final LinearLayout wenti;

  @NonNull
  public final LinearLayout xieyi;

  @NonNull
  public final LinearLayout yaoqingma;

  @NonNull
  public final LinearLayout yinxiao;

  /**
   * The only view here from the com.suke.widget library; the subclass casts its slot to
   * SwitchButton, so the layout must declare that type.
   */
  @NonNull
  public final SwitchButton yinxiaoBtn;

  @NonNull
  public final LinearLayout zhangdan;

  @NonNull
  public final LinearLayout zhengce;

  /**
   * Written by the subclass's setVm; getVm returns it, or null before any call.
   */
  @Bindable
  protected InfoViewModel mVm;

  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout banben, TextView banbenm, TextView bangdingState, TextView canjiapaiwei,
      LinearLayout colorLayout, LinearLayout dati, ImageView duanweiIcon, TextView duanweiName,
      LinearLayout fangshi, LinearLayout fankui, LinearLayout fenxiang, ImageView headImg,
      LinearLayout headLayout, LoadingView loadingView, LinearLayout meniLayout,
      LinearLayout msg, TextView nickName, LinearLayout pingjia, LinearLayout qianbao,
      TextView saijixinxi, TextView tips, TextView unreadMsg, LinearLayout wenti,
      LinearLayout xieyi, LinearLayout yaoqingma, LinearLayout yinxiao, SwitchButton yinxiaoBtn,
      LinearLayout zhangdan, LinearLayout zhengce) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banben = banben;
    this.banbenm = banbenm;
    this.bangdingState = bangdingState;
    this.canjiapaiwei = canjiapaiwei;
    this.colorLayout = colorLayout;
    this.dati = dati;
    this.duanweiIcon = duanweiIcon;
    this.duanweiName = duanweiName;
    this.fangshi = fangshi;
    this.fankui = fankui;
    this.fenxiang = fenxiang;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.loadingView = loadingView;
    this.meniLayout = meniLayout;
    this.msg = msg;
    this.nickName = nickName;
    this.pingjia = pingjia;
    this.qianbao = qianbao;
    this.saijixinxi = saijixinxi;
    this.tips = tips;
    this.unreadMsg = unreadMsg;
    this.wenti = wenti;
    this.xieyi = xieyi;
    this.yaoqingma = yaoqingma;
    this.yinxiao = yinxiao;
    this.yinxiaoBtn = yinxiaoBtn;
    this.zhangdan = zhangdan;
    this.zhengce = zhengce;
  }

  public abstract void setVm(@Nullable InfoViewModel Vm);

  @Nullable
  public InfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. With attachToRoot true the inflated view is also added
    // to root; with false it stays detached but still gets root's parameters.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so there are no parent-derived layout
    // parameters and the view comes back detached.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  public static FragmentInfoBinding bind(@NonNull View view) {
    // Uses the same default component as the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_info; a view from another layout would
    // not yield this binding type.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
