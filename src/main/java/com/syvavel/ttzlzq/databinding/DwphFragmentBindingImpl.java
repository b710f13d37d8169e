/*
 * Concrete binding for dwph_fragment. The public constructor collects the root and two ID-tagged
 * children in one pass over the view tree. The private constructor then casts each slot and passes
 * it up. Dirty state is one long guarded by the object's monitor: invalidateAll sets it and
 * requests a rebind, while executeBindings resets it to zero and writes nothing to the views. Only
 * BR.vm is accepted as a variable.
 */
package com.syvavel.ttzlzq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.view.elastic.ReboudRecycleView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.BR;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.viewmodel.DwphViewModel;

public class DwphFragmentBindingImpl extends DwphFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingview, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }

    public DwphFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DwphFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ReboudRecycleView) bindings[2]
            , (LoadingView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.root.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones start
        // value with 0x2 and requests a rebind.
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
            // Any non-zero value, including the constructor's 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.vm. Other ids return false without touching mVm, and a value of
        // another type under BR.vm fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((DwphViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DwphViewModel Vm) {
        // Stores the reference only; nothing is marked dirty and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Back to zero, so hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
