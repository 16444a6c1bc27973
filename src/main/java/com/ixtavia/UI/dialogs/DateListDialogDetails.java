package com.ixtavia.UI.dialogs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtavia.Adapter.DateAdapter;
import com.ixtavia.Model.Datelist;
import com.ixtavia.R;
import com.ixtavia.databinding.DialogDateListBinding;

import java.io.Serializable;
import java.util.List;

/**
 * Shows a list of dates and hands the picked entry back to the listener, then closes.
 */
public class DateListDialogDetails extends BaseDialogFragment<DialogDateListBinding> implements DateAdapter.OnClickListener {

    DateListDialogListener listener;
    List<Datelist> datelists;
    DateAdapter dateAdapter;

    /** The fragment manager recreates the dialog through this, with the arguments the other constructor set. */
    public DateListDialogDetails() {
    }

    public DateListDialogDetails(List<Datelist> datelists, DateListDialogListener listener) {
        this.datelists = datelists;
        this.listener = listener;
        Bundle args = new Bundle();
        args.putSerializable("datelists", (Serializable) datelists);
        setArguments(args);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_date_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the list handed to the constructor, so later changes to that same list object show
        // up in the adapter. A recreated dialog reads a copy from its arguments and reports to the
        // activity that hosts it, the listener its callers pass.
        if (datelists == null) datelists = (List<Datelist>) getArguments().getSerializable("datelists");
        if (listener == null) listener = (DateListDialogListener) getActivity();
        dateAdapter = new DateAdapter(getActivity(), datelists, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(dateAdapter);
    }

        @Override
    public void onDateClick(List<Datelist> datelist) {
            listener.onDialogAction(datelist, 0);
            dismiss();
    }

    public interface DateListDialogListener {
        void onDialogAction(List<Datelist> list, int action);
    }

}
