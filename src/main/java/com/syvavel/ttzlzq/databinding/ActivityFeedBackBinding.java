/*
 * Gives typed access to the feedback form layout. It exposes the title bar, two text inputs and a
 * confirm button, and its vm variable is typed as AnswerListViewModel. Its inflate overloads all
 * reach inflateInternal with R.layout.activity_feed_back, and bind attaches to a view that is
 * already inflated. The subclass sets the final view fields in its constructor and implements
 * setVm.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.custom.CommonTitleView;
import com.syvavel.ttzlzq.view.elastic.ElasticTextView;
import com.syvavel.ttzlzq.viewmodel.AnswerListViewModel;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final ElasticTextView confirm;

  @NonNull
  public final EditText feedContent;

  @NonNull
  public final EditText feedTitle;

  @NonNull
  public final CommonTitleView titleview;

  /**
   * The form's model is of the same type the answer-list screen uses; it is null until setVm is
   * called.
   */
  @Bindable
  protected AnswerListViewModel mVm;

  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElasticTextView confirm, EditText feedContent, EditText feedTitle, CommonTitleView titleview) {
    // The base class takes the root view and the count of observable fields the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.feedContent = feedContent;
    this.feedTitle = feedTitle;
    this.titleview = titleview;
  }

  public abstract void setVm(@Nullable AnswerListViewModel vm);

  @Nullable
  public AnswerListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is only used to give the inflated view its layout params.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from activity_feed_back.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
