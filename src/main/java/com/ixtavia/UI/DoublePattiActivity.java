/*
 * Lets a signed-in user build a list of Double Patti bids for one lottery and submit them
 * together. On create it loads the dates for the lottery passed in the intent and preselects the
 * first one. It then fetches the open and close draw ids for that date and shows whichever radio
 * choices exist. Picking a date in the dialog, or picking a radio button, goes through the two
 * onDialogAction overloads, which update selectedDate, lottery_id and selectedType. The add button
 * checks those fields and the points entry, appends a Biding_Model to bidlist and refreshes the
 * totals through tottals; submit asks for confirmation, then SubmitBidAPI sends bidlist as a JSON
 * array with the running total. A ten-minute inactivity timer, restarted on every interaction,
 * marks the session expired and forces a passcode check.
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
 * Implements both dialog listener interfaces so the date picker and type dialog report their
 * choices back through onDialogAction and onOkClick.
 */
public class DoublePattiActivity extends AppCompatActivity implements DateListDialogDetails.DateListDialogListener, TypeDialogDetails.TypeDialogListener {
    /**
     * Sent as the game-type argument of both lookup calls and as lottery_type in every submitted
     * bid object.
     */
    public static final String GAME_TYPE ="Double_patti";
    BidAdapter adapter;
    Button addbtn;
    APIInterface apiInterface;
    private TextView bid;
    private TextView bidDate;
    private TextView bidType;
    Button btn_submit;
    String checkedTime, lottyname;
    /**
     * Kept in a field so startSession and onDestroy can cancel the running timer before replacing
     * or abandoning it.
     */
    private CountDownTimer countdown;
    List<Datelist> datelist;
    SearchableSpinner digitspin;
    TextInputEditText inputtxt;
    /**
     * Set by the timer's onFinish and never reset in this class, so once true every later user
     * interaction shows the expiry popup.
     */
    boolean isExpired;
    LinearLayout llayout_bidlist;
    /**
     * Open or close draw id chosen in onDialogAction(Tbean, int); the add button treats the empty
     * string as no type chosen.
     */
    String lottery_id;
    HomeDataOutputModel.Liveresult mData;
    private TextView point;
    ProgressDialog progressDialog;
    private RadioButton rbClose;
    private RadioButton rbOpen;
    RecyclerView recyclerView;
    LinearLayout resultlayout;
    private RadioGroup rgState;
    SessionManager sessionManager;
    /**
     * Open and close ids for the current date from typeListAPI; the radio listener writes the
     * chosen side into it before passing it on.
     */
    Tbean tbean;
    TextView tbltxt;
    Toolbar toolbar;
    String userId, walletbalance;
    private Date userList;

    /**
     * Shows a dialog that cannot be dismissed by back or outside taps; its only exit is the
     * button, which opens PasscodeActivity with flag verify and finishes this screen, dropping any
     * unsubmitted bids.
     */
    public void popupShow() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.session_expire_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button btnclose = dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
        // The dialog is 85 percent of the display width, for example 918 pixels on a
        // 1080-pixel-wide screen; the int cast drops any fraction.
        lp.width = (int) (display.getWidth() * 0.85);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from ticking and setting isExpired after the activity is
        // gone.
        if (this.countdown != null) {
            this.countdown.cancel();
            this.countdown = null;
        }
    }

    /**
     * Every touch or key press restarts the ten-minute window, but the expiry check runs first, so
     * an expired session is still reported even though the timer is then renewed.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        if (this.isExpired) {
            popupShow();
        }
        startSession();
    }

    private void startSession() {
        // Cancels any running timer before creating a new one, so only one countdown is alive at a
        // time.
        if (this.countdown != null) {
            this.countdown.cancel();
            this.countdown = null;
        }
        // 600000 ms is ten minutes with a tick every 1000 ms; ticks only log the remaining
        // seconds, and onFinish only sets the flag, so nothing is shown until the next
        // interaction.
        this.countdown = new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.w("session Time", "Remain : " + (millisUntilFinished / 1000) + " Seconds");
            }

            public void onFinish() {
                isExpired = true;
            }
        }.start();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_patti);
        // Order matters here: initToolbar binds digitspin and the other views used below, and
        // progressDialog and apiInterface must exist before initDateType because it starts
        // DateListAPI at once.
        startSession();
        initToolbar();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading....");
        this.apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        initDateType();

        digitspin.setTitle("Double patti");
        // Adapter over the Doublepatti string array; both overrides centre the text, using 18 sp
        // in the closed spinner and 20 sp in the drop-down list.
        ArrayAdapter<String> digiadapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Doublepatti)) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setWidth(20);
                ((TextView) v).setTextSize(18.0f);
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(20.0f);
                ((TextView) v).setWidth(20);
                return v;
            }
        };
        digitspin.setAdapter(digiadapter);

        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure: connectivity, date,
                // draw type, empty points, then points below 5.
                if (Config.hasInternet(getApplicationContext())) {
                    if (selectedDate.equalsIgnoreCase("")) {
                        Config.toasty(DoublePattiActivity.this, "Please Select Date!  | कृपया तारीख का चयन करें");
                    } else if (lottery_id.equalsIgnoreCase("")) {
                        Config.toasty(DoublePattiActivity.this, "Please Select Lottery Type! | कृपया लॉटरी प्रकार का चयन करें!");
                    }else if (inputtxt.getText().toString().equals("")) {
                        Config.toasty(DoublePattiActivity.this, "Please Select Points! | कृपया अंक चुनें!");
                    } else if (Integer.parseInt(inputtxt.getText().toString()) < 5) {
                        Config.toasty(DoublePattiActivity.this, "Minimum Biding amount is | 5 न्यूनतम बोली राशि 5 है ");
                    }else {
                        Biding_Model biding = new Biding_Model();
                        // The id is a random value from 0 to 100 inclusive.
                        biding.setId(String.valueOf(new Random().nextInt(101)));
                        biding.setDigits(digitspin.getSelectedItem().toString());
                        biding.setDates(selectedDate);
                        biding.setType(lottery_id);
                        biding.setTypeName(selectedType);
                        biding.setPoints(inputtxt.getText().toString());
                        // total is a running sum: with bids of 10 and 25 it reads 35, and tottals
                        // receives that value with the new list size.
                        total = total + Integer.parseInt(biding.getPoints());
                        bidlist.add(biding);
                        // Only the points field is cleared, so the date, type and digit selections
                        // carry over and several bids can share them.
                        inputtxt.setText("");
                        if (view != null) {
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        tottals(total, bidlist.size());
                        // The list, totals and submit button appear once at least one bid exists;
                        // tottals hides them again when the size drops to zero.
                        if (bidlist.size() > 0) {
                            llayout_bidlist.setVisibility(View.VISIBLE);
                            resultlayout.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Config.toasty(DoublePattiActivity.this, "Check your network connection.");
                }
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.i("Bidsize", "" + bidlist.size());
                // An empty list shows the add-bid message instead of the confirmation dialog.
                if (bidlist.size() > 0) {
                    if (Config.hasInternet(getApplicationContext())) {
                        new SweetAlertDialog(DoublePattiActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("Alert!").setContentText("Are you sure want to submit?").setCancelText("Cancel").setConfirmText("Yes").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The progress dialog is made non-cancellable before the request
                                // so it stays up until a SubmitBidAPI callback dismisses it.
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                SubmitBidAPI();
                                sweetAlertDialog.cancel();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                    } else {
                        Config.toasty(DoublePattiActivity.this, "Check your network connection.");
                    }
                } else {
                    Config.toasty(DoublePattiActivity.this, "Please Add Bid !!!");
                }
            }
        });
    }

    /**
     * Besides the toolbar, binds the bid-entry views and reads the user's id and wallet balance
     * from SessionManager; userId later goes into the submit request and into each bid object.
     */
    void initToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle( "Double patti");
        TextView title = findViewById(R.id.title);
        // initDateType later replaces this title with one prefixed by the lottery name.
        title.setText("Double Patti");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.digitspin = (SearchableSpinner) findViewById(R.id.digit);
        this.tbltxt = (TextView) findViewById(R.id.tabletxt);
        this.digitspin = (SearchableSpinner) findViewById(R.id.digit);
        this.tbltxt = (TextView) findViewById(R.id.tabletxt);
        this.inputtxt = (TextInputEditText) findViewById(R.id.pointtxt);
        this.sessionManager = new SessionManager(this);
        HashMap<String, String> userdetailes = this.sessionManager.getUserDetails();
        this.userId = userdetailes.get("id");
        this.walletbalance = userdetailes.get("walletbalance");
        this.addbtn = (Button) findViewById(R.id.addbtn);
        this.btn_submit = (Button) findViewById(R.id.submit);
        this.bid = (TextView) findViewById(R.id.bids);
        this.point = (TextView) findViewById(R.id.point);
        this.recyclerView = (RecyclerView) findViewById(R.id.datarecycler);
        this.recyclerView.setHasFixedSize(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.llayout_bidlist = (LinearLayout) findViewById(R.id.llayout_bidlist);
        this.resultlayout = (LinearLayout) findViewById(R.id.resultlayout);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requires the intent extra data to hold a HomeDataOutputModel.Liveresult; mData supplies the
     * lottery name and the open and close ids used in every request.
     */
    private void initDateType() {
        mData = (HomeDataOutputModel.Liveresult) getIntent().getSerializableExtra("data");
        bidType = findViewById(R.id.bidType);
        bidDate = findViewById(R.id.bidDate);
        rbOpen = findViewById(R.id.rbOpen);
        rgState = findViewById(R.id.radioGroup);
        // The open/close choice stays hidden until typeListAPI has returned draw ids for a date.
        rgState.setVisibility(View.GONE);
        rbClose = findViewById(R.id.rbClosed);
        TextView title = findViewById(R.id.title);
        title.setText(mData.getLotteryName() +" - "+"Double Patti");
        title.setSelected(true);
        // A checked button records open or close in tbean and reuses onDialogAction(Tbean, int) to
        // set the label, lottery_id and selectedType.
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
                onDialogAction(tbean,0);
            }
        });

        bidDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openDateDialog();
            }
        });
        // The type label does nothing when tapped; the type is chosen through the radio group
        // instead.
        bidType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        DateListAPI();

    }

    /**
     * First of two chained requests: fetches the dates for this lottery and game type, then calls
     * typeListAPI for the preselected date.
     */
    public void DateListAPI() {
        progressDialog.show();
        Call<DateOutputModel> dateCall = apiInterface.getLotteryByGameTime(mData.getLotteryId(), mData.getCloselotteryId(), GAME_TYPE);

        dateCall.enqueue(new Callback<DateOutputModel>() {
            public void onResponse(Call<DateOutputModel> call, Response<DateOutputModel> response) {
                // A response without a body is routed to onFailure with the HTTP code, so the
                // progress dialog is still dismissed.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }

                progressDialog.dismiss();
                DateOutputModel body = response.body();
                // Only status 1 continues; any other status leaves datelist unset and makes no
                // type request.
                if (body.getStatus() == 1) {
                    Log.e("text", "" + body);
                    datelist = body.getDatelist();

                    // Preselect the first date, if any
                    for (int i = 0;; i++) {
                        // Only index 0 is ever used: an empty list breaks out at once with nothing
                        // selected, and otherwise the first date is marked selected and shown, and
                        // any earlier type choice is cleared.
                        if (i < datelist.size()) {
                            if (i != 0) {
                                continue;
                            } else {
                                selectedDate = datelist.get(i).getDate();
                                datelist.get(i).setSelected(true);
                                bidDate.setText(selectedDate);
                                lottery_id = "";
                                bidType.setText("SELECT TYPE");
                                break;
                            }
                        }
                        break;
                    }

                    // Runs even when no date was preselected, in which case selectedDate keeps its
                    // previous value, which is the empty string at first.
                    typeListAPI();

                }
            }

            public void onFailure(Call<DateOutputModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Fetches the open and close draw ids for selectedDate; it is called after the date list loads
     * and after each date change from the dialog.
     */
    public void typeListAPI() {
        progressDialog.show();
        Call<TypeOutputModel> typeCall = apiInterface.getLotteryByDate(mData.getLotteryId(), mData.getCloselotteryId(), GAME_TYPE, selectedDate);

        typeCall.enqueue(new Callback<TypeOutputModel>() {

            public void onResponse(Call<TypeOutputModel> call, Response<TypeOutputModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                TypeOutputModel body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                if (body.getStatus() == 1) {
                    tbean = body.getTbean();
                    tbean = body.getTbean();
                    rgState.setVisibility(View.VISIBLE);
                    rbOpen.setVisibility(View.VISIBLE);
                    rbClose.setVisibility(View.VISIBLE);
                    rgState.setVisibility(View.VISIBLE);
                    // The type label is hidden while the radio choices are shown and reappears
                    // only when neither side is available.
                    bidType.setVisibility(View.GONE);
                    // Both buttons are unchecked so the user must choose again for the new date.
                    rgState.clearCheck();
                    // An empty id means that side of the draw cannot take bids for this date, so
                    // its button is removed.
                    if (tbean.getOpenlotteryId().equalsIgnoreCase("")) {
                        rbOpen.setVisibility(View.GONE);
                    }
                    if (tbean.getCloselotteryId().equalsIgnoreCase("")) {
                        rbClose.setVisibility(View.GONE);
                    }
                    // Example: if both ids are empty, both buttons are gone, so the group is
                    // hidden and the label shows the betting-time-over message instead.
                    if (rbClose.getVisibility() == View.GONE && rbOpen.getVisibility() == View.GONE){
                        rgState.setVisibility(View.GONE);
                        bidType.setVisibility(View.VISIBLE);
                        bidType.setText("Today's betting time is over\nआज का सट्टेबाजी का समय समाप्त हो गया है.");
                    }
                } else {
                    // On a status other than 1 the radio group keeps whatever state it already had
                    // and the server message is shown.
                    Config.toastyerror(DoublePattiActivity.this, message);
                }
            }

            public void onFailure(Call<TypeOutputModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Removes any earlier fragment tagged dialogD in the same transaction so only one date dialog
     * is shown, and hands it the current datelist so it can flag the user's pick.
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
     * Same pattern as openDateDialog under the tag dialogT, passing the draw ids and the lottery
     * name to TypeDialogDetails.
     */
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

    /**
     * Date dialog callback: takes the first entry flagged selected and resets the type choice,
     * then reloads the draw ids; if no entry is flagged, the old date stays but typeListAPI still
     * runs.
     */
    public void onDialogAction(List<Datelist> datelists, int flag) {
        this.datelist = datelists;
        int i = 0;
        while (i < this.datelist.size()) {
            if (this.datelist.get(i).isSelected()) {
                selectedDate = this.datelist.get(i).getDate();
                this.bidDate.setText(this.selectedDate);
                selectedType = "";
                this.lottery_id = "";
                this.bidType.setText("Select Type");
                break;
            } else {
                i++;
            }
        }
        typeListAPI();
    }

    /**
     * Any selected type other than open (case ignored) is treated as close and takes the close
     * draw id.
     */
    public void onDialogAction(Tbean bean, int flag) {
        this.tbean = bean;
        if (this.tbean.getSelectedType().equalsIgnoreCase("open")) {
           bidType.setText(mData.getLotteryName() +" Open");
            lottery_id = tbean.getOpenlotteryId();
            selectedType = "Open";
        } else {
            bidType.setText(mData.getLotteryName() +" Close");
            lottery_id = tbean.getCloselotteryId();
            selectedType = "Close";
        }
    }
    /**
     * Updates both labels, stores total back into the field and builds a fresh BidAdapter over
     * bidlist on every call; a size of 0 also hides the list, the totals and the submit button.
     */
    public void tottals(int total, int size) {
        this.bid.setText(getResources().getString(R.string.bids) + " " + size);
        this.point.setText(getResources().getString(R.string.pnt) + " " + total);
        this.total = total;
        this.adapter = new BidAdapter(this, this.bidlist, total);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        if (size == 0) {
            this.llayout_bidlist.setVisibility(View.GONE);
            this.resultlayout.setVisibility(View.GONE);
            this.btn_submit.setVisibility(View.GONE);
        }
    }


    /**
     * Disables submit for the whole request so a second tap cannot send the list again; it is
     * turned back on only after a rejected status or a failed call.
     */
    public synchronized void SubmitBidAPI() {
        this.btn_submit.setEnabled(false);
        // The request carries the user id, the running total as text and the bid list as a JSON
        // array string.
        Call<AddBid> bidCall = this.apiInterface.doaddBid(this.userId, String.valueOf(this.total), getObj().toString());
        Log.e("object", getObj().toString());
        bidCall.enqueue(new Callback<AddBid>() {
            public void onResponse(Call<AddBid> call, Response<AddBid> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                AddBid body = response.body();
                Log.e("text", "" + body.getUpdatedBalance());
                progressDialog.dismiss();
                // Status is compared here as the string 1, unlike the integer status of the two
                // lookup responses.
                if (body.getStatus().equals("1")) {
                    // On success the list and totals are cleared and the balance returned by the
                    // server is stored in the session.
                    bidlist.clear();
                    tottals(0, 0);
                    sessionManager.setWalletBalance(body.getUpdatedBalance());
                    llayout_bidlist.setVisibility(View.GONE);
                    resultlayout.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(DoublePattiActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog.setTitleText("Good Luck!").setContentText("Your Bid is Successfully Submitted!").setCustomImage(R.drawable.custom_img).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            finish();
                        }
                    });
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    // The success dialog closes itself after 3000 ms and finishes the activity, so
                    // the user leaves this screen whether or not they press the button.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            alertDialog.dismissWithAnimation();
                            finish();
                        }
                    }, 3000);
                    return;
                }
                btn_submit.setEnabled(true);
                Config.toastyerror(DoublePattiActivity.this, body.getMessage());
            }

            // The confirm handler showed the progress dialog before calling SubmitBidAPI, so every
            // outcome path here dismisses it.
            public void onFailure(Call<AddBid> call, Throwable t) {
                progressDialog.dismiss();
                btn_submit.setEnabled(true);
                call.cancel();
            }
        });
    }

    /**
     * Builds one JSON object per bid holding the date, draw id, user id, game type, digit and
     * points; an exception from put is printed and the partly filled array is returned.
     */
    private JSONArray getObj() {
        JSONArray list = null;
        try {
            if (this.bidlist.size() >= 0) {
                list = new JSONArray();
                for (Biding_Model itemModel : this.bidlist) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("selectdate", itemModel.getDates());
                    // This key carries the draw id stored through setType, not the display name
                    // kept in typeName.
                    jsonObject.put("lottery_name", itemModel.getType());
                    jsonObject.put("userid", this.userId);
                    jsonObject.put("lottery_type", GAME_TYPE);
                    jsonObject.put("digit", itemModel.getDigits());
                    jsonObject.put("point", itemModel.getPoints());
                    list.put(jsonObject);
                }
            } else {
                Config.toasty(this, "Select Any Bid First !!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Empty until a date is chosen; the add button treats the empty string as no date selected.
     */
    private String selectedDate="";
    private List<LotteryList> typelist = new ArrayList<>();
    private List<String> typenamelist = new ArrayList<>();
    private List<String> typeidlist = new ArrayList<>();
    /**
     * Bids added but not yet submitted; the list is cleared only after a successful submission.
     */
    List<Biding_Model> bidlist = new ArrayList<>();
    /**
     * Running sum of the points in bidlist, sent as the bid total in SubmitBidAPI.
     */
    Integer total = 0;
    private String selectedType = "";

    /**
     * Dialog listener callback that reopens the date picker.
     */
    @Override
    public void onOkClick() {
        openDateDialog();
    }
}
