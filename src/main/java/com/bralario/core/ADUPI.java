/*
 * Lists apps described by APPInfo entries, showing each one's icon and name in an upi_row layout.
 * Tapping a row reports only that app's package name to the UpiListener. The list is read from the
 * reference passed in at bind time and again at click time.
 */
package com.bralario.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralario.R;
import com.bralario.models.APPInfo;

import java.util.ArrayList;

public class ADUPI extends RecyclerView.Adapter<ADUPI.UPIHolder> {
    /**
     * This is the caller's list itself, held as given; the adapter reads from it when binding and
     * when a row is clicked.
     */
    private ArrayList<APPInfo> applicationlist;
    private Context context;
    private UpiListener listener;
    public ADUPI(Context context1, ArrayList<APPInfo> applist, UpiListener listener){
        context = context1;
        this.applicationlist = applist;
        this.listener = listener;
    }
    @Override
    public UPIHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the context given to the constructor, not the parent's context,
        // and are not attached to the parent.
        return new UPIHolder(LayoutInflater.from(context).inflate(R.layout.upi_row,parent,false));
    }

    @Override
    public void onBindViewHolder(UPIHolder holder, int position) {
        holder.appiconIv.setImageDrawable(applicationlist.get(position).getAppicon());
        holder.appnameTv.setText(applicationlist.get(position).getAppname());
        // The listener is set on the parentLayout view found in the row, not on itemView.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured when the row was bound and looks up the package
                // name from the list at the moment of the click.
                listener.onUpiAppClicked(applicationlist.get(position).getPackagename());
            }
        });
    }

    @Override
    public int getItemCount() {
        return applicationlist.size();
    }

    public class UPIHolder extends RecyclerView.ViewHolder{
        private ImageView appiconIv;
        private TextView appnameTv;
        private LinearLayout parentLayout;
        public UPIHolder(View itemView) {
            super(itemView);
            appiconIv = itemView.findViewById(R.id.upiIv);
            appnameTv = itemView.findViewById(R.id.upiappnameTv);
            // All three views are looked up once per holder by their ids in upi_row.
            parentLayout= itemView.findViewById(R.id.parentLayout);
        }
    }

    /**
     * Implemented by whoever shows the list; it receives only the package name of the chosen app.
     */
    public interface  UpiListener{
        public void onUpiAppClicked(String packagename);
    }
}
