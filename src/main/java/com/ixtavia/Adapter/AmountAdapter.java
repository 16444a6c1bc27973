/*
 * Shows a list of amount strings, one row each, and reports the tapped row's string to the
 * OnAmountClickListener passed to the constructor. Rows are inflated through data binding. The
 * adapter reads the caller's list directly, so that list's contents and size decide what is drawn.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.R;
import com.ixtavia.databinding.RowAmountBinding;

import java.util.ArrayList;
import java.util.List;

public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.ViewHolder> {
    List<String> modelLis = new ArrayList<>();
    private Context context;
    OnAmountClickListener onClickListener;
    private LayoutInflater layoutInflater;

    public AmountAdapter(Context context, List<String> modelLis, OnAmountClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }

    /**
     * Each position gets its own view type, so a recycled holder is only handed back to the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RowAmountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_amount, viewGroup, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.binding.txtamount.setText(modelLis.get(position));
        // The listener reads the list at the position captured when this row was bound, so the
        // caller receives that entry's text.
        holder.binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onAmountClick(modelLis.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelLis.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private RowAmountBinding binding;

        public ViewHolder(View itemView, RowAmountBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * Callback that receives the tapped amount exactly as it is stored in the list.
     */
    public interface OnAmountClickListener {
        void onAmountClick(String amount);
    }
}
