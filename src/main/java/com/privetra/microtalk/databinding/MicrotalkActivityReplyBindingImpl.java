/*
 * Concrete binding for the reply layout. A static table maps each view id to a slot in the
 * bindings array. The public constructor has mapBindings walk the inflated tree into twenty slots,
 * and the private constructor casts each slot into the parent's fields. The root itself is the
 * LoadingView, so loadingView and the root are the same view. A dirty mask marks pending work that
 * executeBindings clears without touching any view, since nothing reads the view model.
 */
package com.privetra.microtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkActivityReplyBindingImpl extends MicrotalkActivityReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is nothing to map for them.
        sIncludes = null;
        // Ids take slots 2 to 19; slot 0 is the root and slot 1 has no id entry, which makes the
        // 20 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_1, 2);
        sViewsWithIds.put(R.id.row_2, 3);
        sViewsWithIds.put(R.id.row_3, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.favor, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.root, 9);
        sViewsWithIds.put(R.id.head_img, 10);
        sViewsWithIds.put(R.id.nick_name, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.topic_title, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.relpy_total, 15);
        sViewsWithIds.put(R.id.like_total, 16);
        sViewsWithIds.put(R.id.discuss_container, 17);
        sViewsWithIds.put(R.id.load_more_view, 18);
        sViewsWithIds.put(R.id.reply_layout, 19);
    }

    public MicrotalkActivityReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MicrotalkActivityReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: back is slot 5 but comes
        // first, and loadingView is slot 0, the root itself.
        super(bindingComponent, root, 0
            , (com.privetra.microtalk.view.elastic.ElasticImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.privetra.microtalk.view.elastic.ElasticImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.privetra.microtalk.view.custom.LoadMoreView) bindings[18]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.privetra.microtalk.view.refresh.PullToRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 1 has no id in the table, so it is filled from the container's layout tag; that tag
        // is cleared once the view has been found.
        this.container.setTag(null);
        // loadingView is the root here, so this clears the root's layout tag.
        this.loadingView.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // The field initializer has already run, so the mask drops from all ones to 0x2 before a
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
            // Non-zero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id yields false; a mistyped non-null value throws ClassCastException
        // at the cast.
        if (BR.vm == variableId) {
            setVm((com.privetra.microtalk.viewmodel.ReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.privetra.microtalk.viewmodel.ReplyViewModel Vm) {
        // Stores only and requests no rebind, since executeBindings reads nothing from the view
        // model.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions bound, executing means clearing the pending marks and nothing
            // more.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
