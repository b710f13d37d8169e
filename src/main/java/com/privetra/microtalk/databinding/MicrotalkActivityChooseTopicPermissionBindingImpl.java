/*
 * Implements the choose-topic-permission binding for a layout with no binding expressions. The
 * constructor resolves eleven views into slots and passes them up, and a binding pass does nothing
 * but clear the pending flags. The view model is only stored, so setting it changes no view and
 * triggers no rebind.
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

public class MicrotalkActivityChooseTopicPermissionBindingImpl extends MicrotalkActivityChooseTopicPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0, the root LinearLayout, is found
        // by its binding tag instead.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.public_layout, 3);
        sViewsWithIds.put(R.id.btn_public, 4);
        sViewsWithIds.put(R.id.follow_layout, 5);
        sViewsWithIds.put(R.id.btn_follow, 6);
        sViewsWithIds.put(R.id.befollow_layout, 7);
        sViewsWithIds.put(R.id.btn_befollow, 8);
        sViewsWithIds.put(R.id.self_layout, 9);
        sViewsWithIds.put(R.id.btn_self, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MicrotalkActivityChooseTopicPermissionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, one for each index from 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MicrotalkActivityChooseTopicPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.privetra.microtalk.view.elastic.ElasticImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, and that pass only clears the flags again.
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
        if (BR.vm == variableId) {
            setVm((com.privetra.microtalk.viewmodel.MyFollowActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.privetra.microtalk.viewmodel.MyFollowActivityViewModel Vm) {
        // Only stores the value: no dirty bit is set, no property change is sent and no rebind is
        // requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on vm, so a pass only resets the flags; hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L vm changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
