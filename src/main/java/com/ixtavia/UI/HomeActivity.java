/*
 * Loads the session, fetches the user's points to build HomeFragment, and watches a Firestore
 * document that can switch the app to MaintenanceActivity. Balance and admin mobile come from
 * userPoints on a fresh start and again on every restart. adminMobile is then reused by the
 * Notices menu entry. The options menu is built from MENU with item ids one above each index, so
 * SCREENS is looked up by id minus one, with indices 5 and 11 handled separately.
 */
package com.ixtavia.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.ixtavia.Model.userPoints;
import com.ixtavia.R;
import com.ixtavia.UI.fragments.HomeFragment;
import com.ixtavia.UI.fragments.NoticeFragment;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts HomeFragment and, from the menu, every screen nothing else starts. While the Firestore
 * document maintanane/1 says is_maintenance, MaintenanceActivity is shown instead.
 */
public class HomeActivity extends AppCompatActivity {
    /** Sent as the authorization_token header by every client built while it is not empty. */
    public static String token = "";
    /**
     * MENU and SCREENS are parallel by index: MENU entry i opens SCREENS[i]. SCREENS has one fewer
     * entry because Log Out, at index 11, has no screen. Index 5 holds null because Notices opens
     * a fragment instead. Reordering either array means changing the index checks in
     * onOptionsItemSelected as well.
     */
    static final String[] MENU = {"My Points", "Passbook", "History", "Profile", "Notifications", "Notices",
            "Winners", "Market Rates", "Live Results", "Settings", "Chat", "Log Out"};
    static final Class[] SCREENS = {MyPointsActivity.class, PassbookPage.class, HistoryActivity.class,
            ProfileActivity.class, NotificationActivity.class, null, WinnerListActivity.class,
            MarketRatesActivity.class, LiveResultActivity.class, SettingsActivity.class, ChatActivity.class};
    SessionManager manager;
    /**
     * adminMobile starts empty and is filled only by a successful userPoints reply, so opening
     * Notices before that reply passes an empty string to NoticeFragment.
     */
    String userid, adminMobile = "";
    ListenerRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        manager = new SessionManager(getApplicationContext());
        token = manager.getUserDetails().get("token");
        userid = manager.getUserDetails().get("id");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home");
        ((TextView) findViewById(R.id.title)).setText("Home");
        // A recreated activity, for example after rotation, skips the fetch, since the fragment
        // manager restores the HomeFragment it already holds.
        if (savedInstanceState == null) userPoints();

        registration = FirebaseFirestore.getInstance().collection("maintanane").document("1").addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                // Boolean.TRUE.equals treats a missing or null flag as false. A listener error or
                // an absent document does nothing.
                if (e == null && snapshot != null && snapshot.exists() && Boolean.TRUE.equals(snapshot.get("is_maintenance", Boolean.class))) {
                    Intent intent = new Intent(HomeActivity.this, MaintenanceActivity.class);
                    intent.putExtra("data", snapshot.get("Text").toString());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    // balance and admin mobile for HomeFragment, as MyPointsActivity reads them
    void userPoints() {
        if (!Config.hasInternet(this)) {
            Config.toastyMiddle(this, "Check your network connection. |  अपना नेटवर्क कनेक्शन जांचें। ");
            return;
        }
        APIInterface apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        apiInterface.douserPoints(userid).enqueue(new Callback<userPoints>() {
            @Override
            public void onResponse(Call<userPoints> call, Response<userPoints> response) {
                userPoints points = response.body();
                if (points != null && points.getStatus().equals("1")) {
                    adminMobile = points.getAdminmobile();
                    // commitAllowingStateLoss lets the reply replace the fragment even if it
                    // arrives after the activity has saved its state. The cost is that this change
                    // can be lost on restore.
                    getSupportFragmentManager().beginTransaction().replace(R.id.container,
                            HomeFragment.newInstance(adminMobile, points.getUserbalance().split("\\.")[0])).commitAllowingStateLoss();
                } else if (points != null) {
                    Config.toastyerror(HomeActivity.this, points.getMessage());
                }
            }

            @Override
            public void onFailure(Call<userPoints> call, Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registration.remove();
    }

    // HomeFragment keeps the balance it is built with, so it is built again with the current one
    @Override
    protected void onRestart() {
        super.onRestart();
        userPoints();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MENU.length; i++) menu.add(Menu.NONE, i + 1, i, MENU[i]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids are turned back into indices: id 6 gives 5 (Notices) and id 12 gives 11 (Log
        // Out). Any id that falls outside 0 to 10 after those checks goes to the superclass.
        int i = item.getItemId() - 1;
        if (i == 5) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, NoticeFragment.newInstance(adminMobile))
                    .addToBackStack(null).commit();
        } else if (i == 11) {
            manager.logoutUser();
            finish();
        } else if (i >= 0 && i < SCREENS.length) {
            startActivity(new Intent(this, SCREENS[i]));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
