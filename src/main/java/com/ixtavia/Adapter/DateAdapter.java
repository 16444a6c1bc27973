/*
 * Shows dates with their day and status, colouring closed entries, and keeps one selected entry.
 * Tapping a row clears the selected flag on every entry, sets it on the tapped one and passes the
 * whole list to the OnClickListener. The receiver can then find the choice by scanning for the
 * selected flag.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.Datelist;
import com.ixtavia.R;
import com.ixtavia.databinding.RowDateBinding;

import java.util.ArrayList;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder>{
    List<Datelist> modelLis = new ArrayList<>();
    private Context context;
    OnClickListener onClickListener;
    private LayoutInflater layoutInflater;


    public DateAdapter(Context context, List<Datelist> modelLis, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener=onClickListener;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }

    /**
     * Each position gets its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public DateAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RowDateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_date, viewGroup, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final DateAdapter.ViewHolder holder, final int position) {
        Datelist mData=modelLis.get(position);
        holder.binding.txtDate.setText(mData.getDate());
        holder.binding.txtDay.setText(mData.getDay());
        holder.binding.txtStatus.setText(mData.getStatus());
        // The status is lowercased before matching, so "Closed" or "CLOSE" both turn the status
        // and date red. Any other status gets green status text and a black date. The status must
        // not be null here.
        if(mData.getStatus().toLowerCase().contains("close")){
            holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
            holder.binding.txtDate.setTextColor(context.getResources().getColor(R.color.red));
            holder.binding.txtStatus.setText(mData.getStatus());
        }else {
            holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.green));
            holder.binding.txtDate.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.txtStatus.setText(mData.getStatus());
        }
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every entry first keeps at most one entry selected after each tap.
                for(int j=0;j<modelLis.size();j++){
                    Datelist list=modelLis.get(j);
                    list.setSelected(false);
                }
                Datelist datelist=modelLis.get(position);
                datelist.setSelected(true);
                // The listener gets the whole list, not just the tapped entry.
                onClickListener.onDateClick(modelLis);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelLis.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private RowDateBinding binding;

        public ViewHolder(View itemView, RowDateBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * Receives the full list with exactly the tapped entry marked selected.
     */
    public interface OnClickListener {
        void onDateClick(List<Datelist> item);
    }
}
