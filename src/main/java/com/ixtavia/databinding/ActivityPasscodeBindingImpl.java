/*
 * Maps activity_passcode into a thirteen-slot array: the root LinearLayout at 0, the included
 * version_text binding at 1, and eleven id-keyed views at slots 2 to 12. The constructor passes
 * these views up in the parent's parameter order. Two dirty bits share one word under the instance
 * lock: invalidateAll sets 0x2, and onFieldChange sets 0x1 when the version binding reports a
 * whole change. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * reach into includeVersion as well, so the included layout is invalidated, queried and executed
 * together with this one.
 */
package com.ixtavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Binds activity_passcode: the root at slot 0, the included version_text at slot 1, 11 views by id.
 */
public class ActivityPasscodeBindingImpl extends ActivityPasscodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the slot count, 13. setIncludes(0, ...) says the root, slot
        // 0, holds one include tagged version_text, whose binding goes to slot 1 and which uses
        // R.layout.version_text.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"version_text"},
            new int[] {1},
            new int[] {R.layout.version_text});
        // Slots follow these puts, from usenName at 2 through txtAdminMobile at 12. Slot 1 is
        // skipped because the include uses it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usenName, 2);
        sViewsWithIds.put(R.id.subText, 3);
        sViewsWithIds.put(R.id.createMpinLayout, 4);
        sViewsWithIds.put(R.id.mpinView, 5);
        sViewsWithIds.put(R.id.confirmMpinView, 6);
        sViewsWithIds.put(R.id.validateButton, 7);
        sViewsWithIds.put(R.id.verifyMpinLayout, 8);
        sViewsWithIds.put(R.id.mpinViewVerify, 9);
        sViewsWithIds.put(R.id.validateButtonVerify, 10);
        sViewsWithIds.put(R.id.forgetMpin, 11);
        sViewsWithIds.put(R.id.txtAdminMobile, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPasscodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the highest slot, 12, plus one. mapBindings also builds the version_text
        // binding for slot 1, so bindings[1] is a VersionTextBinding rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPasscodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed-field slot. The arguments follow the parent's
        // parameter order: for example, the first OtpView, confirmMpinView, comes from
        // bindings[6], and mpinView from bindings[5].
        super(bindingComponent, root, 1
            , (com.mukesh.OtpView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.ixtavia.databinding.VersionTextBinding) bindings[1]
            , (com.mukesh.OtpView) bindings[5]
            , (com.mukesh.OtpView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag is cleared after mapping, and setRootTag stores this binding on the root
        // so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of ORing it drops any pending 0x1. The included binding is
                // invalidated before this binding's rebind is requested.
                mDirtyFlags = 0x2L;
        }
        includeVersion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when the own word is 0, and the included binding is queried outside
        // the lock. The result is true if either binding has pending work.
        if (includeVersion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets observers inside version_text follow the same owner as this
        // binding.
        includeVersion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed slot; any other id returns false, meaning the
                // change was not taken.
                return onChangeIncludeVersion((com.ixtavia.databinding.VersionTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeVersion(com.ixtavia.databinding.VersionTextBinding IncludeVersion, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the library's id for a change to all properties, sets flag 0x1.
            // Other property ids return false and leave the flags unchanged. For example, with 0x2
            // still pending, such a change leaves 0x3.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The version binding's pending work runs after this binding's flags are cleared, so any
        // rebind it triggers is recorded for a new pass.
        executeBindingsOn(includeVersion);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeVersion
        flag 1 (0x2L): null
    flag mapping end*/
}
