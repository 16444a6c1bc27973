/*
 * Transaction menu screen with two entries, bid history and bid winning. Both open TransactionPage
 * through callbidactivity and differ only in the page name they send. The up arrow finishes this
 * screen.
 */
package com.ixtavia.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtavia.R;

public class HistoryActivity extends AppCompatActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history);
        // toolbar setup
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        // The action bar and the layout's own title view both get the same fixed text.
        getSupportActionBar().setTitle("TRANSACTION");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("TRANSACTION");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both listeners call the same helper, so adding another entry needs only a new view id
        // and a new page name string.
        findViewById(R.id.bid_hist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbidactivity("Bid History");
            }
        });

        findViewById(R.id.bid_win).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbidactivity("Bid Winning");
            }
        });
    }

    /**
     * The page name goes under the "Pname" extra; the receiving screen gets exactly the string
     * given here, such as "Bid Winning".
     */
    private void callbidactivity(String pagename) {
        Intent i = new Intent(getApplicationContext(), TransactionPage.class);
        i.putExtra("Pname", pagename);
        startActivity(i);
    }

    // back button in toolbar closes the screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
