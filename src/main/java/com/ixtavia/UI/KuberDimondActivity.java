/*
 * Collects Andar (inner), Bahar (outer) and jodi bids for one lottery draw into an in-memory list,
 * then sends them all in one Retrofit call. Each of the three add buttons checks its point and
 * digit fields, appends a Biding_Model to bidlist, adds the points to total and calls tottals to
 * refresh the counters and the list. The submit button asks for confirmation; SubmitBidAPI then
 * sends userId, total and the JSON built by getObj, and on status "1" it clears the list, stores
 * the new wallet balance and closes the screen. A ten-minute CountDownTimer, restarted on each
 * user interaction, marks the session expired, after which the next interaction shows a popup that
 * leads to PasscodeActivity.
 */
package com.ixtavia.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KuberDimondActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    BidAdapter adapter;
    TextInputEditText editTextPoint;
    TextInputEditText editTextPoint2;
    TextInputEditText editTextPoint3, inner, outer, jodi;
    LinearLayout layout, llayout_bidlist, resultlayout;
    String userId;
    Button addbtn, btn_submit;
    private Button addbtn3;
    String walletbalance;
    SessionManager sessionManager;
    private TextView bid, point, tbltxt;
    ProgressDialog progressDialog;
    private List<LotteryList> typelist = new ArrayList<>();
    private List<String> typenamelist = new ArrayList<>();
    private List<String> typeidlist = new ArrayList<>();
    private List<String> datelist = new ArrayList<>();
    /**
     * Pending bids in the order they were added. The same list object is handed to every
     * BidAdapter that tottals creates, and getObj serialises it; in this class it is cleared only
     * after a successful submission.
     */
    List<Biding_Model> bidlist = new ArrayList<>();
    /**
     * Running sum of the points of every entry in bidlist. Each add handler increases it, tottals
     * overwrites it with its argument, and SubmitBidAPI sends it as the amount.
     */
    Integer total = 0;
    String lottyname;
    String lottery_id;
    Toolbar toolbar;
    APIInterface apiInterface;
    /**
     * Today's date as yyyy-MM-dd, set once in onCreate and stamped on every bid added afterwards.
     */
    String date = "";
    String time = "";

    String[] singlePatti;
    String[] doublePatti;
    String[] tripalPatti;
    TextView dateText;
    ArrayList<String> strings = new ArrayList<>();
    /**
     * Set to true by the timer's onFinish and read on each user interaction to decide whether to
     * show the expiry popup.
     */
    boolean isExpired;
    String checkedTime;

    /**
     * Shows a dialog that cannot be dismissed by back or by an outside touch, so its close button
     * is the only way out: that button opens PasscodeActivity with flag "verify" and finishes this
     * activity.
     */
    public void popupShow() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.session_expire_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button btnclose = dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), PasscodeActivity.class);
                intent.putExtra("flag", "verify");
                startActivity(intent);
                KuberDimondActivity.this.finish();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is 85% of the display width, truncated to int; for a 1080 px wide display
        // that gives 918 px.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the remaining ticks and keeps the pending onFinish from running after
        // the activity is destroyed.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }

    }

    /**
     * Holds at most one live timer, because startSession cancels any previous one before it
     * creates a new one.
     */
    private CountDownTimer countdown;

    /**
     * Runs for every touch or key event. When the session has expired, the popup is shown first,
     * and the timer is then restarted in either case.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (isExpired) {
            popupShow();
        }
        startSession();
    }

    /**
     * Restarts the inactivity window from zero; calling it again before it finishes discards the
     * earlier countdown.
     */
    private void startSession() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        // 1000 * 60 * 10 = 600000 ms, which is ten minutes, ticking every 1000 ms, so the log
        // counts down from about 599 seconds.
        countdown = new CountDownTimer(1000 * 60 * 10, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.w("session Time", "Remain : " + millisUntilFinished / 1000 + " Seconds");
            }

            public void onFinish() {
                isExpired = true;
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__kuber_jackpot);

        // initToolbar performs every findViewById lookup, so it must run before any view field is
        // used; dateText is written a few lines below.
        initToolbar();
        startSession();
        singlePatti = getResources().getStringArray(R.array.Singlepatti);
        doublePatti = getResources().getStringArray(R.array.Doublepatti);
        tripalPatti = getResources().getStringArray(R.array.Triplepatti);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The draw time comes from the "time" extra and is shown in brackets after the date; if
        // the extra is absent, string concatenation prints "null".
        time = getIntent().getStringExtra("time");
        date = dateFormat.format(new Date());
        dateText.setText(date + " (" + time + ")");
        strings.addAll(Arrays.asList(singlePatti));
        strings.addAll(Arrays.asList(doublePatti));
        strings.addAll(Arrays.asList(tripalPatti));


        // Stored on each bid as its id and sent to the server under the key lottery_name in
        // getObj.
        lottery_id = getIntent().getStringExtra("id");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        // Checks run in this order: network, empty points, empty inner digit, then points below 5.
        // The points are parsed only after they are known to be non-empty; for example "3" gives
        // the minimum-amount message, while "10" with inner "5" adds an Inner/Andar bid and raises
        // total by 10.
        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.hasInternet(getApplicationContext())) {
                    if (editTextPoint.getText().toString().equalsIgnoreCase("")) {
                        Config.toasty(KuberDimondActivity.this, "Please Enter Points!  |  कृपया अंक दर्ज करें!");
                    } else if (inner.getText().toString().equalsIgnoreCase("")) {
                        Config.toasty(KuberDimondActivity.this, "Please Enter Inner! | कृपया इनर दर्ज करें!");
                    } else if (Integer.parseInt(editTextPoint.getText().toString()) < 5) {
                        Config.toasty(KuberDimondActivity.this, "Minimum Biding amount is 5 | न्यूनतम बोली राशि 5 है");
                    } else {
                        Biding_Model model = new Biding_Model();
                        model.setId(lottery_id);
                        model.setDates(date);
                        model.setType("Inner");
                        model.setTypeName("Andar");
                        model.setDigits(inner.getText().toString());
                        model.setPoints(editTextPoint.getText().toString());
                        // The amount is read back from the model's points string, so total always
                        // matches the points stored on the list entries.
                        total = total + Integer.valueOf(model.getPoints());
                        bidlist.add(model);
                        editTextPoint.setText("");
                        inner.setText("");
                        // The keyboard is hidden using the window token of the clicked button.
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Refreshes the counters and rebuilds the adapter so the new row is
                        // visible; the lines after it show the list, summary and submit sections
                        // that tottals hides when the list is empty.
                        tottals(total, bidlist.size());
                        if (bidlist.size() > 0) {
                            llayout_bidlist.setVisibility(View.VISIBLE);
                            resultlayout.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Config.toasty(KuberDimondActivity.this, "Check your network connection.  | अपना नेटवर्क कनेक्शन जांचें।");
                }
            }
        });
        // Same flow as the inner handler, but it reads editTextPoint2 and outer and records the
        // bid with type Outer and type name Bahar.
        findViewById(R.id.addbtn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.hasInternet(getApplicationContext())) {

                    if (editTextPoint2.getText().toString().equalsIgnoreCase("")) {
                        Config.toasty(KuberDimondActivity.this, "Please Enter Points!  |  कृपया अंक दर्ज करें!");
                    } else if (outer.getText().toString().equalsIgnoreCase("")) {
                        Config.toasty(KuberDimondActivity.this, "Please Enter Bahar! | कृपया बहार दर्ज करें!");
                    } else if (Integer.parseInt(editTextPoint2.getText().toString()) < 5) {
                        Config.toasty(KuberDimondActivity.this, "Minimum Biding amount is 5 | न्यूनतम बोली राशि 5 है");
                    } else {

                        Biding_Model model = new Biding_Model();
                        model.setId(lottery_id);
                        model.setDates(date);
                        model.setType("Outer");
                        model.setTypeName("Bahar");
                        model.setDigits(outer.getText().toString());
                        model.setPoints(editTextPoint2.getText().toString());
                        total = total + Integer.valueOf(model.getPoints());
                        bidlist.add(model);
                        editTextPoint2.setText("");
                        outer.setText("");
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        tottals(total, bidlist.size());
                        if (bidlist.size() > 0) {
                            llayout_bidlist.setVisibility(View.VISIBLE);
                            resultlayout.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Config.toasty(KuberDimondActivity.this, "Check your network connection.| कृपया दर्ज करें जोड़ी!");
                }
            }
        });
        // Handles jodi bids: the digit text is read before validation, and after the point checks
        // it must be at least two characters long.
        findViewById(R.id.addbtn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String digit = jodi.getText().toString();
                if (Config.hasInternet(getApplicationContext())) {
                    if (editTextPoint3.getText().toString().equalsIgnoreCase("")) {
                        Config.toasty(KuberDimondActivity.this, "Please Enter Points!  |  कृपया अंक दर्ज करें!");
                    } else if (jodi.getText().toString().equalsIgnoreCase("")) {
                        Config.toasty(KuberDimondActivity.this, "Please Enter Jodi | कृपया दर्ज करें जोड़ी!");
                    } else if (Integer.parseInt(editTextPoint3.getText().toString()) < 5) {
                        Config.toasty(KuberDimondActivity.this, "Minimum Biding amount is 5 |  न्यूनतम बोली राशि 5 है");
                    } else {
                        // A one-character entry such as "7" is rejected with the jodi message and
                        // the fields are left unchanged, while "47" is accepted as a Jodipot bid.
                        if (digit.length() > 1) {
                            Biding_Model model = new Biding_Model();
                            model.setId(lottery_id);
                            model.setDates(date);
                            model.setType("Jodipot");
                            model.setTypeName("JODI");
                            model.setDigits(jodi.getText().toString());
                            model.setPoints(editTextPoint3.getText().toString());
                            total = total + Integer.valueOf(model.getPoints());
                            bidlist.add(model);
                            editTextPoint3.setText("");
                            jodi.setText("");
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            tottals(total, bidlist.size());
                            if (bidlist.size() > 0) {
                                llayout_bidlist.setVisibility(View.VISIBLE);
                                resultlayout.setVisibility(View.VISIBLE);
                                btn_submit.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Config.toasty(KuberDimondActivity.this, "Please Enter Jodi | कृपया दर्ज करें जोड़ी!");
                        }
                    }
                } else {
                    Config.toasty(KuberDimondActivity.this, "Check your network connection.  | अपना नेटवर्क कनेक्शन जांचें।");
                }

            }
        });

        // The checks are an empty list first, then network. Only after the user confirms is a
        // non-cancelable progress dialog shown and SubmitBidAPI started; the progress dialog is
        // dismissed in that call's callbacks.
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Bidsize", "" + bidlist.size());
                if (bidlist.size() > 0) {
                    if (Config.hasInternet(getApplicationContext())) {
                        new SweetAlertDialog(KuberDimondActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert!")
                                .setContentText("Are you sure want to submit?")
                                .setCancelText("Cancel")
                                .setConfirmText("Yes")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                        SubmitBidAPI();
                                        sweetAlertDialog.cancel();

                                    }
                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                                .show();

                    } else {
                        Config.toasty(KuberDimondActivity.this, "Check your network connection.  | अपना नेटवर्क कनेक्शन जांचें।");
                    }

                } else {
                    Config.toasty(KuberDimondActivity.this, "Please Add Bid !!!  |  कृपया बोली जोड़ें");
                }

            }
        });
    }

    /**
     * Writes the bid count and point sum into the two labels and copies the total argument into
     * the field (this.total, since the parameter shadows it). It then builds a new BidAdapter over
     * the shared bidlist and attaches it. A size of 0 hides the list, summary and submit sections;
     * showing them is left to callers.
     */
    public void tottals(int total, int size) {
        bid.setText(getResources().getString(R.string.bids) + " " + size);
        point.setText(getResources().getString(R.string.pnt) + " " + total);
        this.total = total;
        adapter = new BidAdapter(this, bidlist, total);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (size == 0) {
            llayout_bidlist.setVisibility(View.GONE);
            resultlayout.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }
    }

    /**
     * Besides setting up the toolbar, this binds every view field, reads the user id and wallet
     * balance from SessionManager and gives the RecyclerView a vertical linear layout.
     */
    void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("MUMBAI JACKPOT");
        TextView title = findViewById(R.id.title);
        title.setText("MUMBAI JACKPOT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tbltxt = findViewById(R.id.tabletxt);
        editTextPoint = (TextInputEditText) findViewById(R.id.pointtxt);
        editTextPoint2 = (TextInputEditText) findViewById(R.id.pointtxt2);
        editTextPoint3 = (TextInputEditText) findViewById(R.id.pointtxt3);
        inner = (TextInputEditText) findViewById(R.id.inner);
        outer = (TextInputEditText) findViewById(R.id.outer);
        jodi = (TextInputEditText) findViewById(R.id.jodi);
        layout = (LinearLayout) findViewById(R.id.row2);
        sessionManager = new SessionManager(this);
        // The session details map is read with the keys "id" and "walletbalance"; userId is later
        // sent with the submission and repeated inside each JSON bid.
        HashMap<String, String> userdetailes = sessionManager.getUserDetails();
        userId = userdetailes.get("id");
        walletbalance = userdetailes.get("walletbalance");
        addbtn = (Button) findViewById(R.id.addbtn);
        addbtn3 = findViewById(R.id.addbtn3);
        btn_submit = (Button) findViewById(R.id.submit);
        bid = (TextView) findViewById(R.id.bids);
        point = (TextView) findViewById(R.id.point);
        recyclerView = (RecyclerView) findViewById(R.id.datarecycler);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        llayout_bidlist = findViewById(R.id.llayout_bidlist);
        resultlayout = findViewById(R.id.resultlayout);
        dateText = findViewById(R.id.dateText);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and any pending bids are dropped with it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Disables submit first so a second tap cannot start another request while this one is
     * pending. Sends userId, total as a string and the JSON array text; getObj is called twice,
     * and each call builds a fresh array from the same bidlist.
     */
    public synchronized void SubmitBidAPI() {
        btn_submit.setEnabled(false);
        Call<AddBid> call3 = apiInterface.addjackpotlotterybid(userId, String.valueOf(total), getObj().toString());
        Log.e("object", getObj().toString());
        call3.enqueue(new Callback<AddBid>() {
            @Override
            public void onResponse(Call<AddBid> call, Response<AddBid> response) {
                // A missing body, such as on a non-2xx reply, is routed to onFailure with the HTTP
                // code, so the progress dialog is dismissed and submit is enabled again.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                AddBid body = response.body();
                Log.e("text", "" + body.getUpdatedBalance());
                progressDialog.dismiss();
                // Status "1" means the server accepted the bids. Any other status leaves bidlist
                // intact, so the user can retry after reading the message.
                if (body.getStatus().equals("1")) {
                    bidlist.clear();
                    // tottals(0, 0) resets the total field, rebuilds an empty adapter and hides
                    // the sections.
                    tottals(0, 0);
                    // The stored balance is replaced with the server's updated value, so other
                    // screens that read the session see the new amount.
                    sessionManager.setWalletBalance(body.getUpdatedBalance());
                    llayout_bidlist.setVisibility(View.GONE);
                    resultlayout.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);

                    // The success dialog cannot be dismissed by the user except through its
                    // confirm button, which finishes the activity.
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(KuberDimondActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog
                            .setTitleText("Good Luck!")
                            .setContentText("Your Bid is Successfully Submitted!").setCustomImage(R.drawable.custom_img)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    KuberDimondActivity.this.finish();
                                }
                            }).setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    // Closes the dialog and the activity after 3000 ms even if confirm is never
                    // tapped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismissWithAnimation();
                            KuberDimondActivity.this.finish();
                        }
                    }, 3000);
                } else {
                    // Re-enabling submit undoes the disable at the start of this method for a
                    // rejected request.
                    btn_submit.setEnabled(true);
                    Config.toastyerror(KuberDimondActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddBid> call, Throwable t) {
                // The progress dialog shown before the request is dismissed here on every failure
                // path, including the null-body case above.
                progressDialog.dismiss();
                // After a failed request, the progress dialog is dismissed and the submit button
                // is enabled again.
                btn_submit.setEnabled(true);
                call.cancel();
            }
        });

    }

    boolean checkNumberExist(String number) {
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equalsIgnoreCase(number))
                return true;
        }
        return false;
    }

    /**
     * Builds one JSON object per bid with the keys selectdate, lottery_name, userid, lottery_type,
     * digit and point, in list order. For example, one Inner bid with digit "5" and points "10"
     * gives a single element with lottery_type "Inner", digit "5" and point "10". An exception
     * thrown while building is printed, and whatever array exists at that point is returned.
     */
    private JSONArray getObj() {
        JSONArray list = null;
        try {

            if (bidlist.size() >= 0) {

                list = new JSONArray();
                for (Biding_Model itemModel : bidlist) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("selectdate", itemModel.getDates());
                    // lottery_name carries the bid's id, which is the lottery_id taken from the
                    // intent.
                    jsonObject.put("lottery_name", itemModel.getId());
                    jsonObject.put("userid", userId);
                    jsonObject.put("lottery_type", itemModel.getType());
                    jsonObject.put("digit", itemModel.getDigits());
                    jsonObject.put("point", itemModel.getPoints());
                    list.put(jsonObject);
                }

            } else {
                Config.toasty(this, "Select Any Bid First !!! | कोई भी बोली पहले चुनें !!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
