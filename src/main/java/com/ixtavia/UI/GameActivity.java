/*
 * Shows a menu of game types. Tapping an entry checks for network access and then opens the
 * matching game screen, passing along the "data" payload this activity received. Half and full
 * Sangam both open HalfSangamActivity and are told apart by a "flag" extra. The toolbar's up arrow
 * closes the screen.
 */
package com.ixtavia.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixtavia.Model.HomeDataOutputModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.Config;
import com.ixtavia.databinding.GameActivityBinding;

public class GameActivity extends AppCompatActivity implements View.OnClickListener{
    GameActivityBinding binding;
    /**
     * Read from the "data" extra in onCreate and forwarded unchanged to whichever game screen is
     * opened. It is null if the extra was not supplied.
     */
    HomeDataOutputModel.Liveresult mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.game_activity);
        // The cast requires any "data" extra to be a Liveresult; any other serializable type would
        // throw ClassCastException here.
        mData = (HomeDataOutputModel.Liveresult) getIntent().getSerializableExtra("data");

        binding.includeToolbar.toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(binding.includeToolbar.toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.includeToolbar.title.setText("Choose Game");
        // Listeners are attached to seven of the entries; the switch in onClick routes them by
        // view id.
        binding.tvHalfSangam.setOnClickListener(this);
        binding.tvFullSangam.setOnClickListener(this);
        binding.tvsingle.setOnClickListener(this);
        binding.tvSinglepatti.setOnClickListener(this);
        binding.tvJodi.setOnClickListener(this);
        binding.tvDoublepatti.setOnClickListener(this);
        binding.tvTriplepatti.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every case applies the same connectivity gate. Without a connection it shows a centered
        // toast and opens nothing.
        switch (v.getId()) {
            case R.id.tv_doublepatti:
                if (Config.hasInternet(getApplicationContext())) {
                    startActivityInternal(new Intent(this, DoublePattiActivity.class));
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");

                }
                break;
            case R.id.tv_fullSangam:
                if (Config.hasInternet(getApplicationContext())) {
                    // Full Sangam reuses HalfSangamActivity, with "full" in place of "half" under
                    // the "flag" key.
                    Intent fullSangam = new Intent(this, HalfSangamActivity.class);
                    fullSangam.putExtra("flag", "full");
                    startActivityInternal(fullSangam);
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");

                }
                break;
            case R.id.tv_halfSangam:
                if (Config.hasInternet(getApplicationContext())) {
                    Intent halfSangam = new Intent(this, HalfSangamActivity.class);
                    halfSangam.putExtra("flag", "half");
                    startActivityInternal(halfSangam);
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");

                }
                break;
            case R.id.tv_jodi:
                if (Config.hasInternet(getApplicationContext())) {
                    startActivityInternal(new Intent(this, JodiActivity.class));
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");

                }
                break;
            case R.id.tv_mumbaiJackpot:
                if (Config.hasInternet(getApplicationContext())) {
                    Intent intent = new Intent(this, MumbaiJackpotActivity.class);
                    startActivityInternal(intent);
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");

                }
                break;
            case R.id.tv_singlepatti:
                if (Config.hasInternet(getApplicationContext())) {
                    startActivityInternal(new Intent(this, SinglepattiActivity.class));
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");
                }
                break;
            case R.id.tv_starline:
                if (Config.hasInternet(getApplicationContext())) {
                    startActivityInternal(new Intent(this, StarlineActivity.class));
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");
                }
                break;
            case R.id.tv_triplepatti:
                if (Config.hasInternet(getApplicationContext())) {
                    startActivityInternal(new Intent(this, TripplePattiActivity.class));
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");
                }
                break;
            case R.id.tvsingle:
                if (Config.hasInternet(getApplicationContext())) {
                    startActivityInternal(new Intent(this, Singleactivity.class));
                } else {
                    Config.toastyMiddle(this, "Check your network connection.");
                }
                break;
        }

    }

    /**
     * Every game launch goes through this method, so each target screen receives mData under the
     * "data" key.
     */
    public void startActivityInternal(Intent intent){
        intent.putExtra("data", mData);
        startActivity(intent);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes this activity, returning to the previous screen. The item is still
        // passed on to super.
        if (id == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
