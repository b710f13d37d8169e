/*
 * Concrete binding for dtph_fragment with one variable, the view model. mapBindings fills a
 * three-slot array from the id table. The constructor passes the list, loading view and root to
 * the parent, clears the root's tag and attaches itself before invalidating. executeBindings only
 * clears the dirty flags, so setVm changes nothing on screen.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavel.ttzlzq.R;

public class DtphFragmentBindingImpl extends DtphFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the layout's root. loadingview and listview take slots 1 and 2, hence three
        // slots in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingview, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }

    public DtphFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DtphFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privetra.microtalk.view.elastic.ReboudRecycleView) bindings[2]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Here root is the parent's field, the root LinearLayout, not the constructor argument of
        // the same name. setRootTag then receives the argument.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setVm with a cast to DtphViewModel, and any other id returns false.
        if (2 == variableId) {
            setVm((com.syvavel.ttzlzq.viewmodel.DtphViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.ttzlzq.viewmodel.DtphViewModel Vm) {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
