/*
 * Shows a read-only list of markets, each row giving a rate and a market name taken from the
 * caller's list. The ViewHolder finds the two text views once per inflated row, and
 * initializeViews fills them on every bind.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.MarketModel;
import com.ixtavia.R;

import java.util.ArrayList;
import java.util.List;

public class MarketAdapte  extends RecyclerView.Adapter<MarketAdapte.ViewHolder>{
    List<MarketModel> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;


    public MarketAdapte(Context context, List<MarketModel> modelLis) {
        this.context = context;

        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }

    /**
     * Each position gets its own view type, so recycled holders go back only to their own
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private void initializeViews(MarketModel object, ViewHolder holder, final int pos) {

        holder.rate.setText(object.getRate());
        holder.market.setText(object.getMarket());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_market, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        initializeViews(modelLis.get(position), viewHolder, position);
    }

    /**
     * The row count follows the caller's list, which the adapter keeps rather than copying.
     */
    @Override
    public int getItemCount() {
        return modelLis.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView  rate,market;

        public ViewHolder(View itemView) {
            super(itemView);
            rate = (TextView) itemView.findViewById(R.id.rate);
            market = (TextView) itemView.findViewById(R.id.market);
        }
    }

}
