/*
 * Concrete binding for microtalk_my_follow_frag. A static table maps each view id to a slot in the
 * array that mapBindings fills, and the private constructor takes the views out of those slots and
 * passes them to the base class. One dirty-flag word drives the rebind cycle: invalidateAll sets
 * it and schedules a pass, hasPendingBindings reports whether it is nonzero, and executeBindings
 * resets it. The vm variable is stored, but executeBindings reads nothing from it and sets no view
 * properties.
 */
package com.privetra.microtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkMyFollowFragBindingImpl extends MicrotalkMyFollowFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so ids start at 1; the array size 4 given to
        // mapBindings is one more than the highest slot, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadding_view, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MicrotalkMyFollowFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor because the super call needs the
        // views; for example R.id.listview fills slot 3 and becomes the listview field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MicrotalkMyFollowFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privetra.microtalk.view.elastic.ReboudRecycleView) bindings[3]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[1]
            , (com.privetra.microtalk.view.refresh.PullToRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view has already been captured from slot 0, so the tag used to find it is
        // cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on that view returns it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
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
        // Only the vm id is accepted and any other id returns false; a value that is not a
        // MyFollowFragViewModel throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.privetra.microtalk.viewmodel.MyFollowFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.privetra.microtalk.viewmodel.MyFollowFragViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the super call), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false; right after construction the value is
            // 0x2, so it reports true until this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
