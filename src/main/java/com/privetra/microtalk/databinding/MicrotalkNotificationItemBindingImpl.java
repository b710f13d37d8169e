/*
 * Concrete binding for microtalk_notification_item. A static table assigns each view id a slot in
 * the array that mapBindings fills; the private constructor takes the views out of those slots and
 * passes them to the base class. One dirty-flag word tracks pending work: invalidateAll sets it
 * and requests a rebind, hasPendingBindings tests it, executeBindings resets it. The Notification
 * given through setData is stored but not read during a binding pass.
 */
package com.privetra.microtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkNotificationItemBindingImpl extends MicrotalkNotificationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; ids take slots 1 to 5, hence the array size 6 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.nick_name, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.content, 5);
    }

    public MicrotalkNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example R.id.content fills slot 5, which is passed first to super and becomes the
        // content field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MicrotalkNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root field holds slot 0, the top-level view; its lookup tag is cleared once the view
        // is captured.
        this.root.setTag(null);
        // Attaches this binding to the root view so that bind on that view finds it again.
        setRootTag(root);
        // Changes mDirtyFlags from its all-ones initial value to 0x2 and schedules the first pass.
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
        // Only the data id is accepted, returning true; other ids return false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.privetra.microtalk.model.Notification) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.privetra.microtalk.model.Notification Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (count 0 in the super call).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
