/*
 * Fills a DialogTypeBinding for dialog_type, the largest of the dialog layouts here, with nine
 * slots. The slots are the root, a Button, three LinearLayouts and four custom text views. The
 * public constructor maps the tree and the private one casts each slot to its view type in the
 * base class's parameter order. No variables or observed fields exist, so the binding's life is a
 * one-bit dirty mask that invalidateAll sets and executeBindings clears.
 */
package com.ixtavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Binds dialog_type: the root at slot 0, 8 views by id.
 */
public class DialogTypeBindingImpl extends DialogTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null include table: the layout includes nothing.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 in id order. For example, btnclose is slot 8 and is read first by the
        // private constructor.
        sViewsWithIds.put(R.id.whatsapp, 1);
        sViewsWithIds.put(R.id.txtBid, 2);
        sViewsWithIds.put(R.id.layoutOpen, 3);
        sViewsWithIds.put(R.id.txtOpen, 4);
        sViewsWithIds.put(R.id.layoutClose, 5);
        sViewsWithIds.put(R.id.txtClose, 6);
        sViewsWithIds.put(R.id.layoutNotFound, 7);
        sViewsWithIds.put(R.id.btnclose, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. bindings[2] is cast to CustomTextViewMedium and the other text
        // slots, 1, 4 and 6, to CustomTextViewBold. A view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixtavia.custom.CustomTextViewMedium) bindings[2]
            , (com.ixtavia.custom.CustomTextViewBold) bindings[6]
            , (com.ixtavia.custom.CustomTextViewBold) bindings[4]
            , (com.ixtavia.custom.CustomTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the mask from all ones to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables: any id gets true and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the mask is reset; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
