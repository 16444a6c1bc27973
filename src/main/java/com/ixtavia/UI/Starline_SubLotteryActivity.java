/*
 * Lists the draw times of one starline market and opens GamingType for a chosen time. The market
 * name and id arrive as the lotteryname and starlineid extras. onCreate sets the title, attaches a
 * click listener, then fetches the times with starlineLotteryList for the session user. The reply
 * is kept in lotterysubtype, and the click listener reads rows from it by tapped position, so
 * adapter positions and that list must stay aligned.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Adapter.Subtype_StarlineAdp;
import com.ixtavia.Model.Lotterysubtype;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RecyclerItemClickListener;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The times of one starline market. An open time leads to GamingType.
 */
public class Starline_SubLotteryActivity extends AppCompatActivity {
    Lotterysubtype lotterysubtype;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline); // the starline list layout: toolbar, starlinelist
        // Read once here and captured by the click listener, which forwards it to GamingType
        // unchanged.
        String lotteryname = getIntent().getStringExtra("lotteryname");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(lotteryname);
        ((TextView) findViewById(R.id.title)).setText(lotteryname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.starlinelist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Lotterysubtype.Lotterylist time = lotterysubtype.getLotterylist().get(position);
                // Only the exact text False marks a closed time. Any other value, including false
                // in lower case, is treated as open.
                if (time.getStatus().equals("False")) {
                    Config.toastyerror(Starline_SubLotteryActivity.this, "Game is closed for today");
                    return;
                }
                // GamingType receives the market name plus the chosen row's id, time and converted
                // time. The row id, not the starline id, goes in as lotteryid.
                Intent i = new Intent(Starline_SubLotteryActivity.this, GamingType.class);
                i.putExtra("lotteryname", lotteryname);
                i.putExtra("lotteryid", time.getId());
                i.putExtra("time", time.getTime());
                i.putExtra("convertedtime", time.getConverttime());
                startActivity(i);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        // Without a connection the method ends before the request, so the list stays empty and no
        // dialog is left showing.
        if (!Config.hasInternet(this)) {
            Config.toastyMiddle(this, "Check your network connection. |  अपना नेटवर्क कनेक्शन जांचें। ");
            return;
        }
        String userid = new SessionManager(getApplicationContext()).getUserDetails().get("id");
        APIInterface apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        progressDialog.show();
        // The market is chosen by the starlineid extra. If the caller left that extra out,
        // getStringExtra returns null and null is passed as the id.
        apiInterface.starlineLotteryList(userid, getIntent().getStringExtra("starlineid")).enqueue(new Callback<Lotterysubtype>() {
            @Override
            public void onResponse(Call<Lotterysubtype> call, Response<Lotterysubtype> response) {
                progressDialog.dismiss();
                lotterysubtype = response.body();
                // A reply with no body, or with a status other than 1, shows the not-available
                // message and leaves the list without an adapter.
                if (lotterysubtype != null && lotterysubtype.getStatus() == 1) {
                    recyclerView.setAdapter(new Subtype_StarlineAdp(getApplicationContext(), lotterysubtype.getLotterylist()));
                } else {
                    Config.toastyerror(Starline_SubLotteryActivity.this, "Sorry, Bid is not available | क्षमा करें, बोली उपलब्ध नहीं है");
                }
            }

            @Override
            public void onFailure(Call<Lotterysubtype> call, Throwable t) {
                // A network failure closes the dialog and shows nothing, so the list stays empty.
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
