/*
 * Implements the main_fragment binding. A static table maps twenty view ids to slots of the array
 * built by mapBindings, and the private constructor casts each slot into the matching field of
 * MainFragmentBinding. Dirty flags track whether a rebind is pending. The root LoadingView fills
 * slot 0, and because executeBindings only resets the flags, the view model given to setVm is kept
 * but nothing is copied into the views.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.elastic.ElasticFrameLayout;
import com.syvavel.ttzlzq.view.elastic.ElasticTextView;
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout;
import com.syvavel.ttzlzq.viewmodel.MainCategoryViewModel;

public class MainFragmentBindingImpl extends MainFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the tagged root. They must match the indexes read
        // back in the constructor; for example, R.id.step_btn at 8 becomes stepBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.walking_view, 2);
        sViewsWithIds.put(R.id.coin1, 3);
        sViewsWithIds.put(R.id.coin2, 4);
        sViewsWithIds.put(R.id.coin3, 5);
        sViewsWithIds.put(R.id.coin4, 6);
        sViewsWithIds.put(R.id.rmb, 7);
        sViewsWithIds.put(R.id.step_btn, 8);
        sViewsWithIds.put(R.id.steps, 9);
        sViewsWithIds.put(R.id.body_record, 10);
        sViewsWithIds.put(R.id.target_record, 11);
        sViewsWithIds.put(R.id.sport_record, 12);
        sViewsWithIds.put(R.id.step_data, 13);
        sViewsWithIds.put(R.id.step_kal, 14);
        sViewsWithIds.put(R.id.sync_wx_step, 15);
        sViewsWithIds.put(R.id.start_sport, 16);
        sViewsWithIds.put(R.id.new_home_share_friend, 17);
        sViewsWithIds.put(R.id.ad_container, 18);
        sViewsWithIds.put(R.id.tili_tip_layout, 19);
        sViewsWithIds.put(R.id.Iknow, 20);
    }

    public MainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root at index 0 plus indexes 1 through 20 from sViewsWithIds; the
        // length must exceed the largest index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count of 0 fits onFieldChange always returning false, since no
        // observable fields are registered.
        super(bindingComponent, root,  0
                , (ElasticTextView) bindings[20]
                , (LinearLayout) bindings[18]
                , (FrameLayout) bindings[10]
                , (LottieAnimationView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (LottieAnimationView) bindings[5]
                , (LottieAnimationView) bindings[6]
                , (LoadingView) bindings[0]
                , (FrameLayout) bindings[17]
                , (PullToRefreshLayout) bindings[1]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[16]
                , (ElasticFrameLayout) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[15]
                , (FrameLayout) bindings[11]
                , (CardView) bindings[19]
                , (LottieAnimationView) bindings[2]);
        // loaddingView is the root (slot 0); its binding tag is cleared before setRootTag attaches
        // this binding to the root.
        this.loaddingView.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind request only happens once the views
        // are in place.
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
            // Any nonzero flag value, including the 0x2 from invalidateAll, means a rebind has not
            // yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 reaches setVm. Any other id returns false without touching mVm, and a
        // value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setVm((MainCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainCategoryViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The field initializer sets all bits, but the constructor's invalidateAll replaces
            // that with 0x2; clearing to 0 here ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
