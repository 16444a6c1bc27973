/*
 * Lets a user build a batch of half- or full-sangam bids and submit it in one request. onCreate
 * reads the "flag" extra to pick the game type and loads a lookup list of patti values from
 * resource arrays. It then fetches the available dates and, for the chosen date, the open and
 * close lottery ids, which are offered as radio buttons. Two add buttons each check one half of
 * the form, append a Biding_Model to bidlist and refresh the list through tottals; submit asks for
 * confirmation, turns bidlist into JSON with getObj and posts it in SubmitBidAPI. A ten-minute
 * inactivity timer, restarted on every touch, marks the session expired so that the next
 * interaction sends the user to the passcode screen.
 */
package com.ixtavia.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.ixtavia.Adapter.BidAdapter;
import com.ixtavia.Model.AddBid;
import com.ixtavia.Model.BidType.LotteryList;
import com.ixtavia.Model.Biding_Model;
import com.ixtavia.Model.DateOutputModel;
import com.ixtavia.Model.DatebyLottery.Date;
import com.ixtavia.Model.Datelist;
import com.ixtavia.Model.HomeDataOutputModel;
import com.ixtavia.Model.Tbean;
import com.ixtavia.Model.TypeOutputModel;
import com.ixtavia.R;
import com.ixtavia.UI.dialogs.DateListDialogDetails;
import com.ixtavia.UI.dialogs.TypeDialogDetails;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both dialog listener interfaces, so onDialogAction is overloaded: the List<Datelist>
 * form receives a date choice and the Tbean form receives an open or close choice, which the radio
 * group also triggers directly.
 */
public class HalfSangamActivity extends AppCompatActivity implements DateListDialogDetails.DateListDialogListener, TypeDialogDetails.TypeDialogListener {

    /**
     * Entry fields for the two add buttons: editTextPoint, openAnk and closePatti feed the open
     * bid; editTextPoint2, closeAnk and openPatti feed the close bid.
     */
    TextInputEditText editTextPoint,editTextPoint2,closePatti,openAnk,openPatti,closeAnk;
    String userId,walletbalance;
    String checkedTime;
    Button addbtn,btn_submit;
    TextView tbltxt,bid,point,hint1,hint2;
    LinearLayout layout;
    private CountDownTimer countdown;
    /**
     * Set to true only by the timer's onFinish; nothing in this class sets it back to false.
     */
    boolean isExpired;
    RecyclerView recyclerView;
    BidAdapter adapter;
    APIInterface apiInterface;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    /**
     * Raw resource arrays; onCreate copies all three into strings, the single list that
     * checkNumberExist searches.
     */
    String[] singlePatti,doublePatti,tripalPatti;
    private Date userList;


    private String selectedDate = "";
    private List<LotteryList> typelist = new ArrayList<>();
    private List<String> typenamelist = new ArrayList<>();
    private List<String> typeidlist = new ArrayList<>();

    /**
     * Bids added but not yet submitted; the add buttons append to it, a successful submit clears
     * it, and each tottals call hands it to a new BidAdapter.
     */
    List<Biding_Model> bidlist = new ArrayList<>();

    /**
     * Running sum of the points in bidlist; the add buttons increase it and tottals overwrites it
     * with the value it is passed.
     */
    Integer total = 0;

    LinearLayout llayout_bidlist,resultlayout;
    String lottery_id;
    /**
     * Set from the intent in onCreate; only "full" (ignoring case) turns on the extra Full Sangam
     * layout and checks, and getObj reads it again for each bid's lottery_type.
     */
    String flag = "";
    private String selectedType = "";

    /**
     * Shows a modal popup that neither the back key nor an outside touch can dismiss, so its
     * button is the only way out; that button opens PasscodeActivity with flag "verify" and
     * finishes this activity, which discards any bids not yet submitted.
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
                finish();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Sizes the dialog to 85% of the display width, for example 1080 px wide gives (int)(1080
        // * 0.85) = 918 px.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it stops ticking and cannot run onFinish after the activity is
        // gone.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (isExpired) {
            popupShow();
        }
        startSession();
    }

    // Restarts the 10-minute inactivity timer; when it runs out the session is marked expired.
    private void startSession() {
        // Cancels the old timer first so only one timer is counting at a time; otherwise an older
        // timer could still finish and set isExpired.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        // 600000 ms is 600 s; onTick fires every 1000 ms and logs the remaining whole seconds, for
        // example 599000 ms logs 599.
        countdown = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.w("session Time", "Remain : " + (millisUntilFinished / 1000) + " Seconds");
            }

            @Override
            public void onFinish() {
                isExpired = true;
            }
        }.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_half_sangam);
        // The caller must supply a "flag" extra; "half" (ignoring case) selects Half_sangam and
        // any other value selects Full_sangam for the static GAME_TYPE used in both list requests.
        flag = getIntent().getStringExtra("flag");

        if(flag.equalsIgnoreCase("half")){
            GAME_TYPE = "Half_sangam";
        } else {
            GAME_TYPE = "Full_sangam";
        }

        startSession();

        // Has to run after flag is read, because it branches on flag; it also binds the entry
        // fields and list views that the click handlers below use.
        initToolbar();

        singlePatti = getResources().getStringArray(R.array.Singlepatti);
        doublePatti = getResources().getStringArray(R.array.Doublepatti);
        tripalPatti = getResources().getStringArray(R.array.Triplepatti);

        // The field initializer at the bottom of the class has already created strings before
        // onCreate, so the three arrays can be appended here in order single, double, triple.
        strings.addAll(Arrays.asList(singlePatti));
        strings.addAll(Arrays.asList(doublePatti));
        strings.addAll(Arrays.asList(tripalPatti));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");

        // progressDialog and apiInterface have to exist before initDateType, because it calls
        // DateListAPI at once and that request uses both.
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        initDateType();

        // Open bid: open ank plus close patti. The checks run in order and the first failure shows
        // a toast and adds nothing: no date, no lottery type, empty points, empty ank, empty
        // patti, points below 5, patti not in the lookup list.
        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if(Config.hasInternet(getApplicationContext())) {
                    if (selectedDate.equalsIgnoreCase("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Select Date!  | कृपया तारीख का चयन करें");
                        return;
                    }

                    // lottery_id becomes "" when a date loads or changes and gets a real id only
                    // once Open or Close is picked in onDialogAction(Tbean, int).
                    if (lottery_id.equalsIgnoreCase("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Select Lottery Type! | कृपया लॉटरी प्रकार का चयन करें!");
                        return;
                    }

                    if (editTextPoint.getText().toString().equals("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Enter Points! | कृपया अंक चुनें!");
                    } else if (openAnk.getText().toString().equals("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Enter Open Ank | कृपया ओपन अंक दर्ज करें");
                    } else if (closePatti.getText().toString().equals("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Enter Close Patti | कृपया Close Patti दर्ज करें");
                    } else if (Integer.parseInt(editTextPoint.getText().toString()) < 5) {
                        Config.toasty(HalfSangamActivity.this, "Minimum Biding amount is 5 न्यूनतम बोली राशि 5 है");
                    } else if (!checkNumberExist(closePatti.getText().toString())) {
                        Config.toasty(HalfSangamActivity.this, "Enter Valid Number | मान्य नंबर दर्ज करें");
                    } else {

                        Biding_Model model = new Biding_Model();
                        // nextInt(101) returns 0 to 100, so two bids in one batch can end up with
                        // the same id.
                        model.setId(String.valueOf(new Random().nextInt(101)));
                        model.setDates(selectedDate);
                        model.setType(lottery_id);
                        model.setTypeName(selectedType);

                        model.setGames("open");
                        // Joins ank and patti with a hyphen, so ank "5" and patti "123" are stored
                        // and later sent as "5-123".
                        model.setDigits(openAnk.getText().toString() + "-" + closePatti.getText().toString());
                        model.setPoints(editTextPoint.getText().toString());

                        // Adds the new points to the running sum; for example total 10 plus points
                        // "25" gives 35, which tottals then shows and stores.
                        total = total + Integer.valueOf(model.getPoints());

                        bidlist.add(model);

                        openAnk.setText("");
                        closePatti.setText("");
                        editTextPoint.setText("");

                        // Uses the clicked button's window token to hide the soft keyboard once
                        // the fields are cleared.
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        tottals(total, bidlist.size());

                        // The list has at least one entry right after an add, so this always
                        // reveals the list, the totals row and the submit button.
                        if (bidlist.size() > 0) {
                            llayout_bidlist.setVisibility(View.VISIBLE);
                            resultlayout.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Config.toasty(HalfSangamActivity.this, "Check your network connection.");
                }
            }
        });

        // Close bid: close ank plus open patti, stored with games "close". It uses the same checks
        // in the same order as the open bid, with its own fields.
        findViewById(R.id.addbtn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Config.hasInternet(getApplicationContext())) {
                    if (selectedDate.equalsIgnoreCase("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Select Date! | कृपया तारीख का चयन करें");
                        return;
                    }
                    if (lottery_id.equalsIgnoreCase("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Select Lottery Type! | कृपया लॉटरी प्रकार का चयन करें!");
                        return;
                    }
                    if (editTextPoint2.getText().toString().equals("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Enter Points! | कृपया अंक चुनें!");
                    } else if (closeAnk.getText().toString().equals("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Enter Close Ank | कृपया Close अंक दर्ज करें");
                    } else if (openPatti.getText().toString().equals("")) {
                        Config.toasty(HalfSangamActivity.this, "Please Enter Open Patti  | कृपया Open Patti दर्ज करें");
                    } else if (Integer.parseInt(editTextPoint2.getText().toString()) < 5) {
                        Config.toasty(HalfSangamActivity.this, "Minimum Biding amount is 5 न्यूनतम बोली राशि 5 है");
                    } else if (!checkNumberExist(openPatti.getText().toString())) {
                        Config.toasty(HalfSangamActivity.this, "Enter Valid Number | मान्य नंबर दर्ज करें");
                    } else {

                        // In Full Sangam mode the close value must also be a three-digit patti
                        // from the lookup list (initToolbar limits it to 3 characters); the open
                        // patti check repeats the one just passed.
                        if (flag.equalsIgnoreCase("full")) {
                            if (!checkNumberExist(closeAnk.getText().toString())) {
                                Config.toasty(HalfSangamActivity.this, "Enter Valid Number | मान्य नंबर दर्ज करें");
                                return;
                            }
                            if (!checkNumberExist(openPatti.getText().toString())) {
                                Config.toasty(HalfSangamActivity.this, "Enter Valid Number | मान्य नंबर दर्ज करें");
                                return;
                            }
                        }

                        Biding_Model model = new Biding_Model();
                        model.setId(String.valueOf(new Random().nextInt(101)));
                        model.setDates(selectedDate);
                        model.setType(lottery_id);
                        model.setTypeName(selectedType);

                        model.setGames("close");
                        // For example, close ank "456" and open patti "123" give digits "456-123".
                        model.setDigits(closeAnk.getText().toString() + "-" + openPatti.getText().toString());
                        model.setPoints(editTextPoint2.getText().toString());

                        total = total + Integer.valueOf(model.getPoints());

                        bidlist.add(model);

                        editTextPoint2.setText("");
                        closeAnk.setText("");
                        openPatti.setText("");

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
                }else{
                    Config.toasty(HalfSangamActivity.this, "Check your network connection. | अपना नेटवर्क कनेक्शन जांचें।");
                }
            }
        });



        // Submits only when bidlist is not empty and the network is available; either failure
        // shows a toast, otherwise a confirmation dialog is shown first.
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("Bidsize", bidlist.size() + "");
                if (bidlist.size() > 0) {
                    if(Config.hasInternet(getApplicationContext())) {
                        final SweetAlertDialog pDialog = new SweetAlertDialog(HalfSangamActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert!")
                                .setContentText("Are you sure want to submit?")
                                .setCancelText("Cancel")
                                .setConfirmText("Yes")
                                .showCancelButton(true);
                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                // The progress dialog is shown as non-cancellable before the
                                // request starts; the response and failure callbacks of
                                // SubmitBidAPI dismiss it.
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                SubmitBidAPI();
                                sweetAlertDialog.cancel();
                            }
                        });
                        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        });
                        pDialog.show();
                    } else {
                        Config.toasty(HalfSangamActivity.this, "Check your network connection. | अपना नेटवर्क कनेक्शन जांचें।");
                    }
                } else {
                    Config.toasty(HalfSangamActivity.this, "Please Add Bid !!! | कृपया बोली जोड़ें !!!");
                }
            }
        });
    }

    /**
     * Updates the bid count and points labels, stores total in the field, and builds a new
     * BidAdapter over the current bidlist each time instead of updating the old one; a size of 0,
     * as after a successful submit, hides the list, the totals and the submit button.
     */
    public void tottals(int total, int size) {
        bid.setText(getResources().getString(R.string.bids) + " " + size);
        point.setText(getResources().getString(R.string.pnt) + " " + total);
        this.total = total;

        adapter = new BidAdapter(HalfSangamActivity.this, bidlist, total);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (size == 0) {
            llayout_bidlist.setVisibility(View.GONE);
            resultlayout.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }
    }


    /**
     * Besides setting up the toolbar, binds the form and list views and reads the user id and
     * wallet balance from SessionManager; it has to run before the click handlers use these
     * fields.
     */
    void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        // This title is temporary; initDateType replaces it with the lottery name plus the mode.
        getSupportActionBar().setTitle("Half Sangam");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Half Sangam");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tbltxt = findViewById(R.id.tabletxt);
        editTextPoint = findViewById(R.id.pointtxt);
        editTextPoint2 = findViewById(R.id.pointtxt2);
        openAnk = findViewById(R.id.openAnk);
        closePatti = findViewById(R.id.closePatti);
        closeAnk = findViewById(R.id.closeAnk);
        openPatti = findViewById(R.id.openPatti);
        layout = findViewById(R.id.row2);
        hint1 = findViewById(R.id.hint1);
        hint2 = findViewById(R.id.hint2);

        sessionManager = new SessionManager(this);

        // userId goes into the submit request and into every bid object that getObj builds.
        HashMap<String, String> userdetailes = sessionManager.getUserDetails();
        userId = userdetailes.get("id");
        walletbalance = userdetailes.get("walletbalance");

        addbtn = findViewById(R.id.addbtn);
        btn_submit = findViewById(R.id.submit);
        bid = findViewById(R.id.bids);
        point = findViewById(R.id.point);

        recyclerView = findViewById(R.id.datarecycler);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        llayout_bidlist = findViewById(R.id.llayout_bidlist);
        resultlayout = findViewById(R.id.resultlayout);

        // Full Sangam hides the row2 layout, relabels the hints and caps closeAnk at 3 characters
        // so it takes a patti value, which the close add button then checks against the lookup
        // list.
        if (flag.equalsIgnoreCase("full")) {
            title.setText("Full Sangam");
            layout.setVisibility(View.GONE);
            hint1.setText("OPEN DIGIT");
            hint2.setText("CLOSE DIGIT");

            closeAnk.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            closeAnk.setHint("000-999");
            openPatti.setHint("000-999");

        }

    }

    /**
     * Lottery passed in as the "data" extra; its name is used in titles and its open and close ids
     * in both list requests, so the extra must be present.
     */
    HomeDataOutputModel.Liveresult mData;
    List<Datelist> datelist;

    private TextView bidDate;
    private TextView bidType;
    private RadioGroup rgState;
    private RadioButton rbOpen;
    private RadioButton rbClose;

    /**
     * Static, so it is shared by every instance of this activity; onCreate sets it before any
     * request reads it.
     */
    public static String GAME_TYPE = "Full_sangam";

    /**
     * Reads the lottery from the intent, binds the date, type and radio views, wires their
     * listeners and starts the date request, which in turn loads the types.
     */
    private void initDateType() {

        mData = (HomeDataOutputModel.Liveresult) getIntent().getSerializableExtra("data");

        bidType = (TextView) findViewById(R.id.bidType);
        bidDate = (TextView) findViewById(R.id.bidDate);

        rbOpen = findViewById(R.id.rbOpen);
        rgState = findViewById(R.id.radioGroup);
        rbClose = findViewById(R.id.rbClosed);

        TextView title = (TextView) findViewById(R.id.title);
        if (flag.equalsIgnoreCase("full")) {
            title.setText(mData.getLotteryName()+" - Full Sangam");
        } else {
            title.setText(mData.getLotteryName()+" - Half Sangam");
        }

        title.setSelected(true);

        // Turns a radio choice into tbean's selected type and passes it to the same callback the
        // type dialog uses; the radios become visible only after typeListAPI has loaded tbean.
        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (!rbOpen.isChecked() && !rbClose.isChecked()) return; // unchecked by a type reload: no choice made
                if (i == R.id.rbClosed) {
                   tbean.setSelectedType("close");
                }

                if (i == R.id.rbOpen) {
                    tbean.setSelectedType("open");
                }

                onDialogAction(tbean, 0);
            }
        });

        bidDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateDialog();
            }
        });

        // Clicking the type label does nothing; the type is chosen only through the radio group.
        bidType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        DateListAPI();

    }


    /**
     * Requests the dates for this lottery's open and close ids and GAME_TYPE. On status 1 it
     * selects the first date, marks it selected, resets lottery_id to "" and then calls
     * typeListAPI; any other status closes the progress dialog with no message.
     */
    public void DateListAPI() {
        progressDialog.show();
        Call<DateOutputModel> call3 = apiInterface.getLotteryByGameTime(mData.getLotteryId(), mData.getCloselotteryId(), GAME_TYPE);
        call3.enqueue(new Callback<DateOutputModel>() {
            @Override
            public void onResponse(Call<DateOutputModel> call, Response<DateOutputModel> response) {
                // A missing body, for example on an HTTP error, is sent to onFailure so the
                // progress dialog is still dismissed.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                progressDialog.dismiss();

                DateOutputModel body = response.body();
                if (body.getStatus() == 1) {
                    Log.e("text", body + "");

                    datelist = body.getDatelist();
                    // The loop breaks when i is 0, so it only ever reads the first date; an empty
                    // list leaves selectedDate as it was, and typeListAPI still runs with that
                    // date.
                    for (int i = 0; i < datelist.size(); i++) {
                        if (i == 0) {
                            selectedDate = datelist.get(i).getDate();
                            datelist.get(i).setSelected(true);
                            bidDate.setText(selectedDate);
                            lottery_id = "";
                            bidType.setText("SELECT TYPE");
                            break;
                        }
                    }

                    typeListAPI();
                }
            }

            @Override
            public void onFailure(Call<DateOutputModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Requests the open and close lottery ids for selectedDate. On status 1 it stores them in
     * tbean, shows the radio group with the current choice cleared, and hides each radio whose id
     * is empty; if both are empty it shows the betting-closed message in bidType.
     */
    public void typeListAPI() {
        progressDialog.show();
        Call<TypeOutputModel> call3 = apiInterface.getLotteryByDate(mData.getLotteryId(), mData.getCloselotteryId(), GAME_TYPE, selectedDate);
        call3.enqueue(new Callback<TypeOutputModel>() {
            @Override
            public void onResponse(Call<TypeOutputModel> call, Response<TypeOutputModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }

                TypeOutputModel body = response.body();

                Log.e("text", body + "");
                progressDialog.dismiss();

                String message = body.getMessage();
                if (body.getStatus()==1) {
                    tbean = body.getTbean();

                    tbean = body.getTbean();

                    rgState.setVisibility(View.VISIBLE);
                    rbOpen.setVisibility(View.VISIBLE);
                    rbClose.setVisibility(View.VISIBLE);
                    rgState.setVisibility(View.VISIBLE);
                    bidType.setVisibility(View.GONE);

                    // Clearing fires the radio listener with neither button checked, and its guard
                    // returns at once, so the user has to pick Open or Close again for the new
                    // date.
                    rgState.clearCheck();

                    if (tbean.getOpenlotteryId().equalsIgnoreCase("")) {
                        rbOpen.setVisibility(View.GONE);
                    }

                    if (tbean.getCloselotteryId().equalsIgnoreCase("")) {
                        rbClose.setVisibility(View.GONE);
                    }

                    if (rbClose.getVisibility() == View.GONE && rbOpen.getVisibility() == View.GONE) {
                        rgState.setVisibility(View.GONE);
                        bidType.setVisibility(View.VISIBLE);
                        bidType.setText("Today's betting time is over\nआज का सट्टेबाजी का समय समाप्त हो गया है.");
                    }
                } else {
                    // Any status other than 1 shows the server's message as an error toast and
                    // leaves the previous radio state as it was.
                    Config.toastyerror(HalfSangamActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<TypeOutputModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });

    }


    /**
     * Removes any earlier "dialogD" fragment, adds the transaction to the back stack and shows the
     * date picker with the current datelist and this activity as its listener.
     */
    private void openDateDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogD");
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(DateListDialogDetails.class.getName());
        DateListDialogDetails dialogFragment = new DateListDialogDetails(datelist, this);
        dialogFragment.show(ft, "dialogD");
    }

    /**
     * Same pattern as the date dialog, using the "dialogT" tag and the lottery name; its back
     * stack entry is named after the date dialog class.
     */
    private void openTypeDialog(Tbean tbean) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogT");
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(DateListDialogDetails.class.getName());
        TypeDialogDetails dialogFragment = new TypeDialogDetails(tbean, this, mData.getLotteryName());
        dialogFragment.show(ft, "dialogT");

    }

    @Override
    public void onDialogAction(List<Datelist> datelist, int cnt) {

        this.datelist = datelist;
        for (int i = 0; i < datelist.size(); i++) {
            if (datelist.get(i).isSelected()) {

                selectedDate = datelist.get(i).getDate();
                bidDate.setText(selectedDate);

                selectedType = "";
                lottery_id = "";
                bidType.setText("Select Type");

                break;
            }
        }

        typeListAPI();

    }

    Tbean tbean;

    @Override
    public void onDialogAction(Tbean tbean, int cnt) {
        this.tbean = tbean;

        if (tbean.getSelectedType().equalsIgnoreCase("open")) {
            bidType.setText(mData.getLotteryName() + " Open");
            lottery_id = tbean.getOpenlotteryId();
            selectedType = "Open";
        } else {
            bidType.setText(mData.getLotteryName() + " Close");
            lottery_id = tbean.getCloselotteryId();
            selectedType = "Close";
        }

    }

    @Override
    public void onOkClick() {
        openDateDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow simply closes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends userId, the running total as a string, and the serialised bid array as a string.
     * getObj runs twice, once for the request and once for the log, and builds the same array each
     * time.
     */
    public synchronized void SubmitBidAPI() {
        // Disabled so a second tap cannot send the batch again while the request is in flight. It
        // is re-enabled on a failure or a rejected batch.
        btn_submit.setEnabled(false);
        Call<AddBid> call3 = apiInterface.doaddBid(userId, String.valueOf(total), getObj().toString());
        Log.e("object", getObj().toString());
        call3.enqueue(new Callback<AddBid>() {
            @Override
            public void onResponse(Call<AddBid> call, Response<AddBid> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }

                AddBid body = response.body();
                Log.e("text", body.getUpdatedBalance() + "");
                progressDialog.dismiss();

                // Status "1" clears the batch, resets the totals through tottals(0, 0), saves the
                // wallet balance the server returned and shows a success dialog; tapping it or
                // waiting 3000 ms dismisses it and finishes the activity.
                if (body.getStatus().equals("1")) {
                    bidlist.clear();
                    tottals(0, 0);
                    sessionManager.setWalletBalance(body.getUpdatedBalance());
                    llayout_bidlist.setVisibility(View.GONE);
                    resultlayout.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    SweetAlertDialog alertDialog = new SweetAlertDialog(HalfSangamActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog.setTitleText("Good Luck!")
                            .setContentText("Your Bid is Successfully Submitted!")
                            .setCustomImage(R.drawable.custom_img)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    finish();
                                }
                            }).setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                    // The runnable is posted to the current thread's looper, the main thread in
                    // these Retrofit callbacks, so it can touch the dialog and finish the
                    // activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismissWithAnimation();
                            finish();
                        }
                    }, 3000);

                } else {
                    // A rejected batch keeps bidlist and re-enables submit, so the user can try
                    // again with the same bids.
                    btn_submit.setEnabled(true);
                    Config.toastyerror(HalfSangamActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddBid> call, Throwable t) {
                progressDialog.dismiss();
                btn_submit.setEnabled(true);
                call.cancel();
            }
        });
    }


    /**
     * Combined single, double and triple patti values, filled in onCreate.
     */
    ArrayList<String> strings = new ArrayList<>();

    // Checks whether the number is one of the known single, double or triple patti values.
    boolean checkNumberExist(String number) {

        // Linear, case-insensitive scan; it returns true at the first matching entry and false
        // after checking every entry.
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equalsIgnoreCase(number)) {
                return true;
            }
        }

        return false;

    }

    /**
     * Builds one JSON object per bid with the keys selectdate, lottery_name (which holds the
     * lottery id from getType), userid, lottery_type, game_type, digit and point. For example, an
     * open bid of 25 points on "5-123" gives game_type "open", digit "5-123" and point "25". If an
     * exception occurs, its stack trace is printed and the array built so far is returned.
     */
    private JSONArray getObj() {
        JSONArray list = null;

        try {

            if (bidlist.size() >= 0) {
                list = new JSONArray();
                for (Biding_Model itemModel1 : bidlist) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("selectdate", itemModel1.getDates());
                    jsonObject1.put("lottery_name", itemModel1.getType());
                    jsonObject1.put("userid", userId);

                    // Works out lottery_type from flag in the same way onCreate sets GAME_TYPE, so
                    // it matches the game type the lists were loaded for.
                    if (flag.equalsIgnoreCase("half")) {
                        jsonObject1.put("lottery_type", "Half_sangam");
                    } else {
                        jsonObject1.put("lottery_type", "Full_sangam");
                    }

                    jsonObject1.put("game_type", itemModel1.getGames());
                    jsonObject1.put("digit", itemModel1.getDigits());
                    jsonObject1.put("point", itemModel1.getPoints());

                    list.put(jsonObject1);
                }
            } else {
                Config.toasty(HalfSangamActivity.this, "Select Any Bid First !!! | पहले किसी भी बोली का चयन करें !!!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return list;
    }


}
