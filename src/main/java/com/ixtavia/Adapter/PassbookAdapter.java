/*
 * Feeds a RecyclerView with passbook rows, one Translist per row, using the data-bound
 * row_passbook layout. The adapter holds the caller's list itself, so setModelLis appends to that
 * same list and then refreshes every row. onBindViewHolder reads the list by position and hands
 * each item to initializeViews, which fills the text fields and picks a debit or credit icon.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.Translist;
import com.ixtavia.R;
import com.ixtavia.databinding.RowPassbookBinding;

import java.util.ArrayList;
import java.util.List;

public class PassbookAdapter extends RecyclerView.Adapter<PassbookAdapter.ViewHolder> {
    /**
     * Holds the list given to the constructor, not a copy; the empty ArrayList created here is
     * replaced there.
     */
    List<Translist> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public PassbookAdapter(Context context, List<Translist> modelLis) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the row it was first made for.
        return position;
    }

    public void setModelLis(List<Translist> modelLis) {
        // Appends rather than replaces, and the new items land in the caller's list too, because
        // that list object is the one held here.
        this.modelLis.addAll(modelLis);
        notifyDataSetChanged();
    }


    /**
     * Binds the data object to the row views.
     */
    private void initializeViews(Translist model, ViewHolder holder, int pos) {
        holder.binding.gameForUsed.setText(model.getLotteryName());
        holder.binding.bidDate.setText(model.getSelectdate());
        // For digit 5 and point 10 this reads "Digit : 5     Points : 10", with five spaces
        // between the two parts.
        holder.binding.digit.setText("Digit : " + model.getDigit() + "     " + "Points : " + model.getPoint());
        holder.binding.debitPoint.setText(model.getPoint());
        holder.binding.walletbalance.setText("Main Balance : " + model.getMainbalance());
        // Any transtype other than "debit" in some letter case, including an empty one, takes the
        // credit branch; a null transtype throws a NullPointerException here.
        if (model.getTranstype().toLowerCase().equalsIgnoreCase("debit")) {
            holder.binding.debitPoint.setText("Debit\n" + model.getBalance());
            holder.binding.icon.setImageResource(R.drawable.ic_minus_icon);

        } else {
            holder.binding.debitPoint.setText("Credit\n" + model.getBalance());
            holder.binding.icon.setImageResource(R.drawable.ic_add_icon);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row inflates the same layout even though each position has
        // its own type.
        RowPassbookBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_passbook, viewGroup, false);
        return new ViewHolder(dataBinding.getRoot(), dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        initializeViews(modelLis.get(i), viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return modelLis.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private RowPassbookBinding binding;

        public ViewHolder(View view, RowPassbookBinding mDataBinding) {
            super(view);
            binding = mDataBinding;
        }
    }
}
