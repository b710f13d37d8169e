/*
 * Implements the follow-item binding by finding its views once and keeping a dirty-flag word that
 * drives rebinding. The constructor fills a five-slot array through mapBindings and passes the
 * views to the base class. It then tags the root with this binding and calls invalidateAll, which
 * marks work pending and requests a rebind. executeBindings only clears the flags. setData stores
 * the Follow without marking anything dirty, so no view text or image is written from this class.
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

public class MicrotalkFollowItemBindingImpl extends MicrotalkFollowItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so
    // the four ids take slots 1 to 4 of the five built below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_img, 1);
    sViewsWithIds.put(R.id.nick_name, 2);
    sViewsWithIds.put(R.id.time, 3);
    sViewsWithIds.put(R.id.follow_btn, 4);
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MicrotalkFollowItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MicrotalkFollowItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.privetra.microtalk.view.elastic.ElasticTextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the root's layout tag before setRootTag stores this binding on it, so a later bind on
    // the same view finds this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true; the lock orders this write with the
        // read in hasPendingBindings and the reset in executeBindings.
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
    if (BR.data == variableId) {
      setData((com.privetra.microtalk.model.Follow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.privetra.microtalk.model.Follow Data) {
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
