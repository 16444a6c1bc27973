/*
 * Binds the game activity layout by finding the root RelativeLayout, the LinearLayout at slot 1
 * that hosts the toolbar include, the toolbar's own binding and seven LinearLayouts looked up by
 * id, then handing them to the superclass. It has no variables of its own, so its dirty flags only
 * record a toolbar change or a full invalidation. Rebinding cascades: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on includeToolbar, which
 * keeps the include in step with this binding.
 */
package com.ixtavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

public class GameActivityBindingImpl extends GameActivityBinding {

    /**
     * Describes which view slot holds which include; the 10 here matches the slot count passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // View slot 1 contains one include tagged "toolbar"; its binding goes into slot 2 and is
        // inflated from R.layout.toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Maps view ids to slots 3 to 9; slots 0 to 2 are filled from layout tags and the include
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvsingle, 3);
        sViewsWithIds.put(R.id.tv_jodi, 4);
        sViewsWithIds.put(R.id.tv_singlepatti, 5);
        sViewsWithIds.put(R.id.tv_doublepatti, 6);
        sViewsWithIds.put(R.id.tv_triplepatti, 7);
        sViewsWithIds.put(R.id.tv_halfSangam, 8);
        sViewsWithIds.put(R.id.tv_fullSangam, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root and returns a 10-slot array indexed by the numbers above, which the
     * private constructor unpacks.
     */
    public GameActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GameActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, for the toolbar binding. Slots are passed
        // in the superclass parameter order, not index order, so slot 6 (tv_doublepatti) comes
        // before slot 3 (tvsingle).
        super(bindingComponent, root, 1
            , (com.ixtavia.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view once it has been resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so a later bind of the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 only and drops flag 0, which is raised separately when the
                // toolbar reports a change.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so its expressions are recomputed in the same rebind.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending for this binding.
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
        // Forwarded so the include observes with the same lifecycle as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.ixtavia.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.ixtavia.databinding.ToolbarBinding IncludeToolbar, int fieldId) {
        // Field id 0 sets flag 0 and returns true so a rebind is requested; any other field id
        // returns false.
        switch (fieldId) {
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
        // Reads and clears the flags under the same lock the setters use, so a change that arrives
        // during execution is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so the pass only runs the toolbar include's pending
        // bindings.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
