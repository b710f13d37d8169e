/*
 * Implements the add-topic binding, including a two-way link between the EditText's text and
 * vm.topic.content. mapBindings finds the views once, fills a seven-slot array and hands them to
 * the parent constructor. Pending work is kept as bits in mDirtyFlags: setVm ORs in 0x1,
 * invalidateAll resets the field to 0x2, and both request a rebind. executeBindings then reads and
 * clears the bits and pushes the content into the EditText. On a full rebind it also installs a
 * text watcher whose listener writes typed text back into the topic.
 */
package com.privetra.microtalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.BR;
import com.privetra.microtalk.R;

public class MicrotalkActivityAddTopicBindingImpl extends MicrotalkActivityAddTopicBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 (the root) and 1 (the EditText)
        // are not listed because the framework finds them by their binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.permission, 4);
        sViewsWithIds.put(R.id.confirm, 5);
        sViewsWithIds.put(R.id.pic_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    @NonNull
    private InverseBindingListener textandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change: reads the EditText's text and stores it as the topic's
        // content. If vm or its topic is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.topic.content
            //         is vm.topic.setContent(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(text);
            // localize variables for thread safety
            com.privetra.microtalk.viewmodel.AddTopicViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.topic
            com.privetra.microtalk.model.Topic vmTopic = null;
            // vm.topic != null
            boolean vmTopicContentJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTopic = vm.getTopic();
                vmTopicContentJavaLangObjectNull = (vmTopic) != (null);
                if (vmTopicContentJavaLangObjectNull) {


                    vmTopic.setContent(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public MicrotalkActivityAddTopicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one for each index from 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MicrotalkActivityAddTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.privetra.microtalk.view.elastic.ElasticImageView) bindings[2]
            , (com.privetra.microtalk.view.elastic.ElasticTextView) bindings[5]
            , (com.privetra.microtalk.view.elastic.ElasticTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first pass fills the text and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the field's all-ones start value
                // and any pending 0x1 bit, which the 0x3 masks still cover through 0x2.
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
        // Returns false for any id other than vm, so callers know the variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.privetra.microtalk.viewmodel.AddTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.privetra.microtalk.viewmodel.AddTopicViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bits pile up under the lock until executeBindings clears them.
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
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so changes made during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.privetra.microtalk.viewmodel.AddTopicViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.topic
        com.privetra.microtalk.model.Topic vmTopic = null;
        // vm.topic.content
        java.lang.String vmTopicContent = null;
        // vm.topic != null
        boolean vmTopicContentJavaLangObjectNull = false;



        // The 0x3 mask matches either bit. After setVm alone the flags are 0x1, so the text is
        // refreshed but the watcher is not installed again. After invalidateAll the flags are 0x2,
        // so both steps run.
        if ((dirtyFlags & 0x3L) != 0) {



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmTopic = vm.getTopic();
                    vmTopicContentJavaLangObjectNull = (vmTopic) != (null);
                    if (vmTopicContentJavaLangObjectNull) {


                        vmTopicContent = vmTopic.getContent();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // vmTopicContent is still null here when vm or its topic is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, vmTopicContent);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Installed only on a full rebind. The three plain callbacks are null, so only the
            // inverse listener is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.text, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textandroidTextAttrChanged);
        }
    }
    // dirty flags: 0x1L vm changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
