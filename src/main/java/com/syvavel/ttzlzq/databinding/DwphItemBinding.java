/*
 * Typed view handle for the dwph_item layout. It exposes two ImageViews, three TextViews, the root
 * LinearLayout and a bindable User. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dwph_item. The overloads without a component argument pass DataBindingUtil's default
 * one. The subclass fills the view fields from its slot array and implements setData.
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

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.model.User;

public abstract class DwphItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dwIcon;

  @NonNull
  public final TextView dwText;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout root;

  /**
   * Changed only through setData in the subclass; getData returns it, or null until the first
   * call.
   */
  @Bindable
  protected User mData;

  /**
   * The parameter order must match the subclass's arguments exactly. The two ImageViews and the
   * three TextViews share types, so a swap still compiles but would bind the wrong view.
   */
  protected DwphItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dwIcon, TextView dwText, ImageView headImg, TextView nickName, TextView num,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dwIcon = dwIcon;
    this.dwText = dwText;
    this.headImg = headImg;
    this.nickName = nickName;
    this.num = num;
    this.root = root;
  }

  public abstract void setData(@Nullable User data);

  @Nullable
  public User getData() {
    return mData;
  }

  @NonNull
  public static DwphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DwphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters; attachToRoot true also adds the inflated view to root.
    return ViewDataBinding.<DwphItemBinding>inflateInternal(inflater, R.layout.dwph_item, root, attachToRoot, component);
  }

  @NonNull
  public static DwphItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DwphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, attachToRoot false.
    return ViewDataBinding.<DwphItemBinding>inflateInternal(inflater, R.layout.dwph_item, null, false, component);
  }

  public static DwphItemBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwphItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dwph_item.
    return (DwphItemBinding)bind(component, view, R.layout.dwph_item);
  }
}
