/*
 * Runs one bidding screen for the Jodi game: the user picks a date and an open or close draw, adds
 * digit and point bids to a local list, and submits that list in one request. onCreate starts an
 * idle timer, binds views in initToolbar and then calls initDateType, which reads the lottery
 * passed in the intent. initDateType fetches the dates, and DateListAPI then fetches the open and
 * close lottery ids for the first date through typeListAPI. The date dialog and the radio group
 * feed the two onDialogAction callbacks, which set the shared selectedDate, lottery_id and
 * selectedType fields. The add and submit buttons read those fields. Added bids build up in
 * bidlist and total until SubmitBidAPI sends them and, on success, closes the screen.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both dialog listener interfaces, so the two onDialogAction overloads are the
 * callbacks for picking a date and for picking open or close.
 */
public class JodiActivity extends AppCompatActivity implements DateListDialogDetails.DateListDialogListener, TypeDialogDetails.TypeDialogListener {
    /**
     * Used as the toolbar title, as the game-type argument of both fetch calls, and as the
     * lottery_type value in every submitted bid object.
     */
    public static final String GAME_TYPE = "Jodi";
    BidAdapter adapter;
    Button addbtn;
    APIInterface apiInterface;
    String checkedTime;
    List<Datelist> datelist;
    SearchableSpinner digitspin;
    TextInputEditText inputtxt;
    LinearLayout llayout_bidlist;
    String lottyname;
    /**
     * Read from the intent extra "data" in initDateType and dereferenced there at once, so the
     * screen needs that extra; its lottery id and close lottery id key both fetch calls.
     */
    HomeDataOutputModel.Liveresult mData;
    /**
     * The one live idle timer; startSession cancels and replaces it on each user interaction.
     */
    private CountDownTimer countdown;
    ProgressDialog progressDialog;
    private RadioButton rbClose;
    private RadioButton rbOpen;
    RecyclerView recyclerView;
    LinearLayout resultlayout;
    private RadioGroup rgState;
    SessionManager sessionManager;
    /**
     * Holds the open and close lottery ids returned for the selected date plus the user's
     * open/close choice; it is replaced by each successful type fetch and each type callback.
     */
    Tbean tbean;
    TextView tbltxt;
    Toolbar toolbar;
    String userId;
    private Date userList;
    String walletbalance;
    /**
     * Shows a dialog that cannot be dismissed by back or an outside touch, so the only way out is
     * its close button.
     */
    public void popupShow() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.session_expire_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button btnclose = (Button) dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving the expired session goes to PasscodeActivity with flag "verify", and
                // this screen finishes so back cannot return to it.
                Intent intent = new Intent(getBaseContext(), PasscodeActivity.class);
                intent.putExtra("flag", "verify");
                startActivity(intent);
                finish();

            }
        });




        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 85% of the display width; on a 1080 px wide display that is (int) 918.0
        // = 918 px.
        lp.width = (int) (display.getWidth() * 0.85);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it cannot tick or set isExpired after the activity is gone.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if(isExpired)
        {
            popupShow();
        }
        startSession();
    }

    /**
     * Set to true only by the timer's onFinish, and checked on the next user interaction.
     */
    boolean isExpired;
    /**
     * Cancels any running timer before creating a new one, so only one countdown is live; an older
     * one left running would still reach onFinish and expire the session.
     */
    private void startSession() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }

        // 300 * 2000 = 600000 ms, so ten minutes without interaction expires the session; ticks
        // every 1000 ms only log the remaining seconds.
        countdown = new CountDownTimer(300 * 2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.w("session Time", "Remain : " + millisUntilFinished / 1000 + " Seconds");
            }

            @Override
            public void onFinish() {
                isExpired= true;
            }
        }.start();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi);
        // Starts the idle timer at creation, so idle time counts even before the first touch.
        startSession();

        initToolbar();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        initDateType();


        digitspin.setTitle(GAME_TYPE);
        // Fills the searchable spinner with the strings of R.array.Jodi, centering text in both
        // the closed view (size 18) and the drop-down rows (size 20).
        ArrayAdapter digiadapter = new ArrayAdapter<String>(JodiActivity.this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Jodi)) {

            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setWidth(20);

                ((TextView) v).setTextSize(18);
                return v;
            }

            @NonNull
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(20);
                ((TextView) v).setWidth(20);


                return v;

            }
        };
        digitspin.setAdapter(digiadapter);



        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedDate.equalsIgnoreCase("")) {
                    Config.toasty(JodiActivity.this, "Please Select Date! | कृपया तारीख का चयन करें!");
                } else if (lottery_id.equalsIgnoreCase("")) {
                    Config.toasty(JodiActivity.this, "Please Select Lottery Type! | कृपया लॉटरी प्रकार का चयन करें!");
                } else if (inputtxt.getText().toString().equals("")) {
                    Config.toasty(JodiActivity.this, "Please Select Points! | कृपया अंक चुनें!");
                } else {
                    if(Integer.parseInt(inputtxt.getText().toString()) <5 ){
                        Config.toasty(JodiActivity.this, "Minimum Biding amount is 5 | न्यूनतम बोली राशि 5 है");
                    }
                }
            }
        });



        // Adds one bid after checking connectivity and validating in order: a date is set, an open
        // or close lottery id is chosen, points are entered, and points are at least 5.
        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.hasInternet(getApplicationContext())) {
                    if (selectedDate.equalsIgnoreCase("")) {
                        Config.toasty(JodiActivity.this, "Please Select Date! | कृपया तारीख का चयन करें!");
                    } else if (lottery_id.equalsIgnoreCase("")) {
                        Config.toasty(JodiActivity.this, "Please Select Lottery Type! | कृपया लॉटरी प्रकार का चयन करें!");
                    } else if (inputtxt.getText().toString().equals("")) {
                        Config.toasty(JodiActivity.this, "Please Select Points! | कृपया अंक चुनें!");
                    } else {
                        // For example, "4" is refused with the minimum-amount toast, while "5"
                        // goes on to create the bid.
                        if(Integer.parseInt(inputtxt.getText().toString()) <5 ){
                            Config.toasty(JodiActivity.this, "Minimum Biding amount is 5 | न्यूनतम बोली राशि 5 है");
                        }else {
                            Biding_Model data = new Biding_Model();
                        // The local id is a random value from 0 to 100 inclusive.
                        Random rand = new Random();
                        int value = rand.nextInt(101);
                        data.setId(String.valueOf(value));
                        data.setDigits(digitspin.getSelectedItem().toString());
                        data.setDates(selectedDate);
                        // The type holds the chosen open or close lottery id, and typeName holds
                        // the label "Open" or "Close" from onDialogAction.
                        data.setType(lottery_id);
                        data.setTypeName(selectedType);
                        data.setPoints(inputtxt.getText().toString());
                        // Running sum of points over all added bids; adding bids of 10 and then 25
                        // gives total 35.
                        total = total + Integer.valueOf(data.getPoints());
                        bidlist.add(data);
                        // Only the points field is cleared, so date, draw and digit stay chosen
                        // and several bids can be added in a row.
                        inputtxt.setText("");

                        if (view != null) {
                            // Hides the soft keyboard using the clicked button's window token.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Refreshes the count and point labels and rebinds the list with the new
                        // bid.
                        tottals(total, bidlist.size());
                        // Shows the bid list, totals row and submit button once at least one bid
                        // exists.
                        if (bidlist.size() > 0) {
                            llayout_bidlist.setVisibility(View.VISIBLE);
                            resultlayout.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }}
                    }
                } else {
                    Config.toasty(JodiActivity.this, "Check your network connection. | अपना नेटवर्क कनेक्शन जांचें।");
                }
            }
        });

        // Submits only when bids exist and the device is online, and only after the user confirms
        // in a warning dialog.
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("Bidsize", "" + bidlist.size());
                if (bidlist.size() > 0) {
                    if (Config.hasInternet(getApplicationContext())) {
                        new SweetAlertDialog(JodiActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert!")
                                .setContentText("Are you sure want to submit?")
                                .setCancelText("Cancel")
                                .setConfirmText("Yes")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                                        // The progress dialog cannot be cancelled while the
                                        // request runs; SubmitBidAPI's callbacks dismiss it.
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
                        Config.toasty(JodiActivity.this, "Check your network connection. | Check your network connection.");
                    }
                } else {
                    Config.toasty(JodiActivity.this, "Please Add Bid | कृपया बोली जोड़ें !");
                }
            }
        });
    }

    /**
     * Besides the toolbar, binds the form views and the bid list, and reads the user id and wallet
     * balance from SessionManager; userId goes into the submit request and into each bid object.
     */
    void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(GAME_TYPE);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(GAME_TYPE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        digitspin = (SearchableSpinner) findViewById(R.id.digit);
        tbltxt = (TextView) findViewById(R.id.tabletxt);
        digitspin = (SearchableSpinner) findViewById(R.id.digit);
        tbltxt = (TextView) findViewById(R.id.tabletxt);
        inputtxt = (TextInputEditText) findViewById(R.id.pointtxt);
        sessionManager = new SessionManager(this);
        HashMap<String, String> userdetailes = sessionManager.getUserDetails();
        userId = userdetailes.get("id");
        walletbalance = userdetailes.get("walletbalance");
        addbtn = (Button) findViewById(R.id.addbtn);
        btn_submit = (Button) findViewById(R.id.submit);
        bid = (TextView) findViewById(R.id.bids);
        point = (TextView) findViewById(R.id.point);
        recyclerView = (RecyclerView) findViewById(R.id.datarecycler);
        recyclerView.setHasFixedSize(false);
        // A vertical LinearLayoutManager whose size may change as bids are added.
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        llayout_bidlist = (LinearLayout) findViewById(R.id.llayout_bidlist);
        resultlayout = (LinearLayout) findViewById(R.id.resultlayout);
    }


    private String selectedDate = "";
    private List<LotteryList> typelist = new ArrayList<>();
    private List<String> typenamelist = new ArrayList<>();
    private List<String> typeidlist = new ArrayList<>();
    String lottery_id = "";

    private TextView bidType;
    private TextView bidDate;
    /**
     * Reads the lottery extra, binds the date and type views, keeps the radio group hidden until a
     * type fetch succeeds, wires the listeners and starts the date fetch.
     */
    private void initDateType()
    {
        mData = (HomeDataOutputModel.Liveresult) getIntent().getSerializableExtra("data");
        bidType = (TextView) findViewById(R.id.bidType);
        bidDate =  (TextView) findViewById(R.id.bidDate);
        rbOpen = findViewById(R.id.rbOpen);
        rgState = findViewById(R.id.radioGroup);
        rgState.setVisibility(View.GONE);
        rbClose = findViewById(R.id.rbClosed);

        // Init Ui
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(mData.getLotteryName() + " - " + GAME_TYPE);
        title.setSelected(true);
        // A radio pick writes "open" or "close" into tbean, then reuses the type callback to set
        // lottery_id, selectedType and the label; the position argument is not read there.
        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectId) {
                if(!rbOpen.isChecked() && !rbClose.isChecked()) return; // unchecked by a type reload: no choice made
                if(selectId == R.id.rbClosed)
                    tbean.setSelectedType("close");
                if(selectId == R.id.rbOpen)
                    tbean.setSelectedType("open");
                onDialogAction(tbean,0);
            }
        });
        // Opens the date picker over the dates loaded by DateListAPI.
        bidDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateDialog();
            }
        });
        bidType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        DateListAPI();
    }
    Button btn_submit;


    /**
     * Fetches the dates offered for this lottery and game type. On status 1 it selects the first
     * date and chains typeListAPI for it; on another status only the progress dialog is closed.
     */
    public void DateListAPI()
    {
        progressDialog.show();
        Call<DateOutputModel> dateCall = apiInterface.getLotteryByGameTime(mData.getLotteryId(),mData.getCloselotteryId(), GAME_TYPE);
        dateCall.enqueue(new Callback<DateOutputModel>() {
            @Override
            public void onResponse(Call<DateOutputModel> call, Response<DateOutputModel> response) {
                progressDialog.dismiss();
                DateOutputModel body = response.body();
                if (body != null) {

                    if(body.getStatus() == 1)
                    {
                        Log.e("text", "" +body);
                        datelist = body.getDatelist();
                        // The loop stops at index 0, so only the first date is taken; on an empty
                        // list selectedDate keeps its previous value, and typeListAPI still runs
                        // with it.
                        for(int i =0;i<datelist.size();i++)
                        {
                            if(i==0) {
                                selectedDate = datelist.get(i).getDate();
                                datelist.get(i).setSelected(true);
                                bidDate.setText(selectedDate);
                                break;
                            }
                        }

                        typeListAPI();
                    }
                }else{
                    // A null body means no parsable response, so the user gets an error toast
                    // instead of a date.
                    Toasty.error(JodiActivity.this, "No Response From Server....Contact Admin").show();
                }
            }

            @Override
            public void onFailure(Call<DateOutputModel> call, Throwable t) {
                // On a network failure the dialog is closed and no date is set, so the add button
                // keeps refusing for lack of a date.
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Removes any date dialog still tagged "dialogD" in the same transaction and adds the step to
     * the back stack, so only one picker shows and back pops it; it gets datelist, which is set by
     * DateListAPI.
     */
    private void openDateDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Create and show the dialog.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogD");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(DateListDialogDetails.class.getName());
        DateListDialogDetails dialogFragment = new DateListDialogDetails(datelist, this);
        dialogFragment.show(ft, "dialogD");
    }

    private void openTypeDialog(Tbean tbean) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogT");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(DateListDialogDetails.class.getName());
        TypeDialogDetails dialogFragment = new TypeDialogDetails(tbean, this,mData.getLotteryName());
        dialogFragment.show(ft, "dialogT");
    }

    @Override
    public void onDialogAction(List<Datelist> data, int postion) {
        datelist = data;
        for(int i =0;i<datelist.size();i++)
        {
            if(datelist.get(i).isSelected()) {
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

    private String selectedType = "";

    @Override
    public void onDialogAction(Tbean data, int postion) {
        tbean = data;
        if(tbean.getSelectedType().equalsIgnoreCase("open")) {
            bidType.setText(mData.getLotteryName()  + " Open");
            lottery_id = tbean.getOpenlotteryId();
            selectedType = "Open";
        }else {
            bidType.setText(mData.getLotteryName() +" Close");
            lottery_id = tbean.getCloselotteryId();
            selectedType = "Close";
        }
    }

    /**
     * Fetches the open and close lottery ids for selectedDate and rebuilds the open/close choice
     * from them; on a status other than 1 it shows the server message.
     */
    public void typeListAPI()
    {
        progressDialog.show();
        Call<TypeOutputModel> typeCall = apiInterface.getLotteryByDate(mData.getLotteryId(),mData.getCloselotteryId(), GAME_TYPE,selectedDate);
        typeCall.enqueue(new Callback<TypeOutputModel>() {
            @Override
            public void onResponse(Call<TypeOutputModel> call, Response<TypeOutputModel> response) {
                TypeOutputModel body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                if (body == null) {
                    Toasty.error(JodiActivity.this, "No Response From Server....Contact Admin").show();
                    return;
                }

                String res = body.getMessage();
                if(body.getStatus() == 1)
                {
                    tbean = body.getTbean();
                    rgState.setVisibility(View.VISIBLE);
                    rbOpen.setVisibility(View.VISIBLE);
                    rbClose.setVisibility(View.VISIBLE);
                    rgState.setVisibility(View.VISIBLE);
                    bidType.setVisibility(View.GONE);

                    // Clears any earlier pick so the user must choose open or close again for this
                    // date's tbean.
                    rgState.clearCheck();

                    // An empty id means that draw cannot be bid on for this date, so its radio
                    // button is hidden.
                    if(tbean.getOpenlotteryId().equalsIgnoreCase(""))
                    {
                        rbOpen.setVisibility(View.GONE);
                    }
                    if(tbean.getCloselotteryId().equalsIgnoreCase(""))
                    {
                        rbClose.setVisibility(View.GONE);
                    }

                    // With both draws hidden, the radio group is replaced by a betting-over
                    // message in the type label, and lottery_id stays unset, so bids cannot be
                    // added.
                    if(rbClose.getVisibility() == View.GONE && rbOpen.getVisibility() == View.GONE) {
                        rgState.setVisibility(View.GONE);
                        bidType.setVisibility(View.VISIBLE);
                        bidType.setText("Today's betting time is over\nआज का सट्टेबाजी का समय समाप्त हो गया है.");
                    }
                } else {
                    Config.toastyerror(JodiActivity.this, res);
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
     * total and bidlist stay in step: the add handler updates both, and tottals records the total
     * and rebinds the list.
     */
    Integer total = 0;
    List<Biding_Model> bidlist = new ArrayList<>();
    private TextView bid;
    private TextView point;

    /**
     * Sets both labels, stores the total and builds a fresh BidAdapter over bidlist on every call;
     * a bid count of 0 hides the list, totals and submit button. After a submit it is called as
     * tottals(0, 0).
     */
    public void tottals(int totalpoints, int totalbids) {

        bid.setText(getResources().getString(R.string.bids) + " " + totalbids);
        point.setText(getResources().getString(R.string.pnt) + " " + totalpoints);
        total = totalpoints;
        //reset bid point list
        adapter = new BidAdapter(this, bidlist, total);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (totalbids == 0) {
            llayout_bidlist.setVisibility(View.GONE);
            resultlayout.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * The submit button is disabled while the request runs. It is re-enabled on a null body, a
     * rejected bid or a network failure. On success it stays disabled because the screen finishes.
     */
    public synchronized void SubmitBidAPI() {
        btn_submit.setEnabled(false);
        // Sends the user id, the point total as text and the JSON array of bids; bids of 10 and 25
        // send "35".
        Call<AddBid> bidCall = apiInterface.doaddBid(userId, String.valueOf(total), getObj().toString());
        Log.e("object", getObj().toString());
        bidCall.enqueue(new Callback<AddBid>() {
            @Override
            public void onResponse(Call<AddBid> call, Response<AddBid> response) {
                AddBid body = response.body();
                if (body == null) {
                    progressDialog.dismiss();
                    btn_submit.setEnabled(true);
                    Toasty.error(JodiActivity.this, "No Response From Server....Contact Admin").show();
                    return;
                }
                // The response status is compared as the string "1", while the date and type
                // responses use an int status.
                Log.e("text", "" + body.getUpdatedBalance());
                progressDialog.dismiss();
                if (body.getStatus().equals("1")) {
                    // On success the local bids and totals are cleared and the wallet balance
                    // returned by the server is stored in the session.
                    bidlist.clear();
                    tottals(0, 0);
                    sessionManager.setWalletBalance(body.getUpdatedBalance());

                    llayout_bidlist.setVisibility(View.GONE);

                    resultlayout.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);

                    // The success dialog cannot be cancelled; tapping confirm dismisses it and
                    // finishes the screen.
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(JodiActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);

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
                    // Closes the success dialog and finishes the screen after 3000 ms even if the
                    // user never taps it.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismissWithAnimation();
                            finish();
                        }
                    }, 3000);
                } else {
                    btn_submit.setEnabled(true);
                    Config.toastyerror(JodiActivity.this, body.getMessage());
                }
            }
            @Override
            public void onFailure(Call<AddBid> call, Throwable t) {
                // On a network failure the bids stay in the list, so the user can submit them
                // again once the button is enabled.
                progressDialog.dismiss();
                call.cancel();
                btn_submit.setEnabled(true);

            }
        });

    }
    @Override
    public void onOkClick() {
        openDateDialog();
    }
    /**
     * Builds one JSON object per bid with the keys selectdate, lottery_name (the open or close
     * lottery id), userid, lottery_type, digit and point, so two bids give a two-element array.
     */
    private JSONArray getObj() {
        JSONArray list = null;
        try {

            if (bidlist.size() >= 0) {
                list = new JSONArray();
                for (Biding_Model itemModel : bidlist) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("selectdate", itemModel.getDates());
                    jsonObject.put("lottery_name", itemModel.getType());
                    jsonObject.put("userid", userId);
                    jsonObject.put("lottery_type", GAME_TYPE);
                    jsonObject.put("digit", itemModel.getDigits());
                    jsonObject.put("point", itemModel.getPoints());
                    list.put(jsonObject);
                }
            } else {
                Config.toasty(this, "Select Any Bid First | कोई भी बोली पहले चुनें");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
