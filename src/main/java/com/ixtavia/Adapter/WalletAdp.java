/*
 * Lists wallet transactions in a RecyclerView, one WalletTransactionhistory per row, showing
 * amount, type, bid date and any winning value. The list passed in is held as is; addItems appends
 * to it and refreshes every row. initializeViews decides per row whether the bid date and winning
 * value appear, and whether the amount carries a minus or plus icon.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.WalletTransactionList.WalletTransactionhistory;
import com.ixtavia.R;

import java.util.ArrayList;
import java.util.List;

public class WalletAdp extends RecyclerView.Adapter<WalletAdp.ViewHolder> {
    List<WalletTransactionhistory> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public WalletAdp(Context context, List<WalletTransactionhistory> modelLis) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder only comes back for its own row, so a view not
        // set on a bind keeps that row's earlier value.
        return position;
    }

    public void addItems(List<WalletTransactionhistory> modelLis) {
        // Appends to the caller's list object and redraws every row.
        this.modelLis.addAll(modelLis);
        notifyDataSetChanged();
    }

    /**
     * Binds the data object to the row views.
     */
    private void initializeViews(WalletTransactionhistory model, ViewHolder holder, int pos) {
        holder.walletamnt.setText(model.getBalance());
        holder.wallettxt.setText(model.getTranstype());
        // An empty bid date leaves the date view as it is; a null bid date throws a
        // NullPointerException.
        if (!model.getBiddate().equals("")) {
            holder.dates.setText("Bid Date: " + model.getBiddate());
        }
        // The text is set even when the line is hidden just below.
        holder.tvwinningvalue.setText("Winning value: " + model.getWinningvalue());
        // Only a value above zero shows the line; zero or a negative value hides it with GONE,
        // which also frees its space in the layout.
        if (model.getWinningvalue() > 0.0) {
            holder.tvwinningvalue.setVisibility(View.VISIBLE);
        } else {
            holder.tvwinningvalue.setVisibility(View.GONE);
        }

        // Case-sensitive: only "Debit" gets the red label and minus icon; "debit" or any other
        // type gets the plus icon, and that branch leaves the label color unchanged.
        if (model.getTranstype().equals("Debit")) {
            holder.wallettxt.setTextColor(Color.RED);
            // Draws the icon left of the amount at its own size; the zeros put no drawable on the
            // other three sides.
            holder.walletamnt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_walletminuss, 0, 0, 0);
        } else {
            holder.walletamnt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_walletplus, 0, 0, 0);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_wallet, viewGroup, false);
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
        TextView wallettxt, dates, walletamnt,tvwinningvalue;
        ImageView icon;

        public ViewHolder(View view) {
            super(view);
            wallettxt = view.findViewById(R.id.wallettxt);
            tvwinningvalue = view.findViewById(R.id.tvwinningvalue);
            dates = view.findViewById(R.id.wdate);
            walletamnt = view.findViewById(R.id.waltamnt);
            // walleticon is looked up here, while the row's sign icon is drawn as a compound
            // drawable on the amount text.
            icon = view.findViewById(R.id.walleticon);

        }
    }
}
