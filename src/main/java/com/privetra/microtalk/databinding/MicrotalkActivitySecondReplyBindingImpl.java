/*
 * Locates the ten named views of the second-level reply layout once, at construction, and passes
 * them to the parent binding in the parent constructor's parameter order. A SecondReplyViewModel
 * can be set, but no view reads from it. As a result, executeBindings has no view work and only
 * resets the dirty flags that invalidateAll raises.
 */
package com.privetra.microtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkActivitySecondReplyBindingImpl extends MicrotalkActivitySecondReplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is reserved
        // for the root, so ten ids fill slots 1 to 10 and the array size below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.head_img, 5);
        sViewsWithIds.put(R.id.nick_name, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.discuss_container, 9);
        sViewsWithIds.put(R.id.load_more_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MicrotalkActivitySecondReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MicrotalkActivitySecondReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, which is alphabetical by field name, not
        // slot order. For example, content in slot 8 comes second and title in slot 2 comes last.
        super(bindingComponent, root, 0
            , (com.privetra.microtalk.view.elastic.ElasticImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.privetra.microtalk.view.custom.LoadMoreView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.privetra.microtalk.view.refresh.PullToRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the outer LinearLayout. It is held privately because the public root field is
        // a different LinearLayout, the one in slot 4.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules a pass, so the binding
        // counts as pending until executeBindings clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.vm is rejected with false, so callers can try several variables on
        // the same binding.
        if (BR.vm == variableId) {
            setVm((com.privetra.microtalk.viewmodel.SecondReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit or requesting a rebind, since no view reads
     * from the view model.
     */
    public void setVm(@Nullable com.privetra.microtalk.viewmodel.SecondReplyViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
