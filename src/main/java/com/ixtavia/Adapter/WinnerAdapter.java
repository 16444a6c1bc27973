/*
 * Fills a RecyclerView with winner announcements, one WinnwerList per row, each shown as a single
 * sentence in the row_winner layout. Items are read by position from the list the constructor
 * received, and each bind logs the lottery name at error level.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.WinnwerList;
import com.ixtavia.R;

import java.util.ArrayList;
import java.util.List;

public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.ViewHolder> {
    List<WinnwerList> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public WinnerAdapter(Context context, List<WinnwerList> modelLis) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position is a separate view type, so holders are not shared between rows.
        return position;
    }

    /**
     * Binds the data object to the row views.
     */
    private void initializeViews(WinnwerList model, ViewHolder holder, int pos) {
        Log.e("transtype", model.getLotteryName());
        // Fields are joined in a fixed order: for user U, bid point 10, lottery L, winning point
        // 90 and type T the text is "U Won 10 in L Close with Rs. 90 on T"; a null field appears
        // as the word "null".
        holder.text.setText(model.getUsername()+" Won " +model.getBidPoint() +" in "+ model.getLotteryName()+" Close with"+" Rs. "+model.getWinningPoint()+" on "+model.getLotteryType());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_winner, viewGroup, false);
        return new ViewHolder(view);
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
        private TextView title, text;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            // Only this view receives the announcement sentence when a row is bound.
            text = view.findViewById(R.id.text);

        }
    }
}
