/*
 * Lists the signed-in user's bids or winning bids. onCreate titles the screen from the Pname
 * extra, checks for a network, then sends one asynchronous bidHistory request whose type it
 * derives from that same title. The callback either fills the RecyclerView with a TransactionAdp
 * or hides it and shows the nodata view. The progress dialog is shown just before the request and
 * dismissed in both callbacks.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Adapter.TransactionAdp;
import com.ixtavia.Model.BidHistory;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's bids ("Bid History") or winning bids ("Bid Winning"), as the Pname extra says.
 */
public class TransactionPage extends AppCompatActivity {
    /**
     * Shown only after the network check has passed, so the early return in onCreate never leaves
     * it on screen.
     */
    ProgressDialog progressDialog;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook); // the passbook list layout: toolbar, translist, nodata
        String pname = getIntent().getStringExtra("Pname");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(pname);
        ((TextView) findViewById(R.id.title)).setText(pname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.translist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        // With no network the method returns here: the toast is the only feedback, and the list
        // stays empty without the nodata view.
        if (!Config.hasInternet(this)) {
            Config.toastyMiddle(this, "Check your network connection. |  अपना नेटवर्क कनेक्शन जांचें। ");
            return;
        }
        String userid = new SessionManager(getApplicationContext()).getUserDetails().get("id");
        APIInterface apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        progressDialog.show();
        // Only the exact title "Bid Winning" asks for type "win"; any other title, or a missing
        // extra, asks for "bid". For example, Pname "Bid History" sends type "bid".
        apiInterface.bidHistory(userid, "Bid Winning".equals(pname) ? "win" : "bid").enqueue(new Callback<BidHistory>() {
            @Override
            public void onResponse(Call<BidHistory> call, Response<BidHistory> response) {
                progressDialog.dismiss();
                BidHistory body = response.body();
                // A null body (an HTTP error or unparsable JSON) and any status other than 1 both
                // end in the empty-state view.
                if (body != null && body.getStatus() == 1) {
                    recyclerView.setAdapter(new TransactionAdp(getApplicationContext(), body.getBidTransactionhistory()));
                } else {
                    recyclerView.setVisibility(View.GONE);
                    findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BidHistory> call, Throwable t) {
                // A network or conversion failure only hides the dialog; no message or nodata view
                // appears.
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
