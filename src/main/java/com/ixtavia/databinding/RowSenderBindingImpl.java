/*
 * Finds the row_sender views by resource ID and passes them, cast to their classes, to the
 * RowSenderBinding constructor. A static table gives each ID a slot in the array mapBindings
 * fills, and the private constructor reads those slots back. With no variables or observed fields,
 * the only state is mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.ixtavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

public class RowSenderBindingImpl extends RowSenderBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Uses slots 1 to 16; msg_status_icon_chat at 11 moves rlMessage, tvMessage, rlImage,
        // ivMessage and tvTime one slot higher than in RowReceiverBindingImpl, so indices cannot
        // be copied between the two classes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.civAvtar, 1);
        sViewsWithIds.put(R.id.voiceMessageLayout, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.play_audio_lay, 4);
        sViewsWithIds.put(R.id.thumbnail_video_play, 5);
        sViewsWithIds.put(R.id.thumbnail_video_stop, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.progressBar2, 8);
        sViewsWithIds.put(R.id.txt_audio_time, 9);
        sViewsWithIds.put(R.id.date_text, 10);
        sViewsWithIds.put(R.id.msg_status_icon_chat, 11);
        sViewsWithIds.put(R.id.rlMessage, 12);
        sViewsWithIds.put(R.id.tvMessage, 13);
        sViewsWithIds.put(R.id.rlImage, 14);
        sViewsWithIds.put(R.id.ivMessage, 15);
        sViewsWithIds.put(R.id.tvTime, 16);
    }

    public RowSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, one more than the highest slot (16) in sViewsWithIds; adding a
        // mapped view means raising both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match sViewsWithIds and casts the actual view classes, including the two
        // CustomTextViewMedium views, or construction throws ClassCastException or binds the wrong
        // view; slot 0 becomes rlCircle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.ixtavia.custom.CustomTextViewMedium) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.ixtavia.custom.CustomTextViewMedium) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the plain tag on rlCircle; setRootTag then stores this binding on the root so
        // DataBindingUtil can find it for that view.
        this.rlCircle.setTag(null);
        setRootTag(root);
        // Leaves the binding pending and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the monitor that executeBindings also holds, so setting and clearing
                // cannot interleave.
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
        // Accepts any variableId and value, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset happen as one locked step, so an invalidateAll arriving mid-pass
        // leaves the flag set for the next pass; the value read updates no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
