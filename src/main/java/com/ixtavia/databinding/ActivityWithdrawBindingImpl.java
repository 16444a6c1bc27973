/*
 * Concrete binding for activity_withdraw. Two static tables tell mapBindings which slot of a
 * 14-element array each view lands in, and the constructor casts those slots into the parent's
 * typed fields. No layout variables are bound, so the only state is a dirty-flag word plus the
 * included toolbar binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each hand work on to that toolbar. Changes reported by the toolbar set a flag
 * here, and executeBindings clears the flags and then runs the toolbar's bindings.
 */
package com.ixtavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixtavia.BR;
import com.ixtavia.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots cover the root (0), the app bar (1), the included toolbar (2) and eleven
        // views with ids (3 to 13). Slot 1 holds one include named toolbar, placed at slot 2 and
        // inflated from R.layout.toolbar.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"toolbar"},
                new int[]{2}, new int[]{R.layout.toolbar});
        // Maps each view id to its slot. These numbers must match the bindings[] indices read in
        // the private constructor; for example, R.id.amount goes to 6 and is cast to
        // TextInputEditText there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myPoints, 3);
        sViewsWithIds.put(R.id.bank, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.submit, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.message1, 9);
        sViewsWithIds.put(R.id.message2, 10);
        sViewsWithIds.put(R.id.message3, 11);
        sViewsWithIds.put(R.id.txtAdminMobile, 12);
        sViewsWithIds.put(R.id.wbal, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation, per the mapping at the end of
     * the class. The initial -1 sets every bit until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root tree once and fills the 14-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the local field count: a single observed slot, index 0, which onFieldChange
        // treats as the toolbar binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.ixtavia.custom.CustomTextViewBold) bindings[4]
            , (ToolbarBinding) bindings[2]
            , (com.ixtavia.custom.CustomTextView) bindings[8]
            , (com.ixtavia.custom.CustomTextView) bindings[9]
            , (com.ixtavia.custom.CustomTextView) bindings[10]
            , (com.ixtavia.custom.CustomTextView) bindings[11]
            , (com.ixtavia.custom.CustomTextViewBold) bindings[3]
            , (android.widget.Button) bindings[7]
            , (com.ixtavia.custom.CustomTextViewBold) bindings[5]
            , (com.ixtavia.custom.CustomTextViewMedium) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, which is kept only here and has no
        // public field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so a later lookup on that view can find it.
        setRootTag(root);
        // Schedules the first bind pass. This call must come after every field is assigned,
        // because invalidateAll touches includeToolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full invalidation covers any earlier toolbar
                // bit.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        // Asks the base to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the toolbar bit 0x1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock. Pending work in the toolbar alone is enough to
        // return true.
        if (includeToolbar.hasPendingBindings()) {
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
        // Calls super first, then hands the same owner to the toolbar binding so both bindings use
        // one lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other localFieldId returns false and
                // triggers no rebind.
                return onChangeIncludeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(ToolbarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A change to the toolbar as a whole (BR._all) sets bit 0x1, and returning
                        // true lets the base schedule a rebind. Other field ids are ignored.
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
            // Reads and zeroes the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates to the toolbar, running its bindings from within this pass.
        executeBindingsOn(includeToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
