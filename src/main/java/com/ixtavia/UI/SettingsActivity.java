/*
 * Settings screen with three switches for Starline, Main and Jackpot notification preferences,
 * stored through SessionManager. Each switch is first set from the stored value, and only then
 * does it get a listener that saves each change right away.
 */
package com.ixtavia.UI;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixtavia.R;
import com.ixtavia.Utilities.SessionManager;
import com.ixtavia.databinding.ActivitySettingsBinding;

import java.util.HashMap;

public class SettingsActivity extends AppCompatActivity {
    ActivitySettingsBinding binding;
    private String userid = "";
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        sessionManager=new SessionManager(this);

        HashMap<String, String> userDetails = sessionManager.getUserDetails();
        // The user id is read here but not used elsewhere in this class.
        userid = userDetails.get("id");
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("Profile");
        // The visible heading comes from this layout TextView, which shows "Settings" even though
        // the action bar title is set to "Profile".
        final TextView title = (TextView) findViewById(R.id.title);
        title.setText("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Setting the checked states before the listeners below are attached keeps this start-up
        // step from writing the same values back.
        binding.SwitchStarLine.setChecked(sessionManager.isStarlineEnabled());
        binding.SwitchMain.setChecked(sessionManager.isMainEnabled());
        binding.SwitchJackPot.setChecked(sessionManager.isJackpotEnabled());
        binding.SwitchJackPot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every toggle is saved at once, so there is no separate save step and leaving the
                // screen loses nothing.
                sessionManager.setJackpotNotification(b);
            }
        });

        binding.SwitchMain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sessionManager.setMainNotification(b);
            }
        });

        binding.SwitchStarLine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sessionManager.setStarlineNotification(b);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes the screen; preferences are already stored.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
