/*
 * Binds R.layout.answer_list_item and holds the three text views found by id in it, plus one
 * bindable Analyse in mData. The subclass passes the views to the constructor, and its setData
 * assigns mData. Each inflate and bind overload resolves to ViewDataBinding with that layout id.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given.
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
import com.syvavel.ttzlzq.model.Analyse;

/**
 * Exposes the title, result and time text views of answer_list_item. mData stays null until setData is called.
 */
@SuppressWarnings("unchecked")
public abstract class AnswerListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView isRight;

  @NonNull
  public final TextView title;

  @Bindable
  protected Analyse mData;

  /**
   * The views arrive in the order createTime, isRight, title, which is the reverse of their slots
   * in the subclass's id table. The caller must keep this order exactly, or the fields swap views.
   */
  protected AnswerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTime,
      TextView isRight,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.isRight = isRight;
    this.title = title;
  }

  public abstract void setData(@Nullable Analyse data);

  @Nullable
  public Analyse getData() {
    return mData;
  }

  @NonNull
  public static AnswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerListItemBinding>inflateInternal(inflater, R.layout.answer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view where needed.
    return ViewDataBinding.<AnswerListItemBinding>inflateInternal(inflater, R.layout.answer_list_item, null, false, component);
  }

  public static AnswerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an answer_list_item layout, and the result is cast to this
    // type.
    return (AnswerListItemBinding)bind(component, view, R.layout.answer_list_item);
  }
}
