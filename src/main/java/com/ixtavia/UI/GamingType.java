/*
 * Shows the game types offered for one lottery and passes that lottery's details on to the bid
 * screen. onCreate reads the lottery name, id, time and converted time from the launching intent
 * into fields. initToolbar then titles the screen with that name and attaches this activity as the
 * click listener of four cards. Each tap sends onClick to callactivity, which forwards the same
 * fields plus a type string to StarlineBidActivity.
 */
package com.ixtavia.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ixtavia.R;
import com.ixtavia.Utilities.SessionManager;

public class GamingType extends AppCompatActivity implements View.OnClickListener {
    CardView card_doublepatti, card_singlepatti, card_single, card_tripplepatti;
    String time, convertedtime, userid, lotteryname, lotteryid;
    SessionManager manager;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaming_type);
        // These must be read before initToolbar runs, because it uses lotteryname for both titles;
        // a missing extra leaves the field null, and it is forwarded as null.
        lotteryname = getIntent().getStringExtra("lotteryname");
        lotteryid = getIntent().getStringExtra("lotteryid");
        time = getIntent().getStringExtra("time");
        convertedtime = getIntent().getStringExtra("convertedtime");

        initToolbar();

    }

    // sets up the toolbar, the user id and the game type cards
    private void initToolbar() {
        manager = new SessionManager(getApplicationContext());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns this toolbar once setSupportActionBar has run on the
        // line above.
        getSupportActionBar().setTitle(lotteryname);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(lotteryname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //get user data from the session
        userid = manager.getUserDetails().get("id");

        card_doublepatti = (CardView) findViewById(R.id.card_doublepatti);
        card_singlepatti = (CardView) findViewById(R.id.card_singlepatti);
        card_single = (CardView) findViewById(R.id.card_single);
        card_tripplepatti = (CardView) findViewById(R.id.card_tripplepatti);
        //set for on click
        card_tripplepatti.setOnClickListener(this);
        card_doublepatti.setOnClickListener(this);
        card_single.setOnClickListener(this);
        card_singlepatti.setOnClickListener(this);

    }

    // back button in toolbar closes the screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow enabled by setDisplayHomeAsUpEnabled; any other item
        // falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {

        // Each card id maps to one type string; for example, card_singlepatti sends
        // "Single_patti". A view id with no case does nothing.
        switch (v.getId()) {

            case R.id.card_doublepatti:

                callactivity(StarlineBidActivity.class, "Double_patti");

                break;

            case R.id.card_single:
                callactivity(StarlineBidActivity.class, "Single");

                break;
            case R.id.card_singlepatti:
                callactivity(StarlineBidActivity.class, "Single_patti");

                break;
            case R.id.card_tripplepatti:
                callactivity(StarlineBidActivity.class, "Triple_patti");

                break;


        }

    }

    /**
     * Copies all five values into a new intent for the given class, so the next screen gets the
     * same lottery details whatever card was tapped; every tap starts a new screen.
     */
    private void callactivity(Class activity, String lotterytype) {

        Intent i = new Intent(getApplicationContext(), activity);

        i.putExtra("lotterytype", lotterytype);
        i.putExtra("lotteryname", lotteryname);
        i.putExtra("lotteryid", lotteryid);
        i.putExtra("time", time);
        i.putExtra("convertedtime", convertedtime);

        startActivity(i);

    }
}
