/*
 * Displays live results as read-only rows showing the lottery name, open and close times, open and
 * close results and a short result; tapping a row does nothing. The ViewHolder looks up the views
 * once per inflated row. initializeViews fills them from the model on every bind.
 */
package com.ixtavia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.Liveresult;
import com.ixtavia.R;

import java.util.ArrayList;
import java.util.List;

public class LiveResultAdapter extends RecyclerView.Adapter<LiveResultAdapter.ViewHolder>{
    List<Liveresult> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;


    public LiveResultAdapter(Context context, List<Liveresult> modelLis) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;
    }

    /**
     * Each position has its own view type, so a holder is only recycled into the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private void initializeViews(Liveresult object, ViewHolder holder, final int pos) {
        holder.loteryName.setText(object.getLotteryName());
        holder.openTime.setText(object.getOpentime());
        holder.closeTime.setText(object.getClosetime());
        holder.openResult.setText(object.getOpenResult());
        holder.closeResult.setText(object.getCloseResult());
        // The short open and short close values are joined with nothing between them, so "6" and
        // "7" show as "67".
        holder.shortTxt.setText(object.getShortoperesult()+object.getShortcloseResult());

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_live_resule, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Binding hands the entry at this position to initializeViews.
        initializeViews(modelLis.get(position), viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return modelLis.size();
    }

    /**
     * Holds the six text views found once when the row is inflated, which spares a lookup on every
     * bind.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView  openResult,closeResult,openTime,closeTime,loteryName,shortTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            openResult = (TextView) itemView.findViewById(R.id.openResult);
            closeResult = (TextView) itemView.findViewById(R.id.closeResult);
            openTime = (TextView) itemView.findViewById(R.id.openTime);
            closeTime = (TextView) itemView.findViewById(R.id.closeTime);
            loteryName = (TextView) itemView.findViewById(R.id.lotteryName);
            shortTxt = (TextView) itemView.findViewById(R.id.shortTxt);


        }
    }

}
