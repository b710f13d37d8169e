/*
 * Declares the typed view handle for the dtph_item layout. It holds four child views, the root
 * LinearLayout and a bindable User. Callers get an instance from the inflate or bind methods,
 * which all pass the layout ID R.layout.dtph_item to ViewDataBinding. The overloads without a
 * component argument fill in DataBindingUtil's default component. The concrete subclass supplies
 * the views through the constructor and implements setData.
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

public abstract class DtphItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dtText;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout root;

  /**
   * Written only by the subclass's setData; getData returns the last value stored, or null before
   * any call.
   */
  @Bindable
  protected User mData;

  /**
   * The subclass must pass the views in this exact order: three arguments share the TextView type,
   * so swapping them still compiles but binds the wrong view.
   */
  protected DtphItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dtText, ImageView headImg, TextView nickName, TextView num, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtText = dtText;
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
  public static DtphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, the one
    // set through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DtphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and with attachToRoot true the inflated view is also
    // added to root.
    return ViewDataBinding.<DtphItemBinding>inflateInternal(inflater, R.layout.dtph_item, root, attachToRoot, component);
  }

  @NonNull
  public static DtphItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DtphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<DtphItemBinding>inflateInternal(inflater, R.layout.dtph_item, null, false, component);
  }

  public static DtphItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtphItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view was inflated from dtph_item, since that layout ID is what
    // selects the binding type.
    return (DtphItemBinding)bind(component, view, R.layout.dtph_item);
  }
}
