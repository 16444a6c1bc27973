/*
 * Shows bid history in a RecyclerView, one BidTransactionhistory per row, with the game, dates,
 * digit, points and balance. The caller's list is held directly; setModelLis appends to it and
 * redraws all rows, and onBindViewHolder passes the item at each position to initializeViews. A
 * row with a nonzero winning value shows that value in place of the points and hides the balance.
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

import com.ixtavia.Model.BidHistory.BidTransactionhistory;
import com.ixtavia.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdp extends RecyclerView.Adapter<TransactionAdp.ViewHolder> {
    List<BidTransactionhistory> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public TransactionAdp(Context context, List<BidTransactionhistory> modelLis) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is reused only for the same row, and a
        // balance hidden on a winning row stays tied to that row.
        return position;
    }

    public void setModelLis(List<BidTransactionhistory> modelLis) {
        // Adds to the end of the held list, which is the caller's list object, then refreshes
        // every row rather than only the new range.
        this.modelLis.addAll(modelLis);
        notifyDataSetChanged();
    }

    /**
     * Binds the data object to the row views.
     */
    private void initializeViews(BidTransactionhistory model, ViewHolder holder, int pos) {
        Log.e("transtype", model.getLottery_type());
        holder.lotname.setText(model.getLotteryName());
        holder.dates.setText(model.getSelectdate());
        holder.digi.setText(model.getDigit());
        holder.point.setText(model.getPoint());
        holder.typee.setText(model.getLottery_type());
        // For a bid date D the text reads "Bid For : D".
        holder.dateBid.setText("Bid For : " + model.getBiddate());
        holder.walletbalance.setText(model.getMainbalance());
        // The branch rests on doubleValue of the winning value; a null value throws a
        // NullPointerException, and any nonzero value, negative included, counts as a win.
        if (model.getWinningvalue().doubleValue() == 0.0) {
            holder.point.setText(model.getPoint());
        } else {
            Log.e("win", "win");
            holder.walletbalance.setVisibility(View.GONE);
            // Concatenating with an empty string turns the winning value into text through its
            // string form.
            holder.point.setText("" + model.getWinningvalue());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_transdata, viewGroup, false);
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
        private TextView lotname, dates, typee, digi, point, dateBid, walletbalance;

        public ViewHolder(View view) {
            super(view);
            lotname = view.findViewById(R.id.lotname);
            dateBid = view.findViewById(R.id.dateBid);
            dates = view.findViewById(R.id.dates);
            // The layout ids differ from the field names: digits, points and types feed digi,
            // point and typee.
            digi = view.findViewById(R.id.digits);
            point = view.findViewById(R.id.points);
            typee = view.findViewById(R.id.types);
            walletbalance = view.findViewById(R.id.walletbalance);

        }
    }
}
