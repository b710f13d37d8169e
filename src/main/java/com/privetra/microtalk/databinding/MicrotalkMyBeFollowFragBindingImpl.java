/*
 * Implements the follow-list binding. mapBindings fills a four-slot array; the three child views
 * go to the base class, and the root LinearLayout is kept privately as mboundView0. The
 * constructor clears that root's tag, stores this binding on it and calls invalidateAll to mark
 * work pending and request a rebind. executeBindings only resets the dirty flags, and setVm just
 * keeps the view model reference.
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

public class MicrotalkMyBeFollowFragBindingImpl extends MicrotalkMyBeFollowFragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 3; slot 0 is the root, which mapBindings fills without an id entry.
    sViewsWithIds.put(R.id.loadding_view, 1);
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.listview, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MicrotalkMyBeFollowFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MicrotalkMyBeFollowFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.privetra.microtalk.view.elastic.ReboudRecycleView) bindings[3]
        , (com.privetra.microtalk.view.loading.LoadingView) bindings[1]
        , (com.privetra.microtalk.view.refresh.PullToRefreshLayout) bindings[2]
        );
    // The root is held here rather than in a base field, so it stays private to this class and is
    // reached from outside through getRoot().
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // A null vm passes the cast and clears mVm; any other id makes the method return false.
    if (BR.vm == variableId) {
      setVm((com.privetra.microtalk.viewmodel.MyBeFollowFragViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.privetra.microtalk.viewmodel.MyBeFollowFragViewModel Vm) {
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
