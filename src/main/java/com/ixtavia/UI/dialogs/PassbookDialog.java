/*
 * Shows three tappable rows and turns a tap into a numeric code for the listener passed to the
 * constructor, then closes the dialog. The listener lives only in a field, so it has to be set
 * before onActivityCreated binds the click handlers.
 */
package com.ixtavia.UI.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixtavia.R;
import com.ixtavia.databinding.DialogPassbookBinding;

public class PassbookDialog extends BaseDialogFragment<DialogPassbookBinding> {


    PassbookDialogListener listener;


    public PassbookDialog(PassbookDialogListener listener) {
        this.listener = listener;

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_passbook;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each row sends its own code: layoutBiding sends 2, layoutWinnig 3 and layoutPassbook 1.
        // The listener is called before dismiss.
        binding.layoutBiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDialogAction(2);
                dismiss();


            }
        });

        binding.layoutWinnig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDialogAction(3);
                dismiss();


            }
        });

        binding.layoutPassbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDialogAction(1);
                dismiss();


            }
        });
    }

    /**
     * The int is the code of the tapped row, 1 to 3, as set in the handlers above.
     */
    public interface PassbookDialogListener {
        void onDialogAction(int type);
    }
}
