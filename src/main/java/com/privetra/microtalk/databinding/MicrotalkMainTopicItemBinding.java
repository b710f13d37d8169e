/*
 * Declares the typed view holder for microtalk_main_topic_item. It exposes twenty views as final
 * fields and a Topic value in mData. The fields cover the author row, the title and content text,
 * the reply and like counters and several LinearLayout groups, so callers can reach each view
 * without findViewById. Every inflate and bind overload passes R.layout.microtalk_main_topic_item
 * to ViewDataBinding and returns the subclass instance that implements setData.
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
import com.privetra.microtalk.model.Topic;
import com.privetra.microtalk.view.elastic.ElasticImageView;

public abstract class MicrotalkMainTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout discussLayout;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ElasticImageView likeIcon;

  @NonNull
  public final TextView likeTotal;

  @NonNull
  public final ImageView myHeadImg;

  @NonNull
  public final LinearLayout myHeadLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyTotal;

  /**
   * root is the outermost LinearLayout of the layout; container is a separate LinearLayout
   * somewhere inside it.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * row1 to row3 are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View row1;

  @NonNull
  public final View row2;

  @NonNull
  public final View row3;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Holds the Topic last passed to setData, null until then; getData returns that reference as
   * stored.
   */
  @Bindable
  protected Topic mData;

  /**
   * Arguments come in alphabetical order of the field names (container, content, delete, and so on
   * to userInfoLayout), not in view order, so a subclass must match each position to the right
   * slot of its bindings array.
   */
  protected MicrotalkMainTopicItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView content, TextView delete,
      LinearLayout discussLayout, ImageView headImg, ElasticImageView likeIcon, TextView likeTotal,
      ImageView myHeadImg, LinearLayout myHeadLayout, TextView nickName,
      LinearLayout replyLayout, TextView replyTotal, LinearLayout root, View row1, View row2,
      View row3, ImageView sexIcon, TextView time, TextView title, LinearLayout userInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.delete = delete;
    this.discussLayout = discussLayout;
    this.headImg = headImg;
    this.likeIcon = likeIcon;
    this.likeTotal = likeTotal;
    this.myHeadImg = myHeadImg;
    this.myHeadLayout = myHeadLayout;
    this.nickName = nickName;
    this.replyLayout = replyLayout;
    this.replyTotal = replyTotal;
    this.root = root;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.sexIcon = sexIcon;
    this.time = time;
    this.title = title;
    this.userInfoLayout = userInfoLayout;
  }

  public abstract void setData(@Nullable Topic data);

  @Nullable
  public Topic getData() {
    return mData;
  }

  @NonNull
  public static MicrotalkMainTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params for
    // the inflated item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMainTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MicrotalkMainTopicItemBinding>inflateInternal(inflater, R.layout.microtalk_main_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static MicrotalkMainTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's root layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMainTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrotalkMainTopicItemBinding>inflateInternal(inflater, R.layout.microtalk_main_topic_item, null, false, component);
  }

  @NonNull
  public static MicrotalkMainTopicItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated microtalk_main_topic_item; the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMainTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MicrotalkMainTopicItemBinding)bind(component, view, R.layout.microtalk_main_topic_item);
  }
}
