/*
 * Lets the user pick the open or close side of a Tbean and hands the marked bean back to a
 * listener. The bean and a display name travel in the fragment arguments and are read back when
 * the activity is created, so a recreated dialog gets them too. The listener comes from the
 * constructor or, failing that, from the host activity. Sides whose lottery id is empty are
 * hidden, and when both are empty a not-found view appears and the close button also calls
 * onOkClick.
 */
package com.ixtavia.UI.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixtavia.Model.Tbean;
import com.ixtavia.R;
import com.ixtavia.databinding.DialogTypeBinding;

public class TypeDialogDetails extends BaseDialogFragment<DialogTypeBinding> {


    Tbean tbean;
    TypeDialogListener listener;
    String name = "";


    /** The fragment manager recreates the dialog through this, with the arguments the other constructor set. */
    public TypeDialogDetails() {
    }

    public TypeDialogDetails(Tbean tbean, TypeDialogListener listener, String name) {
        this.listener = listener;
        Bundle args = new Bundle();
        args.putSerializable("tbean", tbean);
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_type;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tbean = (Tbean) getArguments().getSerializable("tbean");
        name = getArguments().getString("name");
        // A recreated dialog reports to the activity that hosts it, the listener its callers pass.
        if (listener == null) listener = (TypeDialogListener) getActivity();
        binding.txtOpen.setText(name + " Open");
        binding.txtClose.setText(name + " Close");

        // Each side is hidden on its own, e.g. an empty open id with a set close id leaves only
        // layoutClose, whose tap sends the bean with selected type "close".
        if (tbean.getOpenlotteryId().equalsIgnoreCase("")) {
            binding.layoutOpen.setVisibility(View.GONE);
        }

        if (tbean.getCloselotteryId().equalsIgnoreCase("")) {
            binding.layoutClose.setVisibility(View.GONE);
        }

        binding.layoutOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tbean.setSelectedType("open");
                listener.onDialogAction(tbean, 0);
                dismiss();


            }
        });

        binding.btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                // dismiss runs first, and onOkClick is reached only when neither side has an id,
                // the same case that shows layoutNotFound below.
                if (tbean.getOpenlotteryId().equalsIgnoreCase("") &&
                        tbean.getCloselotteryId().equalsIgnoreCase("")) {

                    listener.onOkClick();
                }


            }
        });

        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tbean.setSelectedType("close");
                listener.onDialogAction(tbean, 0);
                dismiss();


            }
        });


        if (tbean.getOpenlotteryId().equalsIgnoreCase("") &&
                tbean.getCloselotteryId().equalsIgnoreCase("")) {
            binding.layoutNotFound.setVisibility(View.VISIBLE);
        }

    }

    /**
     * onDialogAction receives the bean with its selected type set and action 0 from both rows.
     */
    public interface TypeDialogListener {
        void onDialogAction(Tbean bean, int action);
        void onOkClick();
    }
}
