/*
 * Lists the states of one of two fixed tables in row_item rows and hands the tapped State object
 * to a listener. The table is chosen once, at construction, and the row count is its length.
 */
package com.bralario.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralario.R;

class ADStates extends RecyclerView.Adapter<ADStates.ViewHolder> {

    private State[] states;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    ADStates(Context context, boolean isUSA, OnItemClickListener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        // true selects Countries.US_STATES and false selects Countries.CA_STATES; the adapter
        // never switches tables afterwards.
        this.states = isUSA ? Countries.US_STATES : Countries.CA_STATES;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            final State state = states[position];
            holder.txtName.setText(state.getName());
            // The click captures the State object bound here, not its index, so the listener gets
            // exactly the item that was shown in this row.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(state));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the length of the chosen array, so the list cannot be empty unless that
        // table is empty.
        return states.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_cty);
        }
    }

    interface OnItemClickListener {
        void onItemClick(State state);
    }
}
