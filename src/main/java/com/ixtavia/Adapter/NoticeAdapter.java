/*
 * Lists notices in a RecyclerView, with one data-bound row_noitce row per NoticeList item showing
 * its title and message. The list is held by reference, so getItemCount and binding read the
 * caller's list directly.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.NoticeList;
import com.ixtavia.R;
import com.ixtavia.databinding.RowNoitceBinding;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    /**
     * The empty ArrayList is always replaced by the list passed to the constructor.
     */
    List<NoticeList> modelLis = new ArrayList<>();
    OnClickListener onClickListener;
    private Context context;
    private LayoutInflater layoutInflater;

    public NoticeAdapter(Context context, List<NoticeList> modelLis, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;

    }

    /**
     * Each position is its own view type. RecyclerView recycles holders per view type, so a row's
     * holder is never reused at another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RowNoitceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_noitce, viewGroup, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoticeList mData = modelLis.get(position);

        holder.binding.title.setText(mData.getTitle());
        holder.binding.message.setText(mData.getMessage());
    }

    @Override
    public int getItemCount() {
        return modelLis.size();
    }

    /**
     * Callbacks the owner supplies; each one receives the NoticeList of the row concerned.
     */
    public interface OnClickListener {
        void onInfoClick(NoticeList modelList);

        void onPlayClick(NoticeList modelList);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private RowNoitceBinding binding;

        public ViewHolder(@NonNull View itemView, RowNoitceBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
