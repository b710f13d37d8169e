/*
 * Declares the typed holder for the nofiticaiton_list_item layout. It has four TextView fields set
 * once in the constructor, a nullable Notification data slot, and static inflate and bind entry
 * points. Overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
 * then call ViewDataBinding.inflateInternal or bind with R.layout.nofiticaiton_list_item. A
 * subclass supplies the views and implements setData.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.model.Notification;

public abstract class NofiticaitonListItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Notification mData;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView isUnRead;

  @NonNull
  public final TextView title;

  /**
   * All four view parameters are TextViews, so a reordering still compiles but swaps fields. The
   * subclass passes bindings[3], resolved from R.id.content, first.
   */
  protected NofiticaitonListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView createTime, TextView isUnRead,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.createTime = createTime;
    this.isUnRead = isUnRead;
    this.title = title;
  }

  public abstract void setData(@Nullable Notification data);

  @Nullable
  public Notification getData() {
    return mData;
  }

  @NonNull
  public static NofiticaitonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NofiticaitonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.nofiticaiton_list_item into root, attaching it only when
    // attachToRoot is true, and the cast narrows the result to this type.
    return (NofiticaitonListItemBinding)ViewDataBinding.<NofiticaitonListItemBinding>inflateInternal(inflater, R.layout.nofiticaiton_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NofiticaitonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NofiticaitonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the inflated row unattached and without parent layout params.
    return (NofiticaitonListItemBinding)ViewDataBinding.<NofiticaitonListItemBinding>inflateInternal(inflater, R.layout.nofiticaiton_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static NofiticaitonListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NofiticaitonListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for a view already inflated from R.layout.nofiticaiton_list_item; the
    // layout id picks the binding class.
    return (NofiticaitonListItemBinding)bind(bindingComponent, view, R.layout.nofiticaiton_list_item);
  }
}
