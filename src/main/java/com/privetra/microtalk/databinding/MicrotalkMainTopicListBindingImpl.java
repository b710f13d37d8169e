/*
 * Implements the topic-list binding around an eight-slot view array built by mapBindings. Slot 0
 * is the root LinearLayout, and slots 1 to 7 come from the id table. The constructor passes those
 * views to the base class, tags the root with this binding and calls invalidateAll, which raises
 * the dirty flags and requests a rebind. executeBindings then resets the flags. setVm only stores
 * the view model, so this class sets no view property from it.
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

public class MicrotalkMainTopicListBindingImpl extends MicrotalkMainTopicListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here follow the layout, while the super call below reorders them into
    // alphabetical field order; for example, slot 1 (notification_layout) becomes the fifth view
    // argument.
    sViewsWithIds.put(R.id.notification_layout, 1);
    sViewsWithIds.put(R.id.go_notification, 2);
    sViewsWithIds.put(R.id.new_msg_num, 3);
    sViewsWithIds.put(R.id.more, 4);
    sViewsWithIds.put(R.id.loadding_view, 5);
    sViewsWithIds.put(R.id.refresh, 6);
    sViewsWithIds.put(R.id.topic_list, 7);
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MicrotalkMainTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MicrotalkMainTopicListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.privetra.microtalk.view.elastic.ElasticImageView) bindings[2]
        , (com.privetra.microtalk.view.loading.LoadingView) bindings[5]
        , (com.privetra.microtalk.view.elastic.ElasticImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (com.privetra.microtalk.view.refresh.PullToRefreshLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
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
      // True from construction until executeBindings runs, since invalidateAll leaves a non-zero
      // flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than BR.vm, leaving mVm untouched.
    if (BR.vm == variableId) {
      setVm((com.privetra.microtalk.viewmodel.MainTopicListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.privetra.microtalk.viewmodel.MainTopicListViewModel Vm) {
    this.mVm = Vm;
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
