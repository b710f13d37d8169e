/*
 * Binds the user profile layout to a UserInfoViewModel, and one click handler is its only live
 * binding. Setting the view model sets a dirty bit and schedules a rebind. The rebind then
 * snapshots and clears the flags, and either points the follow button at the view model's
 * dealFollow or removes its listener when the view model is null. A single reusable
 * OnClickListenerImpl holds the current view model between passes.
 */
package com.privetra.microtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkActivityUserInfoBindingImpl extends MicrotalkActivityUserInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are absent because the root refresh layout and followBtn are found through
        // their tags rather than by id. With the thirteen listed ids, the array size below is 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.banner_img, 3);
        sViewsWithIds.put(R.id.head_img, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
        sViewsWithIds.put(R.id.sex_icon, 6);
        sViewsWithIds.put(R.id.click_follow_btn, 7);
        sViewsWithIds.put(R.id.fans, 8);
        sViewsWithIds.put(R.id.click_befollow_btn, 9);
        sViewsWithIds.put(R.id.follow, 10);
        sViewsWithIds.put(R.id.loadding_view, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.back, 14);
    }
    // listeners
    private OnClickListenerImpl mVmDealFollowAndroidViewViewOnClickListener;

    public MicrotalkActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MicrotalkActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 here is the PullToRefreshLayout itself, so no separate root field is needed, and
        // slot 1 is followBtn.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.privetra.microtalk.view.elastic.ElasticTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.privetra.microtalk.view.refresh.PullToRefreshLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clears the tags on the two views that mapBindings located through their tags, once
        // lookup is finished.
        this.followBtn.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first pass runs with the 0x3 mask and installs the listener
        // for whatever view model is set by then.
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
        if (BR.vm == variableId) {
            setVm((com.privetra.microtalk.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of BR.vm, and schedules a rebind. For example, setting a
     * view model on a bound screen leads to the next pass replacing followBtn's listener.
     */
    public void setVm(@Nullable com.privetra.microtalk.viewmodel.UserInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setVm arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one view model even if setVm
        // runs concurrently.
        com.privetra.microtalk.viewmodel.UserInfoViewModel vm = mVm;
        android.view.View.OnClickListener vmDealFollowAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the vm bit and the invalidateAll bit, so either change rebuilds
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Listener 'vm.dealFollow(androidView)'.
            if (vm != null) {
                // setValue returns null for a null view model. This branch is also skipped when vm
                // is null, which leaves the listener null in both cases.
                vmDealFollowAndroidViewViewOnClickListener = (((mVmDealFollowAndroidViewViewOnClickListener == null) ? (mVmDealFollowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmDealFollowAndroidViewViewOnClickListener).setValue(vm));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model, this call removes the button's click listener, so a tap does
            // nothing.
            this.followBtn.setOnClickListener(vmDealFollowAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts a method on the view model to View.OnClickListener. It is static so it keeps no
     * reference to the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privetra.microtalk.viewmodel.UserInfoViewModel value;
        public OnClickListenerImpl setValue(com.privetra.microtalk.viewmodel.UserInfoViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener at all, instead
            // of one that would fail on a tap.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the button only holds this listener after setValue
            // was given a view model.
            this.value.dealFollow(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
