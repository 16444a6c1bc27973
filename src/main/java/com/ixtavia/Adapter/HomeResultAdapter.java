/*
 * Shows one row per live lottery result, with its name, status, open and close bid times and
 * result numbers, and colours the status by whether it mentions "closed". Each row has two tap
 * targets, both on the listener passed to the constructor. The info icon reports the entry to
 * onInfoClick, and the rest of the row reports it to onPlayClick.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.HomeDataOutputModel;
import com.ixtavia.R;
import com.ixtavia.databinding.RowHomeResultBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeResultAdapter extends RecyclerView.Adapter<HomeResultAdapter.ViewHolder> {
    List<HomeDataOutputModel.Liveresult> modelLis = new ArrayList<>();
    private Context context;
    OnClickListener onClickListener;
    private LayoutInflater layoutInflater;


    public HomeResultAdapter(Context context, List<HomeDataOutputModel.Liveresult> modelLis, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }

    /**
     * Each position gets its own view type, so a holder is recycled only into its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public HomeResultAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RowHomeResultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_home_result, viewGroup, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final HomeResultAdapter.ViewHolder holder, final int position) {
        final HomeDataOutputModel.Liveresult mData = modelLis.get(position);
        holder.binding.txtLoteryName.setText(mData.getLotteryName());
        holder.binding.txtStatus.setText(mData.getLotteryStatus());
        // Both times are joined into one line: open "10:00" and close "11:00" show as
        // "OPEN-BIDS-10:00 | CLOSE-BIDS-11:00".
        holder.binding.txtOpenCloseTime.setText("OPEN-BIDS-" + mData.getLotteryOpenTime() + " | CLOSE-BIDS-" + mData.getLotteryCloseTime());
        // The two short results are joined with no separator. For example, open "123", short open
        // "6", short close "7" and close "458" show as "123 - 67 - 458".
        holder.binding.txtNumber.setText(mData.getOpenResult() + " - " + mData.getShortoperesult() + mData.getShortcloseResult() + " - " + mData.getCloseResult());
        // Matching is done on the lowercased status, so "closed" in any case turns the status red,
        // and every other status is green.
        if (mData.getLotteryStatus().toLowerCase().contains("closed")) {
            holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.green));
        }
        // The icon has its own click listener, so a tap on it goes to onInfoClick rather than to
        // the row's onPlayClick.
        holder.binding.imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onInfoClick(mData);
            }
        });
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onPlayClick(mData);

            }
        });
    }

    @Override
    public int getItemCount() {
        return modelLis.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private RowHomeResultBinding binding;

        public ViewHolder(View itemView, RowHomeResultBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
    public interface OnClickListener {
        void onInfoClick(HomeDataOutputModel.Liveresult item);
        void onPlayClick(HomeDataOutputModel.Liveresult item);
    }

}
