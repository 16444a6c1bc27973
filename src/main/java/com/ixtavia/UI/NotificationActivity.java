/*
 * Shows the signed-in user's notifications as a paged list fetched from the server. onCreate sets
 * up the list and its scroll listener in initToolbar, reads the user id from the session, and asks
 * for page 1 through NotificationAPI. When the listener calls loadMoreItems, page_number is raised
 * and NotificationAPI runs again a second later. Its callback builds the adapter for page 1 and
 * appends to that adapter for later pages. isLoading and page_number are shared between the
 * listener and the callbacks, and onDestroy drops any request still waiting or running.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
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

import com.ixtavia.Adapter.NotificationAdp;
import com.ixtavia.Model.Notification.NotificationList;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.PaginationScrollListener;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    APIInterface apiInterface;
    ProgressDialog progressDialog;
    SessionManager manager;
    String userid;
    private NotificationAdp adapter;
    Call<NotificationList> notification;
    RelativeLayout layRecy;
    RelativeLayout relativeLayout;

    RecyclerView recyclerView;
    Toolbar toolbar;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read only through getTotalPageCount; what the listener does with it depends on
     * PaginationScrollListener.
     */
    private static final int TOTAL_PAGES = 100;
    private boolean isLastPage = false;
    /**
     * Set true when a further page is asked for and cleared by both callbacks, so the listener can
     * tell that a request is still in flight.
     */
    private boolean isLoading;
    /**
     * Starts at 1 and is the page sent with each request; any value above 1 makes the response
     * append to the list instead of building it.
     */
    private int page_number = 1;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // initToolbar must run before NotificationAPI, because it creates the session manager and
        // sets userid, which the first request sends.
        initToolbar();
        layRecy = findViewById(R.id.layRecy);
        relativeLayout = findViewById(R.id.noDataFound);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        NotificationAPI();
    }

    private void initToolbar() {
        manager = new SessionManager(getApplicationContext());
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notification");

        TextView title = findViewById(R.id.title);
        title.setText("Notification");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.notificationlist);
        recyclerView.setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Marking the load as in flight before the delay keeps the listener from starting
                // another page while this one waits. For example, with page 1 shown, the counter
                // becomes 2 here and page 2 is requested a second later.
                isLoading = true;
                page_number++;
                // The handler is created with the activity on the main thread, so the request
                // starts there after 1000 ms, unless the screen has closed by then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NotificationAPI();
                    }
                }, 1000);
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

        });
        // Read once here; each later NotificationAPI call sends this id.
        userid = manager.getUserDetails().get("id");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in initToolbar just finishes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A page still waiting or pending when the screen closes is dropped with its dialog.
        handler.removeCallbacksAndMessages(null);
        // notification holds the latest call and is first assigned by the NotificationAPI call in
        // onCreate, so it is set by the time this runs.
        notification.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }

    public void NotificationAPI() {
        progressDialog.show();
        // A new call is built each time, since a Retrofit call can be enqueued only once.
        notification = apiInterface.donotificationlist(userid, page_number);
        Log.e("textnoti", "textnoti");
        notification.enqueue(new Callback<NotificationList>() {

            @Override
            public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
                // A response with no body, such as an HTTP error, is handled as a failure, so the
                // dialog, loading flag and page number are reset the same way.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                NotificationList body = response.body();
                try {
                    Log.e("textnoti", "" + body.getMessage());
                    // The dialog is dismissed and isLoading cleared before the branches run, so
                    // both still happen when a branch throws and the exception is only printed.
                    progressDialog.dismiss();

                    isLoading = false;
                    // Later pages are appended to the adapter built for page 1 whatever their
                    // status; only page 1 checks for status "1" to choose between the list and the
                    // no-data view.
                    if (page_number > 1) {
                        adapter.addItems(body.getNotificationList());
                    } else if (body.getStatus().equals("1")) {
                        adapter = new NotificationAdp(getApplicationContext(), body.getNotificationList());
                        recyclerView.setAdapter(adapter);
                        Log.e("list_notification", "" + body.getNotificationList().size());
                        layRecy.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        layRecy.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NotificationList> call, Throwable t) {
                // A failure clears isLoading so scrolling can trigger another request, and gives
                // back a later page's number so that request asks for the same page again.
                progressDialog.dismiss();
                isLoading = false;
                if (page_number > 1) page_number--;
                call.cancel();
            }
        });

    }

}
