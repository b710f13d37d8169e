/*
 * Concrete binding for fragment_info. The public constructor walks the view tree once and collects
 * the root and twenty-nine ID-tagged children into a thirty-slot array. The private constructor
 * casts each slot into the parent's parameters and keeps the root for itself. Dirty state is one
 * long guarded by the object's monitor: invalidateAll sets it and requests a rebind, while
 * executeBindings clears it and writes nothing to any view. Only BR.vm is accepted as a variable.
 */
package com.syvavel.ttzlzq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.BR;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.viewmodel.InfoViewModel;
import com.suke.widget.SwitchButton;

public class FragmentInfoBindingImpl extends FragmentInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.color_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.head_img, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
        sViewsWithIds.put(R.id.duanwei_icon, 6);
        sViewsWithIds.put(R.id.duanwei_name, 7);
        sViewsWithIds.put(R.id.tips, 8);
        sViewsWithIds.put(R.id.saijixinxi, 9);
        sViewsWithIds.put(R.id.canjiapaiwei, 10);
        sViewsWithIds.put(R.id.meni_layout, 11);
        sViewsWithIds.put(R.id.qianbao, 12);
        sViewsWithIds.put(R.id.dati, 13);
        sViewsWithIds.put(R.id.zhangdan, 14);
        sViewsWithIds.put(R.id.fankui, 15);
        sViewsWithIds.put(R.id.pingjia, 16);
        sViewsWithIds.put(R.id.fenxiang, 17);
        sViewsWithIds.put(R.id.yaoqingma, 18);
        sViewsWithIds.put(R.id.bangding_state, 19);
        sViewsWithIds.put(R.id.msg, 20);
        sViewsWithIds.put(R.id.unread_msg, 21);
        sViewsWithIds.put(R.id.yinxiao, 22);
        sViewsWithIds.put(R.id.yinxiao_btn, 23);
        sViewsWithIds.put(R.id.xieyi, 24);
        sViewsWithIds.put(R.id.zhengce, 25);
        sViewsWithIds.put(R.id.fangshi, 26);
        sViewsWithIds.put(R.id.wenti, 27);
        sViewsWithIds.put(R.id.banben, 28);
        sViewsWithIds.put(R.id.banbenm, 29);
    }
    /**
     * The layout root from slot 0. The parent class has no field for it, so it is held here to
     * clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: slot 0 for the root plus the twenty-nine IDs mapped above. A count below
        // the highest slot index plus one would leave no room for the last mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // R.id.banben is slot 28, so bindings[28] comes first and becomes banben. R.id.banbenm is
        // slot 29, so bindings[29] comes second as banbenm. Each cast must match the view type the
        // layout declares for that ID.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LoadingView) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (SwitchButton) bindings[23]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[25]
            );
        // Slot 0 is cast to LinearLayout, so the layout's root element must be one.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears any tag on the root view before setRootTag associates this binding with the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x2 and requests a rebind.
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
            // Any non-zero value, including the constructor's 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.vm. Any other id returns false and leaves mVm unchanged. A
        // value under BR.vm that is not an InfoViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable InfoViewModel Vm) {
        // Stores the reference only; nothing is marked dirty and no rebind is requested, so the
        // views are not touched here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passed 0 as the local field
        // count, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
