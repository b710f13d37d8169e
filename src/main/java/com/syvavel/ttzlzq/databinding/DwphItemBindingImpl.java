/*
 * Concrete binding for dwph_item. The public constructor gathers the root and five ID-tagged
 * children into a six-slot array in one pass over the view tree. The private constructor then
 * casts each slot to the parent's parameter types. A dirty-flag long, read and written under the
 * object's monitor, tracks whether a rebind is pending. executeBindings only clears it, and
 * setVariable accepts only the User under BR.data.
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

import com.syvavel.ttzlzq.BR;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.model.User;

public class DwphItemBindingImpl extends DwphItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num, 1);
        sViewsWithIds.put(R.id.head_img, 2);
        sViewsWithIds.put(R.id.nick_name, 3);
        sViewsWithIds.put(R.id.dw_icon, 4);
        sViewsWithIds.put(R.id.dw_text, 5);
    }

    public DwphItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DwphItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: bindings[4] comes
        // first because dwIcon is the first parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's tag, then setRootTag associates this binding with the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Follows the field initializer, so the flags drop from all ones to 0x2 and a rebind is
        // requested.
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
            // Any non-zero flag value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // true only for BR.data. Any other id returns false and leaves mData alone, and a non-User
        // value throws ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable User Data) {
        // Only stores the reference, without marking dirty or requesting a rebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
