/*
 * Shows the time slots of one lottery subtype in a RecyclerView, one Lotterylist per row, with its
 * time, result and whether play is open. Rows are bound by position straight from the caller's
 * list. initializeViews reads the status string to switch both the caption and the icon between
 * closed and playable.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.Lotterysubtype.Lotterylist;
import com.ixtavia.R;

import java.util.ArrayList;
import java.util.List;

public class Subtype_StarlineAdp extends RecyclerView.Adapter<Subtype_StarlineAdp.ViewHolder> {
    List<Lotterylist> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public Subtype_StarlineAdp(Context context, List<Lotterylist> modelLis) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }


    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a holder keeps showing the same slot when it
        // is reused.
        return position;
    }

    /**
     * Binds the data object to the row views.
     */
    private void initializeViews(Lotterylist model, ViewHolder holder, int pos) {
        // Logs the lottery name at error level on every bind.
        Log.e("getLotteryName", model.getLotteryname());
        holder.tv_time.setText(model.getConverttime());
        holder.tv_result.setText(model.getResult());
        // Only the exact, case-sensitive string "False" marks the game closed; "false", an empty
        // string or any other value shows it as playable, and a null status throws a
        // NullPointerException.
        if (model.getStatus().equals("False")) {
            holder.starlinegame.setText("Game is closed for today");
            holder.gifView1.setImageResource(R.drawable.ic_close_game);
        } else {
            holder.gifView1.setImageResource(R.drawable.ic_play_games);
            holder.starlinegame.setText("Play the game");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The viewType argument is not used; every row inflates item_substarline.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_substarline, viewGroup, false);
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
        private TextView tv_time, tv_result;
        LinearLayout llayout_main;
        private TextView starlinegame;
        ImageView gifView1;

        public ViewHolder(View view) {
            super(view);
            // The icon is looked up under the id gif1 but is handled as a plain ImageView and
            // given drawable resources.
            gifView1 = view.findViewById(R.id.gif1);
            tv_time = view.findViewById(R.id.tv_time);
            tv_result = view.findViewById(R.id.tv_result);
            llayout_main = view.findViewById(R.id.llayout_main);
            starlinegame = view.findViewById(R.id.starlinegame);

        }
    }
}
