/*
 * Lets the user build a list of triple-patti bids for the lottery passed in the "data" intent
 * extra, then submit them in one request. On create, DateListAPI loads the bid dates and takes the
 * first one as the default, then typeListAPI loads the open and close lottery ids for that date.
 * Picking a date in the dialog or an open/close radio button comes back through the two
 * onDialogAction overloads, which set selectedDate, lottery_id and selectedType. Each Add press
 * checks the inputs, appends a Biding_Model to bidlist, adds its points to total and redraws
 * through tottals; Submit asks for confirmation, sends getObj with total and finishes the activity
 * on success. A ten-minute CountDownTimer, restarted on every user interaction, sets isExpired,
 * and after that the next interaction shows a popup that leads to PasscodeActivity.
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

import java.io.IOException;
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
 * Implements both dialog listener interfaces, so the date and type dialogs report the user's
 * choice back through the onDialogAction overloads and onOkClick below.
 */
public class TripplePattiActivity extends AppCompatActivity implements DateListDialogDetails.DateListDialogListener, TypeDialogDetails.TypeDialogListener {

    BidAdapter adapter;
    APIInterface apiInterface;
    Toolbar toolbar;
    LinearLayout llayout_bidlist;
    LinearLayout resultlayout;
    RecyclerView recyclerView;
    SearchableSpinner digitspin;
    TextView tbltxt;
    TextInputEditText inputtxt;
    String userId;
    private String selectedType = "";
    Button addbtn,btn_submit;
    private TextView bid,point;
    String walletbalance;
    /**
     * Running sum of the points of every bid in bidlist; Add increases it, and tottals writes it
     * back, which is how a successful submit resets it to 0.
     */
    Integer total = 0;
    /**
     * Set to "" whenever a date is loaded or chosen and filled from tbean once Open or Close is
     * picked; Add refuses to create a bid while it is empty.
     */
    String lottery_id;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    String lottyname;
    private String selectedDate = "";
    private TextView bidDate;
    private TextView bidType;
    private RadioButton rbOpen;
    private RadioButton rbClose;
    private Date userList;
    private List<LotteryList> typelist = new ArrayList<LotteryList>();
    private List<String> typenamelist = new ArrayList<String>();
    private List<String> typeidlist = new ArrayList<String>();
    /**
     * Dates from the server; the same list is handed to the date dialog, which marks the chosen
     * entry with isSelected.
     */
    List<Datelist> datelist;
    /**
     * Pending bids that have not been submitted; getObj serializes it, BidAdapter displays it, and
     * it is cleared only after a successful submit.
     */
    List<Biding_Model> bidlist = new ArrayList<>();
    private RadioGroup rgState;
    HomeDataOutputModel.Liveresult mData;
    String checkedTime;
    /**
     * Result of typeListAPI holding the open and close lottery ids for the selected date; the
     * radio listener writes "open" or "close" into it before it is read.
     */
    Tbean tbean;
    /**
     * Sent as the game type with both lookups and as lottery_type in every serialized bid.
     */
    public static final String GAME_TYPE = "Triple_patti";
    /**
     * Set to true only by the timer's onFinish; nothing in this class sets it back to false.
     */
    boolean isExpired;
    private CountDownTimer countdown;

    /**
     * Shows a dialog that cannot be cancelled by touch or back, so the only way out is its close
     * button, which opens PasscodeActivity with flag "verify" and finishes this activity.
     */
    public void popupShow() {
        Dialog dialog = new Dialog(TripplePattiActivity.this);
        dialog.setContentView(R.layout.session_expire_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button btnclose = dialog.findViewById(R.id.btnclose);

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TripplePattiActivity.this.getBaseContext(), PasscodeActivity.class);
                intent.putExtra("flag","verify");
                startActivity(intent);
                finish();

            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        // The dialog is sized to 85% of the display width, for example 1080 px wide gives 918 px.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);

        dialog.show();

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled here so it stops ticking and its onFinish cannot run after the
        // activity is destroyed.
        super.onDestroy();

        if (countdown != null) {
            countdown.cancel();

            countdown = null;
        }
    }
    //on user interaction check timer
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Expiry is checked before startSession restarts the timer; restarting the timer does not
        // clear isExpired, so once expired, every later touch shows the popup again.
        if (isExpired) {
            popupShow();
        }
        startSession();
    }

    /**
     * starting session for set session timer.
     */
    private void startSession() {

        // Any running timer is cancelled first, so each interaction leaves exactly one timer
        // counting down from the full period.
        if (countdown != null) {
            countdown.cancel();

            countdown = null;
        }
        // 600000 ms is ten minutes, and the tick every 1000 ms logs the seconds left, for example
        // about 599 at the first tick.
        countdown = new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.w("session Time", "Remain : " + millisUntilFinished / 1000 + " Seconds");
            }
            //when session timer finished
            public void onFinish() {
                isExpired = true;
            }
        }.start();
    }

    //initializations
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: initToolbar binds digitspin and the other views, and progressDialog
        // and apiInterface must exist before initDateType, because it calls DateListAPI at once.
        setContentView(R.layout.activity_tripple);
        startSession();
        initToolbar();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        initDateType();

        digitspin.setTitle("Tripple patti");
        // Spinner entries come from the R.array.Triplepatti string resource; both overrides centre
        // the text, using size 18 in the closed spinner and 20 in the drop-down.
        final ArrayAdapter digiadapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Triplepatti)) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setWidth(20);
                ((TextView) v).setTextSize(18);
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(20);
                ((TextView) v).setWidth(20);
                return v;
            }
        };

        digitspin.setAdapter(digiadapter);

        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
            // Checks run in a fixed order (network, date, lottery type, empty points, points below
            // 5), and only the first failing one is reported.
            if (Config.hasInternet(getApplicationContext())) {
                if (selectedDate.equalsIgnoreCase("")) {
                    Config.toasty(TripplePattiActivity.this, "Please Select Date! |  कृपया तारीख का चयन करें");
                }else if (lottery_id.equalsIgnoreCase("")) {
                    Config.toasty(TripplePattiActivity.this, "Please Select Lottery Type! |  कृपया लॉटरी प्रकार का चयन करें!");
                }else if (inputtxt.getText().toString().equals("")) {
                    Config.toasty(TripplePattiActivity.this, "Please Select Points! | कृपया अंक चुनें!");
                }else if (Integer.parseInt(inputtxt.getText().toString()) <5) {
                    Config.toasty(TripplePattiActivity.this, "Minimum Biding amount is | 5 न्यूनतम बोली राशि 5 है");
                }else {
                    Biding_Model model = new Biding_Model();
                    // The bid id is a random number from 0 to 100 inclusive.
                    model.setId(String.valueOf(new Random().nextInt(101)));
                    // Stores the spinner's currently selected entry, together with the date and
                    // the open or close lottery id that are current at the moment Add is pressed.
                    model.setDigits(digitspin.getSelectedItem().toString());
                    model.setDates(selectedDate);
                    model.setType(lottery_id);
                    model.setTypeName(selectedType);
                    model.setPoints(inputtxt.getText().toString());
                    // For example, adding bids of 10 and 25 points leaves total at 35.
                    total += Integer.valueOf(model.getPoints());
                    bidlist.add(model);

                    // Clears the points field and hides the keyboard, ready for the next bid.
                    inputtxt.setText("");
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    // Rebuilds the list and the counters from bidlist and the new total, then
                    // shows the list, result and submit panels.
                    tottals(total, bidlist.size());

                    if (bidlist.size() > 0) {
                        llayout_bidlist.setVisibility(View.VISIBLE);
                        resultlayout.setVisibility(View.VISIBLE);
                        btn_submit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Config.toasty(TripplePattiActivity.this, "Check your network connection. | अपना नेटवर्क कनेक्शन जांचें।");
            }
        }});

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Bidsize", "" + bidlist.size());
                // Submitting needs at least one bid and a network connection, and then goes
                // through a confirmation dialog.
                if (bidlist.size() > 0) {
                    if (Config.hasInternet(getApplicationContext())) {
                        new SweetAlertDialog(TripplePattiActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert!")
                                .setContentText("Are you sure want to submit?")
                                .setCancelText("Cancel")
                                .setConfirmText("Yes")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                                        // The progress dialog is made non-cancelable so it stays
                                        // up while the request runs; SubmitBidAPI's callbacks
                                        // dismiss it.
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
                        Config.toasty(TripplePattiActivity.this, "Check your network connection. | अपना नेटवर्क कनेक्शन जांचें।");
                    }
                } else {
                    Config.toasty(TripplePattiActivity.this, "Please Add Bid !!! | कृपया बोली जोड़ें !!!");
                }
            }
        });
    }




    //toolbar
    void initToolbar() {
        // Besides setting up the toolbar, this binds most of the views and reads the user id and
        // wallet balance from SessionManager, so it must run before any of those fields is used.
        toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Tripple Patti");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Tripple Patti");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        digitspin = (SearchableSpinner) findViewById(R.id.digit);
        tbltxt = (TextView) findViewById(R.id.tabletxt);
        digitspin = (SearchableSpinner) findViewById(R.id.digit);
        tbltxt = (TextView) findViewById(R.id.tabletxt);
        inputtxt = (TextInputEditText) findViewById(R.id.pointtxt);
        sessionManager = new SessionManager(this);
        HashMap<String, String> userdetailes = sessionManager.getUserDetails();
        // userId is sent both as the request's user parameter and inside each serialized bid.
        userId = userdetailes.get("id");
        walletbalance = userdetailes.get("walletbalance");
        addbtn = (Button) findViewById(R.id.addbtn);
        btn_submit = (Button) findViewById(R.id.submit);
        bid = (TextView) findViewById(R.id.bids);
        point = (TextView) findViewById(R.id.point);


        recyclerView = findViewById(R.id.datarecycler);
        // The list uses a vertical LinearLayoutManager; tottals attaches a new BidAdapter to it
        // after each change.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        llayout_bidlist = (LinearLayout) findViewById(R.id.llayout_bidlist);

        resultlayout = (LinearLayout) findViewById(R.id.resultlayout);
    }

    private void initDateType() {
        // mData supplies the lottery name for titles and the two lottery ids sent with both API
        // calls.
        mData = (HomeDataOutputModel.Liveresult) getIntent().getSerializableExtra("data");

        bidType = findViewById(R.id.bidType);
        bidDate = findViewById(R.id.bidDate);
        rbOpen = findViewById(R.id.rbOpen);
        rgState = findViewById(R.id.radioGroup);
        rbClose = findViewById(R.id.rbClosed);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(mData.getLotteryName() + " - Tripple Patti");
        title.setSelected(true);

        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (!rbOpen.isChecked() && !rbClose.isChecked()) return; // unchecked by a type reload: no choice made
                // Maps the checked button to "open" or "close" on tbean, then reuses the
                // type-dialog callback, so choosing with the radio buttons and choosing in the
                // dialog go through one code path.
                if (i == R.id.rbClosed) {
                    tbean.setSelectedType("close");
                }

                if (i == R.id.rbOpen) {
                    tbean.setSelectedType("open");
                }

                onDialogAction(tbean, 0);
            }
        });

        // Tapping the date opens the date list dialog, which reports back through
        // onDialogAction(List, int).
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


    /**
     * Asks for the bid dates of this lottery, using its id, its close lottery id and GAME_TYPE.
     */
    public void DateListAPI() {
        progressDialog.show();
        Call<DateOutputModel> call = apiInterface.getLotteryByGameTime(mData.getLotteryId(),mData.getCloselotteryId(), GAME_TYPE);
        call.enqueue(new Callback<DateOutputModel>() {
            @Override
            public void onResponse(Call<DateOutputModel> call, Response<DateOutputModel> response) {
                // A missing body, as with a non-success HTTP code, goes through onFailure so the
                // progress dialog is still dismissed.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                progressDialog.dismiss();
                DateOutputModel body = response.body();

                // Only status 1 is handled; any other status leaves the screen unchanged, with no
                // message.
                if (body.getStatus() == 1) {
                    Log.e("text", "" + body);
                    datelist = body.getDatelist();
                    // The loop breaks on its first pass, so only the first date is used: it
                    // becomes the default, is marked selected for the dialog, and an empty list
                    // leaves selectedDate unchanged.
                    for (int i = 0; i < datelist.size(); i++) {
                        if (i == 0) {
                            selectedDate = datelist.get(i).getDate();
                            datelist.get(i).setSelected(true);
                            bidDate.setText(selectedDate);
                            // lottery_id is cleared so that Add refuses to create bids until an
                            // open or close type is chosen for this date.
                            lottery_id = "";
                            bidType.setText("SELECT TYPE");
                            break;
                        }
                    }
                    // Chained here so the open/close options are loaded for the default date right
                    // after the dates arrive.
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
     * Loads the open and close lottery ids for selectedDate, then shows a radio button only for
     * each id that is present.
     */
    public void typeListAPI() {

        progressDialog.show();
        Call<TypeOutputModel> call = apiInterface.getLotteryByDate(mData.getLotteryId(),mData.getCloselotteryId(), GAME_TYPE, selectedDate);
        call.enqueue(new Callback<TypeOutputModel>() {

            @Override
            public void onResponse(Call<TypeOutputModel> call, Response<TypeOutputModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                TypeOutputModel body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                if (body.getStatus() == 1) {
                    // The new tbean replaces the old one, so a choice made for an earlier date is
                    // dropped.
                    tbean = body.getTbean();
                    tbean = body.getTbean();
                    rgState.setVisibility(View.VISIBLE);
                    rbOpen.setVisibility(View.VISIBLE);
                    rbClose.setVisibility(View.VISIBLE);
                    rgState.setVisibility(View.VISIBLE);
                    bidType.setVisibility(View.GONE);
                    // Unchecks any earlier choice; this calls the radio listener with neither
                    // button checked, which its guard ignores.
                    rgState.clearCheck();
                    // An empty id means that session is not open for betting on this date, so its
                    // button is hidden.
                    if (tbean.getOpenlotteryId().equalsIgnoreCase("")) {
                        rbOpen.setVisibility(View.GONE);
                    }

                    if (tbean.getCloselotteryId().equalsIgnoreCase("")) {
                        rbClose.setVisibility(View.GONE);
                    }

                    // With both buttons hidden, the radio group is replaced by the bidType text
                    // saying that betting time is over for today.
                    if (rbClose.getVisibility() == View.GONE && rbOpen.getVisibility() == View.GONE) {
                        rgState.setVisibility(View.GONE);
                        bidType.setVisibility(View.VISIBLE);
                        bidType.setText("Today's betting time is over\nआज का सट्टेबाजी का समय समाप्त हो गया है.");
                    }
                } else {
                    // A status other than 1 shows the server's message as an error toast.
                    Config.toastyerror(TripplePattiActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<TypeOutputModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }


    private void openDateDialog() {
        // Any "dialogD" fragment already showing is removed in the same transaction, so only one
        // date dialog is on screen at a time.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogD");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(DateListDialogDetails.class.getName());
        // The dialog gets the current datelist and marks the chosen entry, which
        // onDialogAction(List, int) then reads.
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
        TypeDialogDetails dialogFragment = new TypeDialogDetails(tbean, this, mData.getLotteryName());
        dialogFragment.show(ft, "dialogT");
    }

    @Override
    public void onDialogAction(List<Datelist> datelists, int flag) {
        // Takes the first entry marked as selected; if none is marked, the earlier selectedDate
        // stays and types are reloaded for it.
        this.datelist = datelists;
        for (int i = 0; i < datelist.size(); i++) {
            if (datelist.get(i).isSelected()) {
                selectedDate = datelist.get(i).getDate();
                bidDate.setText(selectedDate);
                // The type choice is reset along with the date, so a new date needs a new open or
                // close choice before Add will accept a bid.
                selectedType="";
                lottery_id="";
                bidType.setText("Select Type");
                break;
            }
        }


    // Reloads the open and close options for the newly chosen date.
    typeListAPI();


    }


    @Override
    public void onDialogAction(Tbean bean, int flag) {
        this.tbean = bean;
        if (bean.getSelectedType().equalsIgnoreCase("open")) {
            bidType.setText(mData.getLotteryName() + " Open");
            lottery_id = tbean.getOpenlotteryId();
            selectedType = "Open";
        } else {
            bidType.setText(mData.getLotteryName() + " Close");
            lottery_id = tbean.getCloselotteryId();
            selectedType = "Close";
        }
    }



    //bids
    public void tottals(int total, int size) {
        // Shows the bid count and total points, stores total, and binds a fresh BidAdapter over
        // bidlist; with size 0 it also hides the list, result and submit panels.
        bid.setText(getResources().getString(R.string.bids)+" "+ size);
        point.setText(getResources().getString(R.string.pnt)+" "+total);
        this.total = total;

        adapter = new BidAdapter(this, bidlist, total);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (size==0)
        {
            llayout_bidlist.setVisibility(View.GONE);
            resultlayout.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //submit//add bid
    public synchronized void SubmitBidAPI() {
        // The submit button is disabled until a response arrives, so a second tap cannot send the
        // same bids twice; the error paths enable it again.
        btn_submit.setEnabled(false);
        // Sends the user id, total as a string and the JSON array of all pending bids; getObj
        // builds the array again for the log line.
        Call<AddBid> call = apiInterface.doaddBid(userId, String.valueOf(total), getObj().toString());
        Log.e("object", getObj().toString());
        call.enqueue(new Callback<AddBid>() {
            @Override
            public void onResponse(Call<AddBid> call, Response<AddBid> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                AddBid body = response.body();
                Log.e("text", "" + body.getUpdatedBalance());
                progressDialog.dismiss();
                // Success is the string "1"; the list is cleared, tottals(0, 0) resets total, and
                // the wallet balance from the response is stored in the session.
                if (body.getStatus().equals("1")) {
                    bidlist.clear();
                    tottals(0, 0);
                    sessionManager.setWalletBalance(body.getUpdatedBalance());
                    llayout_bidlist.setVisibility(View.GONE);
                    resultlayout.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);


                    SweetAlertDialog alertDialog = new SweetAlertDialog(TripplePattiActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog.setTitleText("Good Luck!")
                            .setContentText("Your Bid is Successfully Submitted!")
                            .setCustomImage(R.drawable.custom_img)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    finish();
                                }
                            })
                            .setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    // The success dialog closes after 3000 ms and the activity finishes, with or
                    // without the user pressing confirm.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismissWithAnimation();
                            finish();
                        }
                    }, 3000); //3seconds
                } else {
                    // On a rejected submit the bids stay in the list and the button is enabled
                    // again, so the user can retry.
                    btn_submit.setEnabled(true);
                    Config.toastyerror(TripplePattiActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddBid> call, Throwable t) {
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
     * Builds one JSON object per pending bid, in list order, for the request body.
     */
    private JSONArray getObj() {
        JSONArray list = null;
        try {
            if (bidlist.size() >= 0) {
                list = new JSONArray();
                for (Biding_Model itemModel : bidlist) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("selectdate", itemModel.getDates());
                // The lottery_name key carries the open or close lottery id stored as the bid's
                // type, not a display name.
                jsonObject.put("lottery_name", itemModel.getType());
                jsonObject.put("userid", userId);
                jsonObject.put("lottery_type", GAME_TYPE);
                jsonObject.put("digit", itemModel.getDigits() );
                jsonObject.put("point", itemModel.getPoints());
                list.put(jsonObject);
                }
            } else {
                Config.toasty(this, "Select Any Bid First | पहले किसी भी बोली का चयन करें !!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
