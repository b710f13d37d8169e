/*
 * Declares the typed view references for one row of the followers list: avatar, nickname, time,
 * follow button and the row container, together with the Follow data slot. The inflate overloads
 * create the row layout with or without a parent, and bind wraps a row view that was already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component. A
 * subclass must implement setData and pass all five views through the constructor.
 */
package com.privetra.microtalk.databinding;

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

import com.privetra.microtalk.R;
import com.privetra.microtalk.model.Follow;

public abstract class MicrotalkBefollowItemBinding extends ViewDataBinding {
  /**
   * A plain TextView in this row, unlike the ElasticTextView used on the profile screen.
   */
  @NonNull
  public final TextView followBtn;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView time;

  @Bindable
  protected Follow mData;

  /**
   * The views are assigned once and are final, so they cannot change after construction.
   * _localFieldCount 0 means no observable fields are tracked.
   */
  protected MicrotalkBefollowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView followBtn, ImageView headImg, TextView nickName,
      LinearLayout root, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBtn = followBtn;
    this.headImg = headImg;
    this.nickName = nickName;
    this.root = root;
    this.time = time;
  }

  public abstract void setData(@Nullable Follow Data);

  @Nullable
  public Follow getData() {
    return mData;
  }

  @NonNull
  public static MicrotalkBefollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a list adapter, the usual call passes the parent with attachToRoot false, so the row gets
    // the parent's layout parameters but the list itself attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicrotalkBefollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MicrotalkBefollowItemBinding>inflateInternal(inflater, R.layout.microtalk_befollow_item, root, attachToRoot, component);
  }

  @NonNull
  public static MicrotalkBefollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller decides where the row goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicrotalkBefollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrotalkBefollowItemBinding>inflateInternal(inflater, R.layout.microtalk_befollow_item, null, false, component);
  }

  public static MicrotalkBefollowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicrotalkBefollowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the befollow item layout. The general binding returned for that
    // layout id is cast to this class.
    return (MicrotalkBefollowItemBinding)bind(component, view, R.layout.microtalk_befollow_item);
  }
}
