/*
 * Lists notifications in a RecyclerView, inflating item_notification and filling its title, time
 * and body text views from each NotificationList_item. The holder looks up its three TextViews
 * once, and initializeViews copies the item's fields into them on every bind. addItems appends to
 * the same list the constructor received and then redraws every row.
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

import com.ixtavia.Model.Notification.NotificationList_item;
import com.ixtavia.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdp extends RecyclerView.Adapter<NotificationAdp.ViewHolder> {
    /**
     * The initial empty ArrayList is always replaced by the constructor's list.
     */
    List<NotificationList_item> modelLis = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;


    public NotificationAdp(Context context, List<NotificationList_item> modelLis) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.modelLis = modelLis;

    }


    /**
     * Each position gets its own view type, so holders are not reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Appends to the caller's list, since the constructor keeps it by reference, then refreshes
     * every row instead of only the added range.
     */
    public void addItems(List<NotificationList_item> items) {
        modelLis.addAll(items);
        notifyDataSetChanged();
    }

    private void initializeViews(NotificationList_item object, final NotificationAdp.ViewHolder holder, int pos) {
        // Logs the item's lottery name at error level each time a row is bound.
        Log.e("transtype", "" + object.getLotteryName());
        holder.tv_notititle.setText(object.getTitle());
        holder.tv_datetime.setText(object.getNotificationTime());
        holder.tv_notidesc.setText(object.getBody());


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdp.ViewHolder holder, int position) {
        initializeViews(modelLis.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return modelLis.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_notititle, tv_datetime, tv_notidesc;

        /**
         * Finds the three text views once per holder, so each bind only sets their text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_notititle = (TextView) itemView.findViewById(R.id.tv_notititle);
            tv_datetime = (TextView) itemView.findViewById(R.id.tv_datetime);
            tv_notidesc = (TextView) itemView.findViewById(R.id.tv_notidesc);

        }

    }
}
