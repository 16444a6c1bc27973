/*
 * Shows three lists of top winners on one screen. Each list comes from the same winnerList
 * request, using the session user id and a different type string: "main", "star" or "jackpot".
 * onCreate builds the toolbar and the three recycler views, shows one shared progress dialog, and
 * then starts all three requests together. The requests run asynchronously, and each callback
 * fills only its own list. The first callback to arrive, whether it succeeds or fails, dismisses
 * the dialog, so other lists may still be empty after it closes. Only the main list switches the
 * screen to the no-data view when its status is not "1".
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Adapter.WinnerAdapter;
import com.ixtavia.Model.TopWinnerModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WinnerListActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * There is one list per winner type. initToolbar finds and configures them, so they are ready
     * before any callback sets an adapter.
     */
    RecyclerView recyclerView,recyclerStarline,recyclerJackpot;
    RelativeLayout layRecy;
    RelativeLayout relativeLayout;
    ProgressDialog progressDialog;
    APIInterface apiInterface;
    String userid;
    /**
     * Holds the most recently started request. Each of the three fetch methods overwrites it, so
     * after onCreate it refers to the jackpot call.
     */
    Call<TopWinnerModel> winner;
    private WinnerAdapter adapter,adapterStarLine,adapterJackpot;

    SessionManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_result);


        initToolbar();

        layRecy=findViewById(R.id.layRecy);
        relativeLayout=findViewById(R.id.noDataFound);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        // One dialog is shown for all three requests; the first callback that finds it showing
        // dismisses it.
        progressDialog.show();

        winner();
        winnerStarLine();
        winnerJackpot();


    }

    /**
     * Besides the toolbar, this creates the SessionManager, gives each list a vertical
     * LinearLayoutManager and a default animator, and reads the user id.
     */
    private void initToolbar() {
        manager=new SessionManager(getApplicationContext());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Top Winner");
        TextView title=findViewById(R.id.title);
        title.setText("Top Winner");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView=findViewById(R.id.notificationlist);
        recyclerJackpot=findViewById(R.id.jackpotRecycler);
        recyclerStarline=findViewById(R.id.starlineRecycler);
        // Tells each list that its own size may change as adapter content changes.
        recyclerView.setHasFixedSize(false);
        recyclerStarline.setHasFixedSize(false);
        recyclerJackpot.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerStarline.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerJackpot.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerStarline.setItemAnimator(new DefaultItemAnimator());
        recyclerJackpot.setItemAnimator(new DefaultItemAnimator());



        // Read from the stored user details under the key "id" so it is set before onCreate starts
        // the requests.
        userid = manager.getUserDetails().get("id");


    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home closes this screen instead of navigating to a declared parent.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The dialog goes with the screen; answers that come later find it no longer showing.
        progressDialog.dismiss();
        super.onDestroy();
    }

    public void winner() {
        Log.e("textnoti","textnoti");

        // Requests the "main" winners for this user and fills recyclerView, the list found as
        // notificationlist.
        winner = apiInterface.winnerList(userid,"main");
        winner.enqueue(new Callback<TopWinnerModel>() {
            @Override
            public void onResponse(Call<TopWinnerModel> call, Response<TopWinnerModel> response) {

                // A response with no parsed body, such as an HTTP 500, is routed into onFailure
                // with an IOException carrying the code. This way the dialog is still dismissed.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                final TopWinnerModel body = response.body();
                Log.e("textnoti", "" + body.getMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Status "1" means the list is usable: it is wrapped in a new WinnerAdapter and
                // attached.
                if (body.getStatus().equalsIgnoreCase("1")) {
                    adapter = new WinnerAdapter(getApplicationContext(), body.getWinnwerList());
                    recyclerView.setAdapter(adapter);
                    Log.e("list_notification", "" + body.getWinnwerList().size());

                }
                else {
                    // Any other status hides layRecy and shows the noDataFound view in its place.
                    layRecy.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TopWinnerModel> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Apart from closing the dialog, the failure is silent: no message is shown and
                // the list stays empty.
                call.cancel();
            }
        });

    }

    public void winnerStarLine() {
        Log.e("textnoti","textnoti");

        // Same flow for "star" into the starline list. Here a status other than "1" leaves that
        // list empty without touching the no-data view.
        winner = apiInterface.winnerList(userid,"star");
        winner.enqueue(new Callback<TopWinnerModel>() {
            @Override
            public void onResponse(Call<TopWinnerModel> call, Response<TopWinnerModel> response) {

                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                final TopWinnerModel body = response.body();
                Log.e("textnoti", "" + body.getMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (body.getStatus().equalsIgnoreCase("1")) {
                    adapterStarLine = new WinnerAdapter(getApplicationContext(), body.getWinnwerList());
                    recyclerStarline.setAdapter(adapterStarLine);
                    Log.e("list_notification", "" + body.getWinnwerList().size());

                }
            }

            @Override
            public void onFailure(Call<TopWinnerModel> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
            }
        });

    }

    public void winnerJackpot() {
        // Same flow for "jackpot" into the jackpot list. Here too a status other than "1" only
        // leaves the list empty.
        winner = apiInterface.winnerList(userid,"jackpot");
        Log.e("textnoti","textnoti");
        winner.enqueue(new Callback<TopWinnerModel>() {
            @Override
            public void onResponse(Call<TopWinnerModel> call, Response<TopWinnerModel> response) {

                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                final TopWinnerModel body = response.body();
                Log.e("textnoti", "" + body.getMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (body.getStatus().equalsIgnoreCase("1")) {
                    adapterJackpot = new WinnerAdapter(getApplicationContext(), body.getWinnwerList());
                    recyclerJackpot.setAdapter(adapterJackpot);
                    Log.e("list_notification", "" + body.getWinnwerList().size());

                }
            }

            @Override
            public void onFailure(Call<TopWinnerModel> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
            }
        });

    }
}
