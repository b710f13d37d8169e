/*
 * Concrete binding for statics_fragment that collects its 20 views into an array once and passes
 * them to the parent constructor. A static table gives each view id its array index. Index 0, the
 * LoadingView root, has no table entry; the constructor clears its tag afterwards. One long word
 * of dirty bits records pending work: construction and invalidateAll set it, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view. setVm only stores the view
 * model.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavel.ttzlzq.R;

public class StaticsFragmentBindingImpl extends StaticsFragmentBinding {

    /**
     * There are no include tags, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 19 map the child views. Index 0 is left for the root LoadingView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.test_data, 4);
        sViewsWithIds.put(R.id.line_bar_top_text, 5);
        sViewsWithIds.put(R.id.line_bar_top_text2, 6);
        sViewsWithIds.put(R.id.line_bar_top_text3, 7);
        sViewsWithIds.put(R.id.line_chat, 8);
        sViewsWithIds.put(R.id.line_chart_emoji, 9);
        sViewsWithIds.put(R.id.line_pingjia, 10);
        sViewsWithIds.put(R.id.bar_chat, 11);
        sViewsWithIds.put(R.id.bar_chat_emoji, 12);
        sViewsWithIds.put(R.id.bar_pingjia, 13);
        sViewsWithIds.put(R.id.pie_bar_top_text, 14);
        sViewsWithIds.put(R.id.pie_bar_top_text2, 15);
        sViewsWithIds.put(R.id.pie_bar_top_text3, 16);
        sViewsWithIds.put(R.id.pie_chart, 17);
        sViewsWithIds.put(R.id.pie_chart_emoji, 18);
        sViewsWithIds.put(R.id.pie_pingjia, 19);
    }

    public StaticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, one above the highest index (19) in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private StaticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable is tracked and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.github.mikephil.charting.charts.PieChart) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.syvavel.ttzlzq.view.elastic.ReboundScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tag on the root LoadingView, the one view mapped without an id entry.
        this.loaddingView.setTag(null);
        // Records this binding on the root so that a later bind(view) on it can retrieve it.
        setRootTag(root);
        // The field initializer has already run, so this call leaves mDirtyFlags at 0x2 when
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. With the word at 0x2, hasPendingBindings reports true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Asks ViewDataBinding to schedule executeBindings later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word means pending. The lock pairs this read with the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled. Other ids leave the binding unchanged and return false.
        if (2 == variableId) {
            setVm((com.syvavel.ttzlzq.viewmodel.StaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.ttzlzq.viewmodel.StaticsViewModel Vm) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so no view
        // changes by this call alone.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every pending bit. No view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
