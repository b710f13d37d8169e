/*
 * Concrete binding for the my-follow layout. When the class loads, a table records which view id
 * goes to which slot of a bindings array. The public constructor has mapBindings walk the inflated
 * tree into a five-slot array, and the private constructor casts the slots into the parent's
 * fields. A 64-bit dirty mask tracks pending work: invalidateAll sets it and asks for a rebind,
 * and executeBindings only clears it, because no view here reads the view model.
 */
package com.privetra.microtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkActivityMyFollowBindingImpl extends MicrotalkActivityMyFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 4; that is why mapBindings is
        // asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sy_tab, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.back, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MicrotalkActivityMyFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MicrotalkActivityMyFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: back is slot
        // 4 yet comes first, syTab is slot 1 and comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root FrameLayout once its slot has been filled.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 0x2 and a first
        // rebind is scheduled.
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
            // Stays true from invalidateAll until executeBindings has cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null value of the wrong type throws ClassCastException
        // from the cast.
        if (BR.vm == variableId) {
            setVm((com.privetra.microtalk.viewmodel.MyFollowActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.privetra.microtalk.viewmodel.MyFollowActivityViewModel Vm) {
        // Only stores the value; no rebind is requested, since executeBindings reads nothing from
        // it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so nothing reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing means just clearing the pending marks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
