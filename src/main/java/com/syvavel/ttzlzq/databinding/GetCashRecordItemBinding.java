/*
 * Binds the get_cash_record_item layout, giving typed access to an amount text and a creation-time
 * text and holding a GetCashRecord as the "data" variable. Callers use the inflate or bind
 * factories, which go through ViewDataBinding with R.layout.get_cash_record_item, and the concrete
 * subclass fills both fields through the protected constructor.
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
import com.syvavel.ttzlzq.model.GetCashRecord;

@SuppressWarnings("unchecked")
public abstract class GetCashRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView createTime;

  @Bindable
  protected GetCashRecord mData;

  /**
   * amount and createTime must be passed in this order to reach the right fields.
   */
  protected GetCashRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView createTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.createTime = createTime;
  }

  /**
   * The subclass decides whether storing a new record schedules a rebind.
   */
  public abstract void setData(@Nullable GetCashRecord data);

  @Nullable
  public GetCashRecord getData() {
    return mData;
  }

  /**
   * Inflates under root with the default binding component; attachToRoot controls whether the item
   * is added to root.
   */
  @NonNull
  public static GetCashRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetCashRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GetCashRecordItemBinding>inflateInternal(inflater, R.layout.get_cash_record_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static GetCashRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetCashRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GetCashRecordItemBinding>inflateInternal(inflater, R.layout.get_cash_record_item, null, false, component);
  }

  /**
   * Reuses an existing view inflated from get_cash_record_item.
   */
  public static GetCashRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetCashRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view came from R.layout.get_cash_record_item.
    return (GetCashRecordItemBinding)bind(component, view, R.layout.get_cash_record_item);
  }
}
