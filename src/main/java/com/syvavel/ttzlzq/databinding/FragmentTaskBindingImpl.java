/*
 * Concrete binding for fragment_task that finds the views by id, hands them to FragmentTaskBinding
 * and tracks whether a rebind is pending. A static id-to-index table drives mapBindings, which
 * fills a 35-slot array; the private constructor casts each slot into the matching field. A
 * dirty-flag word, guarded by synchronizing on the binding, is set by invalidateAll and cleared by
 * executeBindings, which updates no views; setVm only stores the model.
 */
package com.syvavel.ttzlzq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.viewmodel.TaskViewModel;

public class FragmentTaskBindingImpl extends FragmentTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has nothing to recurse into.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is not listed because it
        // holds the root view.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.task_root maps to 1, so bindings[1] ends up in the taskRoot field.
        sViewsWithIds.put(R.id.task_root, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.gold, 4);
        sViewsWithIds.put(R.id.cur_gold, 5);
        sViewsWithIds.put(R.id.sign_top_layout, 6);
        sViewsWithIds.put(R.id.sign_layout, 7);
        sViewsWithIds.put(R.id.sign_already, 8);
        sViewsWithIds.put(R.id.bb1_layout, 9);
        sViewsWithIds.put(R.id.sign_big_layout, 10);
        // Each day slot takes three consecutive indexes, layout then image then text: day 1 uses
        // 11, 12, 13 and day 7 uses 29, 30, 31.
        sViewsWithIds.put(R.id.day_layout_1, 11);
        sViewsWithIds.put(R.id.day_image_1, 12);
        sViewsWithIds.put(R.id.day_text_1, 13);
        sViewsWithIds.put(R.id.day_layout_2, 14);
        sViewsWithIds.put(R.id.day_image_2, 15);
        sViewsWithIds.put(R.id.day_text_2, 16);
        sViewsWithIds.put(R.id.day_layout_3, 17);
        sViewsWithIds.put(R.id.day_image_3, 18);
        sViewsWithIds.put(R.id.day_text_3, 19);
        sViewsWithIds.put(R.id.day_layout_4, 20);
        sViewsWithIds.put(R.id.day_image_4, 21);
        sViewsWithIds.put(R.id.day_text_4, 22);
        sViewsWithIds.put(R.id.day_layout_5, 23);
        sViewsWithIds.put(R.id.day_image_5, 24);
        sViewsWithIds.put(R.id.day_text_5, 25);
        sViewsWithIds.put(R.id.day_layout_6, 26);
        sViewsWithIds.put(R.id.day_image_6, 27);
        sViewsWithIds.put(R.id.day_text_6, 28);
        sViewsWithIds.put(R.id.day_layout_7, 29);
        sViewsWithIds.put(R.id.day_image_7, 30);
        sViewsWithIds.put(R.id.day_text_7, 31);
        sViewsWithIds.put(R.id.tip_text, 32);
        sViewsWithIds.put(R.id.day_container, 33);
        sViewsWithIds.put(R.id.achi_container, 34);
    }

    public FragmentTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: the root in slot 0 plus the 34 ids listed above, indexes 1 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings and casts each slot to the view type the abstract
     * constructor expects.
     */
    private FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[34]
            , (com.daasuu.bl.BubbleLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[0]
            , (com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The root view is the LoadingView in slot 0; clearing its tag removes the marker
        // mapBindings used to find it.
        this.loaddingView.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the flag word directly rather than OR-ing, so any earlier dirty bits are
                // replaced by the single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag word means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is set false for unknown ids, so callers learn whether this layout
        // declares the variable.
        boolean variableSet = true;
        // 2 is the generated id of the "vm" variable
        if (2 == variableId) {
            // A value of another type than TaskViewModel throws ClassCastException here.
            setVm((com.syvavel.ttzlzq.viewmodel.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable TaskViewModel Vm) {
        // Only stores the model; no dirty bit is set and no rebind is requested, so no view
        // changes when vm changes.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
