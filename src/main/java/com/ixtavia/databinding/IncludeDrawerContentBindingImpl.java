/*
 * Maps the include_drawer_content layout onto typed view fields. Fifteen view ids are assigned
 * slots 1 to 15, and mapBindings fills a sixteen-slot array from the root view. The private
 * constructor casts each slot to the field type the superclass expects, while slot 0 stays as the
 * root LinearLayout. No variables are bound; the only state is a dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads, each under the binding's own lock.
 */
package com.ixtavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Binds include_drawer_content: the root at slot 0, 15 views by id.
 */
public class IncludeDrawerContentBindingImpl extends IncludeDrawerContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.innerClockLay, 2);
        sViewsWithIds.put(R.id.innerClock, 3);
        sViewsWithIds.put(R.id.tvsingle, 4);
        sViewsWithIds.put(R.id.tv_jodi, 5);
        sViewsWithIds.put(R.id.tv_singlepatti, 6);
        sViewsWithIds.put(R.id.tv_doublepatti, 7);
        sViewsWithIds.put(R.id.tv_triplepatti, 8);
        sViewsWithIds.put(R.id.tv_halfSangam, 9);
        sViewsWithIds.put(R.id.tv_fullSangam, 10);
        sViewsWithIds.put(R.id.tv_starline, 11);
        sViewsWithIds.put(R.id.tv_mumbaiJackpot, 12);
        sViewsWithIds.put(R.id.callnumb, 13);
        sViewsWithIds.put(R.id.tv_phonenumber, 14);
        sViewsWithIds.put(R.id.callnumbx, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeDrawerContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus the fifteen id slots 1 to 15; adding an id at slot 16 would
        // need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeDrawerContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order: the two CardViews from
        // slots 13 and 15 come first, then the TextClock from slot 3. A cast here throws
        // ClassCastException at construction if the view with that id has another type.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextClock) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // executeBindings only takes and clears the flags under the lock. No view is written, so a
        // rebind leaves the views as the layout set them.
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
