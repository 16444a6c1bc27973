/*
 * Resolves the views of the row_passbook layout into the RowPassbookBinding fields. A static
 * id-to-slot table drives mapBindings over the view tree, and the private constructor hands the
 * slots to the superclass and keeps the root CardView. The layout has no includes or observed
 * fields, so the single dirty flag only records that an invalidation is pending, and
 * executeBindings just clears it. Each call to invalidateAll, including the one in the
 * constructor, schedules that pass through requestRebind.
 */
package com.ixtavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

public class RowPassbookBindingImpl extends RowPassbookBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout embeds no other layouts.
        sIncludes = null;
        // Slots 1 to 7 come from view ids; slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bidDate, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.gameForUsed, 3);
        sViewsWithIds.put(R.id.digit, 4);
        sViewsWithIds.put(R.id.walletbalance, 5);
        sViewsWithIds.put(R.id.points, 6);
        sViewsWithIds.put(R.id.debitPoint, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowPassbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowPassbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slots go in the superclass parameter order, so slot 7 (debitPoint) is
        // passed second.
        super(bindingComponent, root, 0
            , (com.ixtavia.custom.CustomTextViewBold) bindings[1]
            , (com.ixtavia.custom.CustomTextView) bindings[7]
            , (com.ixtavia.custom.CustomTextViewMedium) bindings[4]
            , (com.ixtavia.custom.CustomTextViewBold) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixtavia.custom.CustomTextViewMedium) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
