/*
 * Concrete binding for sjdt_activity that finds each view once and hands the references to its
 * parent. A static table maps view ids to slots in a 22-slot array filled by mapBindings. The
 * private constructor casts each slot into the parent constructor, clears the tags of the two
 * views that have no id entry, and requests a rebind. One long word of dirty bits tracks pending
 * work: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * updating any view.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavel.ttzlzq.R;

public class SjdtActivityBindingImpl extends SjdtActivityBinding {

    /**
     * No included layouts, so mapBindings has no include to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with its index in the bindings array. Indices 0 and 1, used for
        // root and questionLayout, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose1, 2);
        sViewsWithIds.put(R.id.choose2, 3);
        sViewsWithIds.put(R.id.choose3, 4);
        sViewsWithIds.put(R.id.choose4, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.big_title, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.wz_layout, 10);
        sViewsWithIds.put(R.id.gold, 11);
        sViewsWithIds.put(R.id.cur_gold, 12);
        sViewsWithIds.put(R.id.tili, 13);
        sViewsWithIds.put(R.id.loading_view, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.rate_layout, 16);
        sViewsWithIds.put(R.id.right_times, 17);
        sViewsWithIds.put(R.id.wrong_times, 18);
        sViewsWithIds.put(R.id.right_layout, 19);
        sViewsWithIds.put(R.id.right_answer, 20);
        sViewsWithIds.put(R.id.confirm, 21);
    }

    public SjdtActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one above the highest index (21) that the table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SjdtActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable is tracked and onFieldChange
        // receives nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.syvavel.ttzlzq.view.elastic.ElasticTextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the tags on the two views that were mapped without an id entry.
        this.questionLayout.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so that a later bind(view) on it can find this
        // object.
        setRootTag(root);
        // Runs after the field initializer, so once construction returns mDirtyFlags is 0x2
        // instead of all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. hasPendingBindings then reports true until executeBindings
                // resets the word to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the ViewDataBinding rebind mechanism instead of
        // running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The lock keeps this read consistent with the writes
            // in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setVm((com.syvavel.ttzlzq.viewmodel.SjdtActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.ttzlzq.viewmodel.SjdtActivityViewModel Vm) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so changing
        // the view model does not by itself update any view.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
