/*
 * Shows the user's passbook transactions as a paged list loaded from the server. onCreate binds
 * the layout, sets up the toolbar, the list and its scroll listener, and then sends the first
 * request. When the listener asks for more, currentPage is raised and loadNextPage runs a second
 * later. isLoading and currentPage are shared by the listener and the next-page callbacks, which
 * clear the flag and, on failure, step the page back.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtavia.Adapter.PassbookAdapter;
import com.ixtavia.Model.PassbookModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.PaginationScrollListener;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;
import com.ixtavia.databinding.ActivityPassbookBinding;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's passbook. Page 1 comes through firstPageCall, built in onCreate, and later pages
 * come through loadNextPage.
 */
public class PassbookPage extends AppCompatActivity {
    APIInterface apiInterface;
    Call<PassbookModel> firstPageCall;
    private Call<PassbookModel> nextPageCall;
    private PassbookAdapter adapter;
    /**
     * Passed to the scroll listener through getTotalPageCount; nothing in this class changes it.
     */
    private int TOTAL_PAGES = 10;
    private boolean isLastPage = false;
    /**
     * True from the moment loadMoreItems raises the page until a loadNextPage callback runs; the
     * listener reads it to hold off further loads.
     */
    private boolean isLoading;
    /**
     * Page 1 goes out through firstPageCall, and each higher number comes from loadMoreItems
     * adding one here.
     */
    private int currentPage = 1;
ProgressDialog progressDialog;
String userid;
private SessionManager manager;
ActivityPassbookBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passbook);
        // initToolbar creates the session manager, so it has to run before userid is read on the
        // next line.
        initToolbar("Passbook");
        userid = manager.getUserDetails().get("id");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        // The call is built while currentPage is still 1, so loadFirstPage asks for page 1.
        firstPageCall =apiInterface.userpassbook(userid,currentPage);
        // The dialog is shown here because loadFirstPage does not show it itself.
        progressDialog.show();
        loadFirstPage();
    }

    private void initToolbar(String pname) {
        manager = new SessionManager(getApplicationContext());
        binding.includeToolbar.toolbar.setTitleTextColor(this.getResources().getColor(R.color.colorWhite));
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle(pname);
        binding.includeToolbar.title.setText(pname);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.translist.setHasFixedSize(false);
        binding.translist.setLayoutManager(linearLayoutManager);
        binding.translist.setItemAnimator(new DefaultItemAnimator());
        binding.translist.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Setting isLoading and raising the page before the delay keeps the listener from
                // queuing another page during that second. With pages 1 and 2 loaded, currentPage
                // becomes 3 here and page 3 is requested after 1000 ms.
                isLoading = true;
                currentPage += 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pname != null) {
                            loadNextPage();

                        }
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


    }
    private void loadNextPage() {
        // A new call is built for each page from the current value of currentPage, since a
        // Retrofit call can be enqueued only once.
        nextPageCall  =apiInterface.userpassbook(userid,currentPage);
         progressDialog.show();
         nextPageCall.enqueue(new Callback<PassbookModel>() {

             @Override
             public void onResponse(Call<PassbookModel> call, Response<PassbookModel> response) {
                 // An empty body goes through onFailure, so it also clears isLoading and steps
                 // currentPage back.
                 if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                 progressDialog.dismiss();
                 PassbookModel body = response.body();

                 isLoading = false;
                 Log.e("text", "" + body);

                 // Only a status of 1 passes the new transactions to the adapter; any other status
                 // clears isLoading, leaves the list unchanged and keeps the raised page number.
                 if (body.getStatus() == 1) {
                   adapter.setModelLis(body.getTranslist());
                 }
             }

             @Override
             public void onFailure(Call<PassbookModel> call, Throwable t) {
                 progressDialog.dismiss();
                 call.cancel();
                 isLoading = false;
                 // The failed page is asked for again on the next scroll.
                 currentPage -= 1;
             }
         });

        }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public void loadFirstPage() {

        // Unlike the next-page callbacks, these callbacks leave isLoading and currentPage alone.
        firstPageCall.enqueue(new Callback<PassbookModel>() {
            @Override
            public void onResponse(Call<PassbookModel> call, Response<PassbookModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                PassbookModel body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                // On the first page, a status other than 1 hides the list and shows the no-data
                // view; after a failure neither view changes and no adapter is set.
                if (body.getStatus() == 1) {

                    adapter = new PassbookAdapter(getApplicationContext() , body.getTranslist());
                    binding.translist.setAdapter(adapter);
                }else {
                    binding.nodata.setVisibility(View.VISIBLE);
                    binding.translist.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<PassbookModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }


}
