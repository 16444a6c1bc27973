/*
 * Lists lottery games in a RecyclerView, one LotteryList per row, showing only each game's name in
 * the item_starline layout. The list passed to the constructor is read directly by position in
 * onBindViewHolder and getItemCount, and each bind also logs the name at error level.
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

import com.ixtavia.Model.BidType.LotteryList;
import com.ixtavia.R;

import java.util.ArrayList;
import java.util.List;

public class StarlineAdp extends RecyclerView.Adapter<StarlineAdp.ViewHolder> {
    /**
     * Replaced in the constructor by the caller's list, so later changes to that list show up once
     * the adapter is notified.
     */
    List<LotteryList> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public StarlineAdp(Context context, List<LotteryList> modelLis) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never rebound to a different row.
        return position;
    }

    /**
     * Binds the data object to the row views.
     */
    private void initializeViews(LotteryList model, ViewHolder holder, int pos) {
        // Logs the name at error level every time a row is bound, including when it scrolls back
        // into view.
        Log.e("getLotteryName", model.getLotteryName());
        holder.starlinegame.setText(model.getLotteryName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_starline, viewGroup, false);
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
        private TextView starlinegame;

        public ViewHolder(View view) {
            super(view);
            // The lookup runs once per holder, so a bind only sets text without searching the view
            // tree.
            starlinegame = view.findViewById(R.id.starlinegame);

        }
    }
}
