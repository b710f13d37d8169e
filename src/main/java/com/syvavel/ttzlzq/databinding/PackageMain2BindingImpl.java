/*
 * Implements the package_main_2 binding. A static table maps four view ids to slots of the array
 * from mapBindings, and the private constructor casts those slots, plus the root LoadingView in
 * slot 0, into MainFragment-style fields of PackageMain2Binding. Dirty flags record whether a
 * rebind is pending. Since executeBindings only clears them, the TaskViewModel passed to setVm is
 * kept without updating any view.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout;
import com.syvavel.ttzlzq.viewmodel.TaskViewModel;

public class PackageMain2BindingImpl extends PackageMain2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes must match the constructor's reads; for example, R.id.task_root at 1 becomes
        // taskRoot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.task_root, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.sign_layout, 4);
    }

    public PackageMain2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root LoadingView at 0 plus the four ids at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PackageMain2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  0
                , (LoadingView) bindings[0]
                , (PullToRefreshLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[2]);
        // loaddingView is the root, so this clears the root's binding tag before setRootTag
        // attaches this binding.
        this.loaddingView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, and a non-TaskViewModel
        // value throws ClassCastException.
        if (2 == variableId) {
            setVm((TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TaskViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The all-ones initializer is replaced by invalidateAll's 0x2 in the constructor;
            // resetting to 0 here ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
