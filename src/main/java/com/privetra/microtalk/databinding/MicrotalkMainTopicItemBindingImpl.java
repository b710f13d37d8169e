/*
 * Implements the topic-item binding. The constructor gathers the twenty views of
 * microtalk_main_topic_item into an array through mapBindings and hands them to the base class in
 * field order. It then clears the tags it used and registers itself on the root. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings answers by clearing the flags
 * without touching any view. setData only stores the Topic, and no observable fields are tracked,
 * so onFieldChange always reports no change.
 */
package com.privetra.microtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkMainTopicItemBindingImpl extends MicrotalkMainTopicItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 19 come from these ids. Slot 0 is the root, and slot 1 (container) has no entry
    // here, so mapBindings fills it from that view's tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row_1, 2);
    sViewsWithIds.put(R.id.row_2, 3);
    sViewsWithIds.put(R.id.row_3, 4);
    sViewsWithIds.put(R.id.user_info_layout, 5);
    sViewsWithIds.put(R.id.head_img, 6);
    sViewsWithIds.put(R.id.nick_name, 7);
    sViewsWithIds.put(R.id.sex_icon, 8);
    sViewsWithIds.put(R.id.time, 9);
    sViewsWithIds.put(R.id.delete, 10);
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.content, 12);
    sViewsWithIds.put(R.id.my_head_layout, 13);
    sViewsWithIds.put(R.id.my_head_img, 14);
    sViewsWithIds.put(R.id.discuss_layout, 15);
    sViewsWithIds.put(R.id.reply_layout, 16);
    sViewsWithIds.put(R.id.reply_total, 17);
    sViewsWithIds.put(R.id.like_icon, 18);
    sViewsWithIds.put(R.id.like_total, 19);
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MicrotalkMainTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty slots, one for each field, matching indexes 0 to 19 used in the super call below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private MicrotalkMainTopicItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 registers no observable objects, which is why onFieldChange can
    // return false unconditionally.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (com.privetra.microtalk.view.elastic.ElasticImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        );
    // Clears the tags that mapBindings read on container and root; setRootTag then stores this
    // binding on the root view.
    this.container.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.data is accepted. A null variable clears the Topic, and an object of any other type
    // fails the cast with ClassCastException.
    if (BR.data == variableId) {
      setData((com.privetra.microtalk.model.Topic) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.privetra.microtalk.model.Topic Data) {
    this.mData = Data;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
