/*
 * Concrete binding for the notification layout. A static table gives each view id its slot in the
 * bindings array. The public constructor lets mapBindings fill a seven-slot array from the
 * inflated tree, and the private constructor hands the cast slots to the parent. A dirty mask
 * records pending work: invalidateAll marks it and requests a rebind, and executeBindings only
 * clears it because nothing in the layout reads the view model.
 */
package com.privetra.microtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkActivityNotificationBindingImpl extends MicrotalkActivityNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so there is nothing to map for them.
        sIncludes = null;
        // Ids fill slots 1 to 6 and slot 0 is the root, giving the 7 passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.follow_btn, 3);
        sViewsWithIds.put(R.id.loadding_view, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.notification_list, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MicrotalkActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MicrotalkActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: back is slot 2, followBtn slot 3,
        // loaddingView slot 4, notificationList slot 6, refresh slot 5 and titleLayout slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.privetra.microtalk.view.elastic.ElasticTextView) bindings[3]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.privetra.microtalk.view.refresh.PullToRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's layout tag is cleared once it has been placed in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a lookup on that view finds it again.
        setRootTag(root);
        // The field initializer has already run here, so the mask moves from all ones to 0x2 and a
        // rebind is queued.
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
            // Any set bit means a rebind is still pending; it is cleared only by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; other ids return false, and a value of the wrong type fails at
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.privetra.microtalk.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.privetra.microtalk.viewmodel.NotificationViewModel Vm) {
        // Stores the view model without requesting a rebind, since no binding expression reads it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind; there are no view values to set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
