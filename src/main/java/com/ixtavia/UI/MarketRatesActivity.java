/*
 * Fetches the payout rates for the signed-in user and lists them, one row per game type. onCreate
 * calls initToolbar first, because that method creates the session manager the next line reads the
 * user id from. The request is then built, the loading dialog shown and getMarketRates enqueued.
 * On status 1 the callback turns the single rate object into fourteen labelled rows and hands them
 * to MarketAdapte. onDestroy cancels the same Call kept in the field.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Adapter.MarketAdapte;
import com.ixtavia.Model.MarketModel;
import com.ixtavia.Model.MarketRateModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketRatesActivity extends AppCompatActivity {

    Toolbar toolbar;

    private RecyclerView recyclerView;
    private MarketAdapte adapter;
    private TextView tv_balance, nodata;
    LinearLayout llayout_name;

    ProgressDialog progressDialog;

    APIInterface apiInterface;
    /**
     * Created once in onCreate, enqueued by getMarketRates and cancelled by onDestroy. The rates
     * are therefore fetched only once per screen instance.
     */
    Call<MarketRateModel> marketRateCall;

    private SessionManager manager;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_rates);
        initToolbar();

        // Depends on manager, which initToolbar created just above.
        userid = manager.getUserDetails().get("id");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");

        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        marketRateCall = apiInterface.getMarketRate(userid);

        progressDialog.show();
        getMarketRates();

    }

    /**
     * Looks up every view this screen uses and creates the session manager. It must run right
     * after setContentView and before anything reads manager.
     */
    private void initToolbar() {
        manager = new SessionManager(getApplicationContext());
        nodata = (TextView) findViewById(R.id.nodata);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Market Rates");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Market Rates");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        llayout_name = (LinearLayout) findViewById(R.id.llayout_name);

        tv_balance = (TextView) findViewById(R.id.tv_balance);
        recyclerView = findViewById(R.id.translist);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A request still pending when the screen closes is cancelled, and its dialog goes with
        // the screen.
        marketRateCall.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }



    public void getMarketRates() {
        marketRateCall.enqueue(new Callback<MarketRateModel>() {
            @Override
            public void onResponse(Call<MarketRateModel> call, Response<MarketRateModel> response) {

                // A reply with no body, such as an error status, goes to onFailure with the status
                // code in the message, so the dialog still closes.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                MarketRateModel body = response.body();
                Log.e("text", "" + body);

                // Dismissed for every reply that has a body, whatever its status.
                progressDialog.dismiss();

                // Only status 1 changes the screen. Any other status leaves the header row and the
                // empty list as the layout set them.
                if (body.getStatus() == 1) {
                    llayout_name.setVisibility(View.VISIBLE);

                    // Fourteen rows in a fixed display order. Each value is its rate field
                    // appended to "10 KA ", so a single-ank rate of 95 shows as "10 KA 95". A new
                    // game type needs a new row here.
                    List<MarketModel> marketModels = new ArrayList<>();
                    marketModels.add(new MarketModel("Single Ank", "10 KA " + body.getMarketrate().getSingleank()));
                    marketModels.add(new MarketModel("Single Patti", "10 KA " + body.getMarketrate().getSinglepatti()));
                    marketModels.add(new MarketModel("Double Patti", "10 KA " + body.getMarketrate().getDoublepatti()));
                    marketModels.add(new MarketModel("Triple Patti", "10 KA " + body.getMarketrate().getTriplepatti()));
                    marketModels.add(new MarketModel("Jodi", "10 KA " + body.getMarketrate().getJodi()));
                    marketModels.add(new MarketModel("Half Sangam", "10 KA " + body.getMarketrate().getHalfSangam()));
                    marketModels.add(new MarketModel("Full Sangam", "10 KA " + body.getMarketrate().getFullSangam()));
                    marketModels.add(new MarketModel("Starline Single Ank", "10 KA " + body.getMarketrate().getStarlinesingleank()));
                    marketModels.add(new MarketModel("Starline Single Patti", "10 KA " + body.getMarketrate().getStarlinesinglepatti()));
                    marketModels.add(new MarketModel("Starline Double Patti", "10 KA " + body.getMarketrate().getStarlinedoublepatti()));
                    marketModels.add(new MarketModel("Starline Triple Patti", "10 KA " + body.getMarketrate().getStarlinetriplepatti()));
                    marketModels.add(new MarketModel("Andar", "10 KA " + body.getMarketrate().getAndar()));
                    marketModels.add(new MarketModel("Bahar", "10 KA " + body.getMarketrate().getBahar()));
                    marketModels.add(new MarketModel("Jodi Jackpot", "10 KA " + body.getMarketrate().getJodijackpot()));

                    // A fresh adapter replaces any earlier one rather than updating it.
                    adapter = new MarketAdapte(getApplicationContext(), marketModels);
                    recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<MarketRateModel> call, Throwable t) {
                // On failure only the dialog changes; the header and list keep their layout state.
                progressDialog.dismiss();
                call.cancel();
            }
        });

    }
}
