/*
 * Shows the signed-in user's live results in a list, fetched once when the screen opens. onCreate
 * calls initToolbar first, because that method reads userid. Only after that is the request built
 * with that id, the loading dialog shown and liveResult enqueued. The callback either fills the
 * list through LiveResultAdapter or shows the no-data layout in its place. onDestroy cancels the
 * same Call object kept in the field.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Adapter.LiveResultAdapter;
import com.ixtavia.Model.LiveResultModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveResultActivity extends AppCompatActivity {
    Toolbar toolbar;

    private RecyclerView recyclerView;
    private LiveResultAdapter adapter;
    
    RelativeLayout relativeLayout,layRecy;

    ProgressDialog progressDialog;

    APIInterface apiInterface;
    /**
     * Built once in onCreate, enqueued by liveResult and cancelled by onDestroy. A Retrofit Call
     * can be enqueued only once, so liveResult cannot run twice on this object.
     */
    Call<LiveResultModel> liveResultCall;

    SessionManager manager;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_result);
        initToolbar();

        layRecy=(RelativeLayout) findViewById(R.id.layRecy);

        relativeLayout=(RelativeLayout) findViewById(R.id.noDataFound);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");

        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        // Has to come after initToolbar, because userid stays null until that method reads it from
        // the session.
        liveResultCall = apiInterface.liveResult(userid);

        progressDialog.show();
        liveResult();



    }
    /**
     * Besides the toolbar, creates the session manager, gives the list a vertical linear layout
     * and reads userid. This is why onCreate must call it before building the request.
     */
    private void initToolbar() {

        manager = new SessionManager(getApplicationContext());
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Live Result");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Live Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView=findViewById(R.id.notificationlist);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        userid = manager.getUserDetails().get("id");

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen. Every other
        // item goes to the default handling.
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
        liveResultCall.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }


    public void liveResult(){
        Log.e("textnoti", "textnoti");

        liveResultCall.enqueue(new Callback<LiveResultModel>() {
            @Override
            public void onResponse(Call<LiveResultModel> call, final Response<LiveResultModel> response) {

                // A reply with no body, such as an error status, goes to onFailure with the status
                // code in the message. For example, a 500 reply becomes "HTTP 500", so the dialog
                // closes just as it does on a network error.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                LiveResultModel body = response.body();
                Log.e("textnoti", "" + body.getMessage());

                progressDialog.dismiss();
                // Status 1 rebuilds the adapter from the returned list and shows the list
                // container. Any other status hides the list and shows the no-data layout.
                if (body.getStatus() == 1) {
                    adapter = new LiveResultAdapter(getApplicationContext(), body.getLiveresult());
                    recyclerView.setAdapter(adapter);
                    Log.e("list_notification", "" + body.getLiveresult().size());

                    layRecy.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    layRecy.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);


                }
            }

            @Override
            public void onFailure(Call<LiveResultModel> call, Throwable t) {
                // On failure the dialog is the only change: neither the list nor the no-data
                // layout is toggled.
                progressDialog.dismiss();

                call.cancel();
            }
        });

    }
}
