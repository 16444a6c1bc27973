/*
 * Lists placed bids, showing digits, points and type on each row, and lets the user delete a row
 * after confirming in a dialog. A confirmed delete subtracts that row's points from a running
 * total held in the adapter and removes the row. It then reports the new total and row count to
 * the hosting screen through its tottals method, as long as the context is one of the bid
 * activities checked. The adapter keeps the caller's list rather than a copy, so the removal also
 * shows in the host's own list.
 */
package com.ixtavia.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.Biding_Model;
import com.ixtavia.R;
import com.ixtavia.UI.DoublePattiActivity;
import com.ixtavia.UI.HalfSangamActivity;
import com.ixtavia.UI.JodiActivity;
import com.ixtavia.UI.KuberDimondActivity;
import com.ixtavia.UI.Singleactivity;
import com.ixtavia.UI.SinglepattiActivity;
import com.ixtavia.UI.StarlineBidActivity;
import com.ixtavia.UI.TripplePattiActivity;

import java.util.List;

public class BidAdapter extends RecyclerView.Adapter<BidAdapter.MyViewHolder> {
    Context mcontext;
    List<Biding_Model> bidlist;
    /**
     * New total after the latest removal; this value is also passed to the host.
     */
    public int totalschanges;
    /**
     * Row count taken just before the latest removal.
     */
    public int totalbid;

    /**
     * totals is the points sum supplied by the caller. Each removal works out its new total from
     * this value and keeps it for the next removal.
     */
    public BidAdapter(Context biddingPage, List<Biding_Model> bidlist, int totals) {
        this.mcontext = biddingPage;
        this.bidlist = bidlist;
        this.totals = totals;

    }
    /**
     * Running points total: it starts at the constructor value and drops by each deleted row's
     * points.
     */
    int totals;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_digitdata, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Biding_Model model = bidlist.get(position);
        holder.digi.setText(model.getDigits());
        holder.point.setText(model.getPoints());
        holder.typee.setText(model.getTypeName());
        holder.deletes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mcontext, android.R.style.Theme_DeviceDefault_Light_Dialog);

                builder.setTitle(R.string.removitem);
                builder.setMessage(R.string.deleteitemmsg)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Points are stored as text and parsed here, so a non-numeric
                                // value throws NumberFormatException before anything is removed.
                                // Example: with totals at 150 and row points of "50",
                                // totalschanges becomes 100, and that value also becomes totals
                                // for the next delete.
                                totalschanges = totals - Integer.parseInt(bidlist.get(position).getPoints());
                                totals = totalschanges;
                                // The size is read before the removal: with 3 rows, totalbid
                                // becomes 3 while the host is then told 2.
                                totalbid = bidlist.size();
                                bidlist.remove(position);
                                // A full refresh rebinds every row, so each delete button's
                                // listener picks up its row's new position after the rows shift.
                                notifyDataSetChanged();
                                // Each host type is checked on its own. A context that matches
                                // none of them gets no callback, though the row is still removed
                                // and the total still updated.
                                if (mcontext instanceof Singleactivity)
                                    ((Singleactivity) mcontext).tottals(totalschanges, bidlist.size());
                                if (mcontext instanceof SinglepattiActivity)
                                    ((SinglepattiActivity) mcontext).tottals(totalschanges, bidlist.size());
                                if (mcontext instanceof DoublePattiActivity)
                                    ((DoublePattiActivity) mcontext).tottals(totalschanges, bidlist.size());
                                if (mcontext instanceof TripplePattiActivity)
                                    ((TripplePattiActivity) mcontext).tottals(totalschanges, bidlist.size());
                                if (mcontext instanceof JodiActivity)
                                    ((JodiActivity) mcontext).tottals(totalschanges, bidlist.size());
                                if (mcontext instanceof StarlineBidActivity)
                                    ((StarlineBidActivity) mcontext).tottals(totalschanges, bidlist.size());
                                if (mcontext instanceof HalfSangamActivity)
                                    ((HalfSangamActivity) mcontext).tottals(totalschanges, bidlist.size());
                                if (mcontext instanceof KuberDimondActivity)
                                    ((KuberDimondActivity) mcontext).tottals(totalschanges, bidlist.size());

                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });


                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return bidlist.size();
    }

    /**
     * Caches the row's three text views and delete icon, which are looked up once per inflated
     * row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView digi, point, typee;
        private ImageView deletes;

        public MyViewHolder(View view) {
            super(view);
            digi = (TextView) view.findViewById(R.id.digits);
            point = (TextView) view.findViewById(R.id.points);
            typee = (TextView) view.findViewById(R.id.types);
            deletes = (ImageView) view.findViewById(R.id.delete);


        }
    }
}
