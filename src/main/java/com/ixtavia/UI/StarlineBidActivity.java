/*
 * Lets a user build a list of Starline bids for one lottery and submit them together in one
 * request. onCreate reads the lottery type, name, id and times from the launching Intent, fills
 * the digit spinner from a string array chosen by type, and then initToolbar binds the views and
 * loads the user id from SessionManager. The add button appends a Biding_Model to bidlist and adds
 * its points to total, and tottals redraws the counts and the RecyclerView. The submit button asks
 * for confirmation and calls SubmitBidAPI, which sends total and the JSON built by getObj. A
 * ten-minute CountDownTimer, restarted on every interaction, marks the session expired, and the
 * next interaction after that shows a popup leading to PasscodeActivity.
 */
package com.ixtavia.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.ixtavia.Adapter.BidAdapter;
import com.ixtavia.Model.AddBid;
import com.ixtavia.Model.BidType.LotteryList;
import com.ixtavia.Model.Biding_Model;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarlineBidActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView tbltxt, ev_time, ev_type;
    SearchableSpinner digitspin;
    TextView digittxt;
    TextInputEditText inputtxt;
    Button addbtn, btn_submit;
    String userId,walletbalance;
    LinearLayout resultlayout, llayout_bidlist;
    SessionManager sessionManager;
    private TextView bid, point;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    APIInterface apiInterface;
    private List<LotteryList> typelist = new ArrayList<>();
    private List<String> typenamelist = new ArrayList<String>();
    private List<String> typeidlist = new ArrayList<String>();
    private List<String> datelist = new ArrayList<String>();
    /**
     * Bids added but not yet submitted, in the order they were added; the shown code clears it
     * only after the server reports success.
     */
    List<Biding_Model> bidlist = new ArrayList<>();
    BidAdapter adapter;
    /**
     * Running sum of points over bidlist; the add handler increases it and tottals overwrites it,
     * so submit sends the sum of every pending bid.
     */
    Integer total = 0;
    /**
     * Set by the lottery type branch in onCreate before initToolbar reads it for the titles.
     */
    String toolbarname = "";
    /**
     * time is stored on each bid and sent to the server; convertedtime is only shown in ev_time.
     */
    String convertedtime = "", time = "";
    String lotteryid = "";
    String lotterytype,lotteryname;

    private CountDownTimer countdown;
    /**
     * Set only by the timer's onFinish; the shown code never sets it back to false.
     */
    boolean isExpired;

    /**
     * Non-cancellable dialog whose only exit is the close button, which opens PasscodeActivity
     * with flag "verify" and finishes this activity, so any pending bids are dropped.
     */
    public void popupShow() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.session_expire_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Button btnclose = (Button) dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), PasscodeActivity.class);
                intent.putExtra("flag","verify");
                startActivity(intent);
                finish();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Dialog width is 85% of the display width, e.g. 1080 px gives 918 px; the height is left
        // to the layout.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer ticks, logs or sets isExpired after the activity is
        // gone.
        if(countdown != null){
            countdown.cancel();
            countdown = null;
        }
    }
    /**
     * Runs on each touch or key event: if the session has expired it shows the popup, and in every
     * case it restarts the ten-minute countdown, so any interaction resets the idle window.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        if(isExpired){popupShow();}
        startSession();
    }
    private void startSession(){
        // Cancelling the previous timer keeps only one running; otherwise an older timer's
        // onFinish would still mark the session expired.
        if(countdown != null){
            countdown.cancel();
            countdown = null;
        }
        //10 Minute countdown with 1 second call back
        countdown = new CountDownTimer(10*60*1000,1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the milliseconds, e.g. 599999 ms logs 599 seconds.
                Log.w("session Time","Remain : "+l/1000+" Seconds");
            }

            @Override
            public void onFinish() {
                // Only raises the flag; the popup appears on the user's next interaction, not
                // here.
                isExpired = true;
            }
        }.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_bid);
        // Starting the timer at creation lets an idle user expire even before any interaction.
        startSession();
        // The extras must be read before the type branch below; lotterytype has to be present
        // because it is logged and compared with equals.
        lotterytype = getIntent().getStringExtra("lotterytype");
        lotteryname = getIntent().getStringExtra("lotteryname");
        lotteryid = getIntent().getStringExtra("lotteryid");

        time = getIntent().getStringExtra("time");
        convertedtime = getIntent().getStringExtra("convertedtime");
        digitspin = (SearchableSpinner) findViewById(R.id.digit);
        Log.e("lotterytype",lotterytype);
        digittxt = (TextView) findViewById(R.id.digittxt);
        // Each branch sets the toolbar label, the spinner title and an adapter over its own
        // string-array resource; if no branch matches, toolbarname stays empty, the title reads
        // "Starline " and no adapter is set.
        if (lotterytype.equals("Single")) {
            toolbarname = "Single";
            digittxt.setText("Single Digit");
            digitspin.setTitle("Single Digit");
            // Anonymous subclass that centres the item text, at 18 for the closed spinner and 20
            // for rows in the drop-down list.
            ArrayAdapter digiadapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Single)) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    ((TextView) v).setTextSize(18);
                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    ((TextView) v).setTextSize(20);
                    return v;
                }
            };
            digitspin.setAdapter(digiadapter);


        } else if (lotterytype.equals("Single_patti")) {
            toolbarname = "Single Patti";
            digittxt.setText("Single Patti");
            digitspin.setTitle("Single Patti");
            ArrayAdapter digiadapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Singlepatti)) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    ((TextView) v).setTextSize(18);
                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    ((TextView) v).setTextSize(20);
                    return v;
                }
            };
            digitspin.setAdapter(digiadapter);

        } else if (lotterytype.equals("Double_patti")) {
            toolbarname = "Double Patti";
            digitspin.setTitle("Double Patti");
            digittxt.setText("Double Patti");
            ArrayAdapter digiadapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Doublepatti)) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    ((TextView) v).setTextSize(18);
                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    ((TextView) v).setTextSize(20);
                    return v;
                }
            };
            digitspin.setAdapter(digiadapter);

        } else if (lotterytype.equals("Triple_patti")) {
            toolbarname = "Triple Patti";
            digitspin.setTitle("Triple Patti");
            digittxt.setText("Triple Patti");
            ArrayAdapter digiadapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Triplepatti)) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    ((TextView) v).setTextSize(18);
                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    ((TextView) v).setTextSize(20);
                    return v;
                }
            };
            digitspin.setAdapter(digiadapter);
        }
        // Has to follow the type branch because it reads toolbarname, and has to run before any
        // click because it binds the views the handlers use.
        initToolbar();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");

        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.hasInternet(getApplicationContext())) {
                    // ev_type holds lotteryname, set in initToolbar, so an empty lottery name
                    // blocks every add.
                    if (ev_type.getText().toString().equals("")) {
                        Config.toasty(StarlineBidActivity.this,"Please Select Market! | \u0915\u0943\u092a\u092f\u093e \u092c\u093e\u091c\u093e\u0930 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902!)");
                    }
                    else if (inputtxt.getText().toString().equals("")) {
                        Config.toasty(StarlineBidActivity.this,"Please Select Points! | \u0915\u0943\u092a\u092f\u093e \u0905\u0902\u0915 \u091a\u0941\u0928\u0947\u0902!");
                    }
                    else if (Integer.parseInt(inputtxt.getText().toString())<5) {
                        Config.toasty(StarlineBidActivity.this,"Minimum Biding amount is 5 | \u0928\u094d\u092f\u0942\u0928\u0924\u092e \u092c\u094b\u0932\u0940 \u0930\u093e\u0936\u093f 5 \u0939\u0948");
                    }
                    else {
                        Log.e("time", time);
                        Biding_Model model = new Biding_Model();
                        // The id is random in 0 to 100 inclusive; getObj does not put it in the
                        // payload.
                        model.setId(String.valueOf(new Random().nextInt(101)));
                        model.setDigits(digitspin.getSelectedItem().toString());
                        model.setDates(time);
                        model.setType(lotteryname);
                        model.setLotteryid(lotteryid);
                        model.setPoints(inputtxt.getText().toString());
                        // Keeps the running sum, e.g. adding 10 and then 25 leaves total at 35.
                        total = total + Integer.valueOf(model.getPoints());
                        bidlist.add(model);
                        inputtxt.setText("");
                        // Hides the soft keyboard using the clicked button's window token.
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        // Redraws the counts and the list first; the panels are then shown here
                        // because tottals only ever hides them.
                        tottals(total, bidlist.size());
                        if (bidlist.size() >  0) {
                            llayout_bidlist.setVisibility(View.VISIBLE);
                            resultlayout.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Config.toasty(StarlineBidActivity.this,"Check your network connection. \u0905\u092a\u0928\u093e \u0928\u0947\u091f\u0935\u0930\u094d\u0915 \u0915\u0928\u0947\u0915\u094d\u0936\u0928 \u091c\u093e\u0902\u091a\u0947\u0902\u0964");
                }
            }
        });

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the payload even when the list is empty, before the size check.
                Log.i("Bidsize", "" + getObj().toString());
                // With no bids, only a toast is shown and no dialog or request is made.
                if (bidlist.size() > 0) {
                    if (Config.hasInternet(getApplicationContext())) {
                        new SweetAlertDialog(StarlineBidActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert!")
                                .setContentText("Are you sure want to submit?")
                                .setCancelText("Cancel")
                                .setConfirmText("Yes")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The progress dialog is made non-cancellable so it stays
                                        // up while the request runs; every callback path in
                                        // SubmitBidAPI dismisses it.
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                        SubmitBidAPI();
                                        sweetAlertDialog.cancel();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .show();

                    } else {
                        Config.toasty(StarlineBidActivity.this,"Check your network connection. | \u0905\u092a\u0928\u093e \u0928\u0947\u091f\u0935\u0930\u094d\u0915 \u0915\u0928\u0947\u0915\u094d\u0936\u0928 \u091c\u093e\u0902\u091a\u0947\u0902\u0964");
                    }
                } else {
                    Config.toasty(StarlineBidActivity.this,"Please Add Bid !  | \u0915\u0943\u092a\u092f\u093e \u092c\u094b\u0932\u0940 \u091c\u094b\u0921\u093c\u0947\u0902 !!!");
                }
            }

        });
    }

    /**
     * Writes each label as a string-resource prefix plus a number, e.g. tottals(35, 2) shows
     * "<bids> 2" and "<pnt> 35". It builds a new BidAdapter on every call and hides the panels
     * only when size is 0.
     */
    public void tottals(int total, int size) {
        String bids = getResources().getString(R.string.bids);
        bid.setText(bids + " " + size);
        String pnt = getResources().getString(R.string.pnt);
        point.setText(pnt + " " + total);
        // Keeps the field in step with the argument, so a call with 0 resets the running sum.
        this.total = total;
        adapter = new BidAdapter(StarlineBidActivity.this, bidlist, total);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (size == 0) {
            llayout_bidlist.setVisibility(View.GONE);
            resultlayout.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view the click handlers and tottals use, sets up the action bar with the Up
     * arrow, and loads the user's details from SessionManager.
     */
    void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Starline "+toolbarname);
        final TextView title = (TextView) findViewById(R.id.title);
        title.setText("Starline "+toolbarname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tbltxt = (TextView) findViewById(R.id.tabletxt);
        digitspin = (SearchableSpinner) findViewById(R.id.digit);
        inputtxt = (TextInputEditText) findViewById(R.id.pointtxt);
        sessionManager = new SessionManager(this);
        // userId is sent with the submit call and repeated in each JSON entry; walletbalance is
        // read but not used by the shown code.
        HashMap<String, String> userdetailes = sessionManager.getUserDetails();
        userId = userdetailes.get("id");
        walletbalance = userdetailes.get("walletbalance");
        addbtn = (Button) findViewById(R.id.addbtn);
        btn_submit = (Button) findViewById(R.id.submit);
        bid = (TextView) findViewById(R.id.bids);
        point = (TextView) findViewById(R.id.point);
        recyclerView = (RecyclerView) findViewById(R.id.datarecycler);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        llayout_bidlist = (LinearLayout) findViewById(R.id.llayout_bidlist);
        resultlayout = (LinearLayout) findViewById(R.id.resultlayout);

        ev_time = (TextView) findViewById(R.id.ev_time);
        ev_type = (TextView) findViewById(R.id.ev_type);
        // Shows the lottery name and the converted time taken from the Intent.
        ev_type.setText(lotteryname);
        ev_time.setText(convertedtime);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home finishes the activity, discarding any bids not yet submitted.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends all pending bids in one Retrofit call and handles the reply on the callback.
     */
    public synchronized void SubmitBidAPI() {
        // The button stays disabled until a callback re-enables it or success hides it, so a
        // second tap cannot send the same bids again.
        btn_submit.setEnabled(false);
        // Sends userId, total as text, time, and the JSON array from getObj as a string.
        Call<AddBid> addBidCall = apiInterface.doaddStarlineBid(userId, String.valueOf(total), time, getObj().toString());
        Log.e("object", getObj().toString());
        addBidCall.enqueue(new Callback<AddBid>() {
            @Override
            public void onResponse(Call<AddBid> call, Response<AddBid> response) {
                AddBid body = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP response; the code then just
                // closes the progress dialog and re-enables submit, keeping the bids.
                if (body == null) {
                    progressDialog.dismiss();
                    btn_submit.setEnabled(true);
                    return;
                }
                Log.e("text", "" + body.getUpdatedBalance());
                progressDialog.dismiss();

                // Status "1" means the bids were accepted.
                if (body.getStatus().equals("1")) {
                    bidlist.clear();
                    // tottals(0, 0) empties the list view, resets total to 0 and hides the panels;
                    // the next three lines hide them as well.
                    tottals(0, 0);
                    // Stores the balance returned by the server so other screens read the new
                    // amount from the session.
                    sessionManager.setWalletBalance(body.getUpdatedBalance());
                    llayout_bidlist.setVisibility(View.GONE);
                    resultlayout.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    SweetAlertDialog alertDialog = new SweetAlertDialog(StarlineBidActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog.setTitleText("Good Luck!")
                            .setContentText("Your Bid is Successfully Submitted!")
                            .setCustomImage(R.drawable.custom_img)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // The dialog cannot be cancelled, so confirming it is the only
                                    // way out, and confirming closes the activity.
                                    finish();
                                }
                            })
                            .setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                } else {
                    // Any other status keeps the bids, re-enables submit so the user can retry,
                    // and shows the server's message.
                    btn_submit.setEnabled(true);
                    Config.toastyerror(StarlineBidActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddBid> call, Throwable t) {
                // Network or conversion failure: closes the progress dialog and re-enables submit,
                // keeping the bids for another try.
                progressDialog.dismiss();
                call.cancel();
                btn_submit.setEnabled(true);
            }
        });
    }

    /**
     * Turns bidlist into a JSON array with one object per bid, used both for logging and as the
     * request payload.
     */
    private JSONArray getObj() {
        JSONArray list = null;

        try {
            if (bidlist.size() >= 0) {
                list = new JSONArray();

                // Each object takes date, digit and points from the bid; the key "lottery_name"
                // carries the lottery id, while userid and lottery_type come from activity fields
                // and are the same for every entry.
                for (Biding_Model itemModel : bidlist) {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("selectdate", itemModel.getDates());
                    jsonObject.put("lottery_name", itemModel.getLotteryid());
                    jsonObject.put("userid", userId);
                    jsonObject.put("lottery_type", lotterytype);
                    jsonObject.put("digit", itemModel.getDigits());
                    jsonObject.put("point", itemModel.getPoints());
                    list.put(jsonObject);

                }
            } else {
                Config.toasty(StarlineBidActivity.this,"Select Any Bid First  | \u092a\u0939\u0932\u0947 \u0915\u093f\u0938\u0940 \u092d\u0940 \u092c\u094b\u0932\u0940 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902 !!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
