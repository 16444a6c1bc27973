/*
 * Shows four jackpot draws, each with its result, time, open or closed status and a play button.
 * All four are filled from one request made when the screen opens. The slots are tied to draw ids
 * "36" to "39": the response handler matches each list item to its slot by id. Each play button
 * opens KuberDimondActivity with that id and the time currently shown in its slot. A full-screen
 * overlay covers the views until the request ends either way.
 */
package com.ixtavia.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtavia.Model.KuberJackpotModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MumbaiJackpotActivity extends AppCompatActivity {

    /**
     * Supplies the "id" entry sent with the jackpot request.
     */
    SessionManager sessionManager;
    private Toolbar toolbar;
    private APIInterface apiInterface;

    /**
     * Four parallel sets of views: the first slot belongs to draw "36", the second to "37", the
     * third to "38" and the fourth to "39".
     */
    TextView kuberStatus1, kuberStatus2, kuberStatus3,kuberStatus4;
    TextView kuberTime1, kuberTime2, kuberTime3, kuberTime4;
    TextView kuberResult1, kuberResult2, kuberResult3, kuberResult4;
    TextView kuberPlay1, kuberPlay2, kuberPlay3, kuberPlay4;
    public RelativeLayout progress_bar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_jackpot);

        sessionManager = new SessionManager(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("MUMBAI JACKPOT");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Mumbai Jackpot");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        progress_bar = (RelativeLayout) findViewById(R.id.progress_bar);
        // The overlay stays visible until a response arrives or the request fails. onResponse hides
        // it whatever the status.
        progress_bar.setVisibility(View.VISIBLE);


        kuberStatus1 = (TextView) findViewById(R.id.statusText1);
        kuberTime1 = (TextView) findViewById(R.id.lotteryTime1);
        kuberResult1 = (TextView) findViewById(R.id.lotteryResult1);
        kuberPlay1 = (TextView) findViewById(R.id.lotteryPlay1);


        kuberStatus2 = (TextView) findViewById(R.id.statusText2);
        kuberTime2 = (TextView) findViewById(R.id.lotteryTime2);
        kuberResult2 = (TextView) findViewById(R.id.lotteryResult2);
        kuberPlay2 = (TextView) findViewById(R.id.lotteryPlay2);

        kuberStatus3 = (TextView) findViewById(R.id.statusText3);
        kuberTime3 = (TextView) findViewById(R.id.lotteryTime3);
        kuberResult3 = (TextView) findViewById(R.id.lotteryResult3);
        kuberPlay3 = findViewById(R.id.lotteryPlay3);

        kuberStatus4 = (TextView) findViewById(R.id.statusText4);
        kuberTime4 = (TextView) findViewById(R.id.lotteryTime4);
        kuberResult4 = (TextView) findViewById(R.id.lotteryResult4);
        kuberPlay4 = (TextView) findViewById(R.id.lotteryPlay4);


        // The time extra is read from the slot's text at the moment of the click. After the
        // response it holds the converted time; before that it holds whatever text the layout has.
        kuberPlay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MumbaiJackpotActivity.this, KuberDimondActivity.class);
                intent.putExtra("id", "36");
                intent.putExtra("time", kuberTime1.getText().toString());
                startActivity(intent);

            }
        });

        kuberPlay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MumbaiJackpotActivity.this, KuberDimondActivity.class);
                intent.putExtra("id", "37");
                intent.putExtra("time", kuberTime2.getText().toString());
                startActivity(intent);

            }
        });

        kuberPlay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MumbaiJackpotActivity.this, KuberDimondActivity.class);
                intent.putExtra("id", "38");
                intent.putExtra("time", kuberTime3.getText().toString());
                startActivity(intent);

            }
        });

        kuberPlay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MumbaiJackpotActivity.this, KuberDimondActivity.class);
                intent.putExtra("id", "39");
                intent.putExtra("time", kuberTime4.getText().toString());
                startActivity(intent);

            }
        });

        // Called last, so every view and listener is in place before the callback can touch them.
        getJackpot();
    }


    public void getJackpot() {

        // A new Call is built on each invocation, so getJackpot can be called again to refresh the
        // slots.
        Call<KuberJackpotModel> jackpotCall = apiInterface.jacklotteryList(sessionManager.getUserDetails().get("id"));

        jackpotCall.enqueue(new Callback<KuberJackpotModel>() {
            @Override
            public void onResponse(Call<KuberJackpotModel> call, Response<KuberJackpotModel> response) {
                progress_bar.setVisibility(View.GONE);
                // A reply with no body, such as an error status, goes to onFailure. The overlay is
                // hidden a second time there, which has no further effect.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                KuberJackpotModel body = response.body();

                    // Only status 1 updates the slots; otherwise they keep their layout text.
                    if (body.getStatus() == 1) {


                        // Each list item goes to the slot with the matching id, and items with
                        // other ids fall to the default branch. If an id appears twice, the later
                        // item overwrites the earlier one. An empty list changes nothing.
                        for (int i = 0; i < body.getJacklotteryList().size(); i++) {

                            switch (body.getJacklotteryList().get(i).getId()) {

                                case "36":
                                    kuberResult1.setText(body.getJacklotteryList().get(i).getJackresult());

                                    kuberTime1.setText(body.getJacklotteryList().get(i).getConverttime());

                                    // Status is compared ignoring case, so "Open" or "OPEN" also
                                    // count. Any other value hides the play button and shows the
                                    // closed message.
                                    if (body.getJacklotteryList().get(i).getStatus().equalsIgnoreCase("open")) {
                                        kuberStatus1.setText("Betting is running now");
                                        kuberPlay1.setVisibility(View.VISIBLE);
                                    } else {
                                        kuberPlay1.setVisibility(View.GONE);
                                        kuberStatus1.setText("Betting closed for today");
                                    }

                                    break;


                                // Same handling as draw "36", applied to the second slot.
                                case "37":
                                    kuberResult2.setText(body.getJacklotteryList().get(i).getJackresult());

                                    kuberTime2.setText(body.getJacklotteryList().get(i).getConverttime());

                                    if (body.getJacklotteryList().get(i).getStatus().equalsIgnoreCase("open")) {
                                        kuberStatus2.setText("Betting is running now");
                                        kuberPlay2.setVisibility(View.VISIBLE);
                                    } else {
                                        kuberPlay2.setVisibility(View.GONE);
                                        kuberStatus2.setText("Betting closed for today");

                                    }

                                    break;


                                // Same handling, applied to the third slot.
                                case "38":
                                    kuberResult3.setText(body.getJacklotteryList().get(i).getJackresult());

                                    kuberTime3.setText(body.getJacklotteryList().get(i).getConverttime());

                                    if (body.getJacklotteryList().get(i).getStatus().equalsIgnoreCase("open")) {
                                        kuberStatus3.setText("Betting is running now");
                                        kuberPlay3.setVisibility(View.VISIBLE);
                                    } else {
                                        kuberPlay3.setVisibility(View.GONE);
                                        kuberStatus3.setText("Betting closed for today");

                                    }

                                    break;
                                // Same handling, applied to the fourth slot.
                                case "39":
                                    kuberResult4.setText(body.getJacklotteryList().get(i).getJackresult());

                                    kuberTime4.setText(body.getJacklotteryList().get(i).getConverttime());

                                    if (body.getJacklotteryList().get(i).getStatus().equalsIgnoreCase("open")) {
                                        kuberStatus4.setText("Betting is running now");
                                        kuberPlay4.setVisibility(View.VISIBLE);
                                    } else {
                                        kuberPlay4.setVisibility(View.GONE);
                                        kuberStatus4.setText("Betting closed for today");

                                    }

                                    break;

                                default:
                                    break;

                            }

                        }
                    }

            }

            @Override
            public void onFailure(Call<KuberJackpotModel> call, Throwable t) {
                // On failure the overlay is hidden and the slots keep their layout text.
                progress_bar.setVisibility(View.GONE);
                call.cancel();
            }
        });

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
}
