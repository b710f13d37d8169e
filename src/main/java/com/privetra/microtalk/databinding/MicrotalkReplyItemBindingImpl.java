/*
 * Concrete binding for microtalk_reply_item. A static table maps nine view ids to slots 1 to 9,
 * mapBindings fills a ten-slot array from the inflated tree with the root at slot 0, and the
 * private constructor passes those slots to the base class in its field order. One dirty-flag word
 * records pending work: invalidateAll sets it and requests a rebind, hasPendingBindings tests it,
 * and executeBindings resets it without touching any view. The Reply set through setData is only
 * stored.
 */
package com.privetra.microtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkReplyItemBindingImpl extends MicrotalkReplyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout, so ids start at 1; with nine ids the highest
        // slot is 9, hence size 10 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.nick_name, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.second_reply_layout, 4);
        sViewsWithIds.put(R.id.lastReplyLayout, 5);
        sViewsWithIds.put(R.id.lastReplyName, 6);
        sViewsWithIds.put(R.id.lastReplyContent, 7);
        sViewsWithIds.put(R.id.show_all, 8);
        sViewsWithIds.put(R.id.time, 9);
    }

    public MicrotalkReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example R.id.lastReplyContent fills slot 7, which is the third super argument and
        // becomes the lastReplyContent field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MicrotalkReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Arguments follow the base constructor's alphabetical field order, not slot order:
        // content is slot 3 yet comes first, and root is slot 0 but comes seventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the lookup tag on the top-level view held in the root field.
        this.root.setTag(null);
        // Attaches this binding to the root view so bind on that view returns it.
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 0x2 and schedules the first binding pass.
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
        // Accepts only the data id; others give false, and a non-Reply value throws
        // ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.privetra.microtalk.model.Reply) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.privetra.microtalk.model.Reply Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (count 0 in the super call), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is what makes hasPendingBindings report false once a pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
