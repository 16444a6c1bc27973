/*
 * Loads the current user's Starline lottery list from the server and shows it in a list. Tapping a
 * row opens Starline_SubLotteryActivity with that lottery's id and name, and Back returns to
 * HomeActivity. initToolbar must run first, because it sets the user id and the RecyclerView that
 * onCreate and the response callback use. A single Retrofit call, built in onCreate, is enqueued
 * by StarlineAPI and cancelled in onDestroy, while a progress dialog covers the wait.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Adapter.StarlineAdp;
import com.ixtavia.Model.Starline.StarlineMainList;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RecyclerItemClickListener;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarlineActivity extends AppCompatActivity {

    SessionManager manager;
    APIInterface apiInterface;
    String userid;
    /**
     * Holds the latest response and stays null until it arrives; item clicks index into its
     * lottery list.
     */
    StarlineMainList starlinelist;
    ProgressDialog progressDialog;
    private StarlineAdp adapter;
    Toolbar toolbar;
    /**
     * A Retrofit Call can run only once, so calling StarlineAPI a second time would need a fresh
     * call from dostarlineList.
     */
    Call<StarlineMainList> starline;
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline);
        initToolbar();
        progressDialog=new ProgressDialog(StarlineActivity.this);
        progressDialog.setMessage("Loading....");
        apiInterface= RetrofitClientInstance.getClient().create(APIInterface.class);
        // userid must already be set by initToolbar, or the request goes out with null.
        starline=apiInterface.dostarlineList(userid);
        // The dialog is dismissed in both callbacks and again in onDestroy.
        progressDialog.show();
        StarlineAPI();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Catches the exception a tap throws before the list has loaded, or at a position
                // outside the list.
                try {
                    String Lotterytypeid = starlinelist.getLotteryList().get(position).getId();
                    String lotteryname = starlinelist.getLotteryList().get(position).getLotteryName();
                    Log.e("type", Lotterytypeid);
                    Intent i = new Intent(StarlineActivity.this, Starline_SubLotteryActivity.class);
                    i.putExtra("starlineid", Lotterytypeid);
                    i.putExtra("lotteryname", lotteryname);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }
    /**
     * Besides the toolbar, this creates the session manager, sets up the RecyclerView and reads
     * the user id, so it has to run before anything that uses them.
     */
    private void initToolbar() {

        manager = new SessionManager(getApplicationContext());
        toolbar= findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Starline");
        TextView title = findViewById(R.id.title);
        title.setText("Starline");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.starlinelist);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        HashMap<String, String> user = manager.getUserDetails();
        // Takes the "id" entry from the session's user details; it is null if the entry is absent.
        userid = user.get("id");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar's up arrow is handled here; it goes through onBackPressed so both
        // routes end on HomeActivity.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A request still pending when the screen closes is cancelled, and its dialog goes with
        // the screen.
        starline.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens HomeActivity explicitly and finishes this screen instead of popping the back
        // stack.
        Intent intent=new Intent(this,HomeActivity.class );
        startActivity(intent);
        finish();
    }

    public void StarlineAPI() {
        starline.enqueue(new Callback<StarlineMainList>() {
            @Override
            public void onResponse(Call<StarlineMainList> call, Response<StarlineMainList> response) {
                // A missing body, for example from a non-2xx reply, goes to onFailure with the
                // HTTP code, so the dialog is closed on that same path.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                starlinelist= response.body();
                Log.e("starlinelist", "" + starlinelist);
                progressDialog.dismiss();
                // Only the string "1" fills the list; any other status shows an error toast and
                // leaves the list empty.
                if(starlinelist.getStatus().equals("1")){
                    // A new adapter is built from each successful response's list.
                    adapter = new StarlineAdp(getApplicationContext(),starlinelist.getLotteryList());
                    recyclerView.setAdapter(adapter);
                    Log.e("sizeLottery", ""+starlinelist.getLotteryList().size());
                }else{
                    Config.toastyerror(StarlineActivity.this, "Sorry, Bid is not available | क्षमा करें, बोली उपलब्ध नहीं है");
                }

            }

            @Override
            public void onFailure(Call<StarlineMainList> call, Throwable t) {
                // A failure only closes the dialog and shows no message, so the screen stays on an
                // empty list.
                progressDialog.dismiss();
                call.cancel();
            }
        });

    }
}
