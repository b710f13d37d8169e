/*
 * Declares the typed view holder for the microtalk_follow_item layout. It holds four child views
 * and the root LinearLayout as final fields, plus a Follow value in mData. Callers get an instance
 * from an inflate overload or from bind on a view that already exists. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.microtalk_follow_item, and the returned
 * subclass supplies setData. getData reads back whatever was stored last.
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
import com.privetra.microtalk.view.elastic.ElasticTextView;

public abstract class MicrotalkFollowItemBinding extends ViewDataBinding {
  @NonNull
  public final ElasticTextView followBtn;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView time;

  /**
   * Marked Bindable so the binding registry has a data id for it; written only through setData,
   * null until then, and getData returns this same reference.
   */
  @Bindable
  protected Follow mData;

  /**
   * Takes views that the subclass has already located; each argument must be the view of that type
   * from microtalk_follow_item, because the fields are final and never reassigned.
   */
  protected MicrotalkFollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElasticTextView followBtn, ImageView headImg, TextView nickName, LinearLayout root,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBtn = followBtn;
    this.headImg = headImg;
    this.nickName = nickName;
    this.root = root;
    this.time = time;
  }

  public abstract void setData(@Nullable Follow data);

  @Nullable
  public Follow getData() {
    return mData;
  }

  @NonNull
  public static MicrotalkFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true and root is non-null, the
    // item view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MicrotalkFollowItemBinding>inflateInternal(inflater, R.layout.microtalk_follow_item, root, attachToRoot, component);
  }

  @NonNull
  public static MicrotalkFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must place it in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrotalkFollowItemBinding>inflateInternal(inflater, R.layout.microtalk_follow_item, null, false, component);
  }

  @NonNull
  public static MicrotalkFollowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkFollowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from microtalk_follow_item, since the result of bind is cast to this
    // type.
    return (MicrotalkFollowItemBinding)bind(component, view, R.layout.microtalk_follow_item);
  }
}
