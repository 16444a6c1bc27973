/*
 * Shows a list of banks in a RecyclerView, one row_item row per BankList.All entry with its label
 * as the text. Tapping a row passes that entry's value and label to the OnItemClickListener given
 * at construction. The row count and all row text come from banklist, while countries is filled
 * from Countries.COUNTRIES.
 */
package com.bralario.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralario.R;
import com.bralario.models.BankList;

import java.util.ArrayList;

class ADCountry extends RecyclerView.Adapter<ADCountry.ViewHolder> {
    private Country[] countries;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Source of both the row count and the row text; of the two constructors, only the
     * three-argument one sets it.
     */
    ArrayList<BankList.All> banklist;

    ADCountry(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.countries = Countries.COUNTRIES;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * BottomDialog uses this constructor with the full list and then with each filtered list,
     * building a new adapter each time rather than changing this one.
     */
    ADCountry(Context context, OnItemClickListener listener, ArrayList<BankList.All> banklist) {
        this.listener = listener;
        this.countries = Countries.COUNTRIES;
        this.inflater = LayoutInflater.from(context);
        this.banklist = banklist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever it
        // showed before.
        try {
            final Country country = countries[position];
            holder.txtName.setText(banklist.get(position).label);
            // The click reads banklist again at the bound position and sends value as the id and
            // label as the name.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(banklist.get(position).value, banklist.get(position).label));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return banklist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_cty);
        }
    }

    /**
     * Implemented by BottomDialog, which forwards the choice to its activity, and by FCountries.
     */
    interface OnItemClickListener {
        void onItemClick(String id, String name);
    }
}
