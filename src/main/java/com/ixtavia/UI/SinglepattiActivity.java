/*
 * Lets the user build a list of single-patti bids for one lottery and send them all in one
 * request. On create it reads the lottery passed in the intent, fetches the bidding dates,
 * preselects the first one, then fetches the open and close lottery ids for that date. Picking a
 * date in the dialog or an open/close radio button goes through the two onDialogAction callbacks,
 * which set selectedDate, lottery_id and selectedType. The add button checks the inputs, appends a
 * Biding_Model to bidlist and keeps total in step, while tottals redraws the counters and the
 * list. The submit button asks for confirmation, turns bidlist into JSON with getObj and posts it;
 * a ten-minute timer, restarted on every user interaction, marks the session expired so the next
 * interaction shows a re-login popup.
 */
package com.ixtavia.UI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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

public class SinglepattiActivity extends AppCompatActivity implements DateListDialogDetails.DateListDialogListener, TypeDialogDetails.TypeDialogListener {
    /**
     * Passed to both lookup calls and written as lottery_type into every bid that getObj builds.
     */
    public static final String GAME_TYPE = "Single_patti";

    BidAdapter adapter;
    Button addbtn;
    APIInterface apiInterface;
    private TextView bid;
    private TextView point;
    Button btn_submit;
    String checkedTime;
    SearchableSpinner digitspin;
    TextView tbltxt;
    TextInputEditText inputtxt;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    SessionManager sessionManager;
    String userId;
    String walletbalance;
    LinearLayout resultlayout;
    LinearLayout llayout_bidlist;
    String lottyname;
    String lottery_id;
    private TextView bidType;
    private TextView bidDate;
    List<Datelist> datelist;
    private Date userList;
    /**
     * An empty string means no date is chosen yet, and the add button refuses to add a bid in that
     * state.
     */
    private String selectedDate = "";
    private List<LotteryList> typelist = new ArrayList<>();
    private List<String> typenamelist = new ArrayList<>();
    private List<String> typeidlist = new ArrayList<>();
    List<Biding_Model> bidlist = new ArrayList<>();
    /**
     * Running sum of the points of all bids in bidlist. The add handler increases it, tottals
     * overwrites it, and SubmitBidAPI sends it as the order total.
     */
    Integer total = 0;
    /**
     * Set only by the timer's onFinish and never cleared here, so after expiry every later
     * interaction shows the popup.
     */
    boolean isExpired;
    HomeDataOutputModel.Liveresult mData;
    String selectedType = "";
    /**
     * Holds the open and close lottery ids for the selected date. Each successful type-list
     * response replaces it, and the radio listener writes the chosen side into it before passing
     * it to onDialogAction.
     */
    Tbean tbean;

    private RadioGroup rgState;
    private RadioButton rbOpen;
    private RadioButton rbClose;

    /**
     * At most one timer is kept live, because startSession cancels the previous one before it
     * creates another.
     */
    private CountDownTimer countdown;


    /**
     * Shows a dialog that cannot be cancelled or closed by an outside tap, so its close button is
     * the only way out. That button opens PasscodeActivity with flag "verify" and finishes this
     * screen.
     */
    public void popupShow() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.session_expire_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button btnclose = dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent login = new Intent(getBaseContext(), PasscodeActivity.class);
                login.putExtra("flag", "verify");
                startActivity(login);
                finish();
            }
        });
        Window window = dialog.getWindow();
        window.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog takes 85% of the display width; for example, a 1080-pixel-wide display gives
        // (int)(1080 * 0.85) = 918 pixels.
        p.width = (int) (d.getWidth() * 0.85);
        window.setAttributes(p);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops the timer from calling onFinish after the activity has gone away.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The expiry check runs before the timer restarts, so an interaction that arrives after
        // the ten minutes have run out still shows the popup.
        if (isExpired) {
            popupShow();
        }

        startSession();
    }

    private void startSession() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }

        // 10 * 60 * 1000 = 600000 ms, which is ten minutes of inactivity with a tick each second.
        // The ticks only log the remaining seconds.
        countdown = new CountDownTimer(10 * 60 * 1000, 1000) {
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
        // The layout must be set before initToolbar looks up views. progressDialog and
        // apiInterface must exist before initDateType, because it calls DateListAPI, which shows
        // the dialog and uses the interface.
        this.setContentView(R.layout.activity_singlepatti);
        startSession();
        initToolbar();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading....");
        this.apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        initDateType();
        this.digitspin.setTitle("Single patti");
        // The adapter lists the entries of R.array.Singlepatti, centred and enlarged. The selected
        // entry becomes the digits of each added bid.
        ArrayAdapter<String> digiadapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, this.getResources().getStringArray(R.array.Singlepatti)) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setWidth(20);
                ((TextView) v).setTextSize(18.0f);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(20.0f);
                ((TextView) v).setWidth(20);
                return v;
            }
        };
        this.digitspin.setAdapter(digiadapter);
        // The add handler checks, in order: network, date chosen, lottery type chosen, points
        // entered, and points of at least 5. For example, "4" is rejected and "5" is accepted.
        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Config.hasInternet(getApplicationContext())) {
                    if (selectedDate.equalsIgnoreCase("")) {
                        Config.toasty(SinglepattiActivity.this, "Please Select Date! | कृपया तारीख का चयन करें!");
                        // The date and type checks return early; the points checks end the else-if
                        // chain without a return.
                        return;
                    } else if (lottery_id.equalsIgnoreCase("")) {
                        Config.toasty(SinglepattiActivity.this, "Please select Lottery Type! | कृपया लॉटरी प्रकार का चयन करें!");
                        return;
                    } else if (inputtxt.getText().toString().equals("")) {
                        Config.toasty(SinglepattiActivity.this, "Please Select Points!   |  कृपया अंक दर्ज करें!");
                    } else if (Integer.parseInt(inputtxt.getText().toString()) < 5) {
                        Config.toasty(SinglepattiActivity.this, "Minimum Biding amount is 5   न्यूनतम बोली राशि 5 है");
                    } else {
                        Biding_Model biding_model = new Biding_Model();
                        // nextInt(101) gives an id from 0 to 100 inclusive. getObj does not send
                        // it.
                        biding_model.setId(String.valueOf(new Random().nextInt(101)));
                        biding_model.setDigits(digitspin.getSelectedItem().toString());
                        biding_model.setDates(selectedDate);
                        biding_model.setType(lottery_id);
                        biding_model.setTypeName(selectedType);
                        biding_model.setPoints(inputtxt.getText().toString());
                        // The total is updated at the moment each bid is added; for example, bids
                        // of 10 and 25 points give a total of 35.
                        total = total + Integer.valueOf(biding_model.getPoints());
                        bidlist.add(biding_model);
                        inputtxt.setText("");
                        if (view != null) {
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // tottals rebuilds the adapter over bidlist, so the new bid appears in the
                        // list and the counters update.
                        tottals(total, bidlist.size());
                        if (bidlist.size() > 0) {
                            // The list, totals and submit panels appear once at least one bid
                            // exists.
                            llayout_bidlist.setVisibility(View.VISIBLE);
                            resultlayout.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Config.toasty(SinglepattiActivity.this, "Check your network connection.  | अपना नेटवर्क कनेक्शन जांचें।");
                }
            }
        });
        // Submitting requires at least one bid and a network connection before the confirmation
        // dialog appears.
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.i("Bidsize", "" + bidlist.size());
                if (bidlist.size() > 0) {
                    if (Config.hasInternet(getApplicationContext())) {
                        // The bids are submitted only after the user confirms.
                        new SweetAlertDialog(SinglepattiActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert!")
                                .setContentText("Are you sure want to submit?")
                                .setCancelText("Cancel")
                                .setConfirmText("Yes")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The progress dialog is made non-cancellable so the user
                                        // cannot dismiss it while the request runs. SubmitBidAPI's
                                        // callbacks dismiss it.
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
                        Config.toasty(SinglepattiActivity.this, "Check your network connection.  | अपना नेटवर्क कनेक्शन जांचें।");
                    }
                } else {
                    Config.toasty(SinglepattiActivity.this, "Please Add Bid !!! | \u0915\u0943\u092a\u092f\u093e \u092c\u094b\u0932\u0940 \u091c\u094b\u0921\u093c\u0947\u0902 !!!");
                }
            }
        });
    }

    private void initDateType() {
        // mData comes from the intent extra "data". The title and both lookup calls depend on it.
        mData = (HomeDataOutputModel.Liveresult) getIntent().getSerializableExtra("data");
        bidType = findViewById(R.id.bidType);
        bidDate = findViewById(R.id.bidDate);
        rbOpen = findViewById(R.id.rbOpen);
        rgState = findViewById(R.id.radioGroup);
        // The open/close choice stays hidden until typeListAPI reports which sides are available.
        rgState.setVisibility(View.GONE);
        rbClose = findViewById(R.id.rbClosed);
        TextView title = findViewById(R.id.title);
        title.setText(mData.getLotteryName() + " - Single Patti");
        title.setSelected(true);
        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (!rbOpen.isChecked() && !rbClose.isChecked()) return; // unchecked by a type reload: no choice made
                // The checked button id is mapped to "open" or "close" on tbean. The result then
                // goes through onDialogAction(Tbean) as if it came from the type dialog, which
                // sets lottery_id.
                if (i == R.id.rbClosed) {
                    tbean.setSelectedType("close");
                }
                if (i == R.id.rbOpen) {
                    tbean.setSelectedType("open");
                }
                onDialogAction(tbean, 0);
            }
        });

        // Tapping the date label opens the date-picking dialog, which reports back through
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

        // Starts the load chain: dates first, then the types for the selected date.
        DateListAPI();
    }

    public void DateListAPI() {
        progressDialog.show();
        // The request sends the open and close lottery ids from mData along with GAME_TYPE.
        Call<DateOutputModel> call2 = apiInterface.getLotteryByGameTime(mData.getLotteryId(), mData.getCloselotteryId(), GAME_TYPE);
        call2.enqueue(new Callback<DateOutputModel>() {
                          @Override
                          public void onResponse(Call<DateOutputModel> call, Response<DateOutputModel> response) {
                              progressDialog.dismiss();
                              DateOutputModel body = response.body();
                              if (body != null) {
                                  if (body.getStatus() == 1) {
                                      Log.e("text", "" + body);
                                      datelist = body.getDatelist();
                                      // the first date is selected by default
                                      for (int i = 0; i < datelist.size(); i++) {
                                          if (i == 0) {
                                              selectedDate = datelist.get(i).getDate();
                                              datelist.get(i).setSelected(true);

                                              bidDate.setText(selectedDate);
                                              // Clearing lottery_id makes the add button demand a
                                              // fresh open/close choice. typeListAPI then runs
                                              // with the selectedDate set here.
                                              lottery_id = "";
                                              bidType.setText("SELECT TYPE");
                                              break;
                                          }
                                      }
                                      // typeListAPI is reached only when the status is 1. With an
                                      // empty datelist the loop does nothing, so it runs with
                                      // selectedDate still "".
                                      typeListAPI();
                                  }
                              } else {
                                  Config.toastyerror(SinglepattiActivity.this, "No Response From Server....Contact Admin");
                              }
                          }

                          @Override
                          public void onFailure(Call<DateOutputModel> call, Throwable t) {
                              // A failure only dismisses the progress dialog, so the date label
                              // and type choice stay unset.
                              progressDialog.dismiss();
                              call.cancel();
                          }
                      }
        );
    }

    /**
     * Any earlier fragment tagged "dialogD" is removed in the same transaction, so only one date
     * dialog exists at a time. The current datelist and this activity, as listener, go to the
     * dialog.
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
     * Works the same way as openDateDialog but uses the tag "dialogT". The dialog receives the
     * current tbean and the lottery name.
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

    /**
     * Callback from the date dialog. It takes the first entry flagged selected and clears
     * selectedType and lottery_id, because the open and close ids depend on the date. If no entry
     * is flagged, the previous date is kept; typeListAPI reloads in every case.
     */
    @Override
    public void onDialogAction(List<Datelist> datelist, int pos) {
        this.datelist = datelist;
        for (int i = 0; i < this.datelist.size(); i++) {
            if (this.datelist.get(i).isSelected()) {
                selectedDate = this.datelist.get(i).getDate();
                bidDate.setText(selectedDate);
                selectedType = "";
                lottery_id = "";
                bidType.setText("Select Type");

                break;
            }
        }
        typeListAPI();
    }

    /**
     * Callback from the type choice. "open" in any letter case picks the open id, and any other
     * value falls through to the close id. For example, "close" sets lottery_id to
     * getCloselotteryId() and selectedType to "Close".
     */
    @Override
    public void onDialogAction(Tbean bean, int pos) {
        tbean = bean;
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

    public void typeListAPI() {
        progressDialog.show();
        // The request sends selectedDate, so the open and close ids it returns belong to that
        // date.
        Call<TypeOutputModel> call = apiInterface.getLotteryByDate(mData.getLotteryId(), mData.getCloselotteryId(), GAME_TYPE, selectedDate);
        call.enqueue(new Callback<TypeOutputModel>() {
            @Override
            public void onResponse(@NonNull Call<TypeOutputModel> call, @NonNull Response<TypeOutputModel> response) {
                // A missing body is routed to onFailure, which dismisses the progress dialog.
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
                    // While the radio group is shown, the bidType label is hidden; it reappears
                    // only for the closed-betting message below.
                    bidType.setVisibility(View.GONE);
                    // clearCheck drops the open/close choice made for the previous date. It fires
                    // the change listener, whose guard ignores the unchecked state.
                    rgState.clearCheck();
                    // An empty id means that side is not open for betting on this date, so its
                    // button is hidden. When both are hidden, the group is replaced by the
                    // betting-over message.
                    if (tbean.getOpenlotteryId().equalsIgnoreCase("")) {
                        rbOpen.setVisibility(View.GONE);
                    }
                    if (tbean.getCloselotteryId().equalsIgnoreCase("")) {
                        rbClose.setVisibility(View.GONE);
                    }
                    if ((rbClose.getVisibility() == View.GONE) && (rbOpen.getVisibility() == View.GONE)) {
                        rgState.setVisibility(View.GONE);
                        bidType.setVisibility(View.VISIBLE);
                        bidType.setText("Today's betting time is over\nआज का सट्टेबाजी का समय समाप्त हो गया है.");
                    }
                } else {
                    // On any status other than 1, the server message is shown and the radio group
                    // keeps its previous visibility.
                    Config.toastyerror(SinglepattiActivity.this, message);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TypeOutputModel> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Writes the "bids" and "points" labels and stores total. It builds a new BidAdapter over
     * bidlist on every call, and when size is 0 it hides the list, totals and submit panels;
     * SubmitBidAPI calls it with (0, 0) to reset.
     */
    public void tottals(int total, int size) {
        @SuppressLint({"SetTextI18n"}) String str = getResources().getString(R.string.bids) + " " + size;
        bid.setText(str);
        @SuppressLint({"SetTextI18n"}) String str1 = getResources().getString(R.string.pnt) + " " + total;
        point.setText(str1);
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
     * Binds every view that onCreate and the handlers use, including digitspin, which the spinner
     * adapter needs. It also reads the user id and wallet balance from the session.
     */
    void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Single patti");
        TextView title = findViewById(R.id.title);
        title.setText("Single Patti");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        digitspin = findViewById(R.id.digit);
        tbltxt = findViewById(R.id.tabletxt);
        digitspin = findViewById(R.id.digit);
        tbltxt = findViewById(R.id.tabletxt);
        inputtxt = findViewById(R.id.pointtxt);
        sessionManager = new SessionManager(this);
        // userId goes into both the submit call and every bid object built by getObj.
        HashMap<String, String> user = sessionManager.getUserDetails();
        userId = user.get("id");
        walletbalance = user.get("walletbalance");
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
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home/up item is handled here; it closes the screen, and other items
        // go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * The submit button is disabled to block repeat taps until a response arrives. It is enabled
     * again on failure or when the status is not "1". The call sends userId, total as a string,
     * and the JSON array from getObj as a string.
     */
    public synchronized void SubmitBidAPI() {
        btn_submit.setEnabled(false);
        Call<AddBid> call = apiInterface.doaddBid(userId, String.valueOf(total), getObj().toString());
        Log.e("object", getObj().toString());
        call.enqueue(new Callback<AddBid>() {
            @Override
            public void onResponse(@NonNull Call<AddBid> call, @NonNull Response<AddBid> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                AddBid body = response.body();
                Log.e("text", "" + body.getUpdatedBalance());
                progressDialog.dismiss();
                // This endpoint's status is compared as the string "1", while the two lookup calls
                // compare an integer.
                if (body.getStatus().equals("1")) {
                    // Clearing bidlist and calling tottals(0, 0) resets total and hides the
                    // panels. The wallet balance stored in the session is replaced with the
                    // balance the server returns.
                    bidlist.clear();
                    tottals(0, 0);
                    sessionManager.setWalletBalance(body.getUpdatedBalance());
                    llayout_bidlist.setVisibility(View.GONE);
                    resultlayout.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(SinglepattiActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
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
                    // After 3000 ms, or three seconds, the success dialog closes and the screen
                    // finishes, the same as pressing its confirm button.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            alertDialog.dismissWithAnimation();
                            finish();
                        }
                    }, 3000);

                } else {
                    btn_submit.setEnabled(true);
                    Config.toastyerror(SinglepattiActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddBid> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                btn_submit.setEnabled(true);
                call.cancel();
            }
        });
    }

    /**
     * Reopens the date dialog when the listener reports its OK action.
     */
    @Override
    public void onOkClick() {
        openDateDialog();
    }

    /**
     * Builds one JSON object per bid with the keys selectdate, lottery_name, userid, lottery_type,
     * digit and point. lottery_name holds the open or close lottery id stored through setType, not
     * a name; the bid's id and type name are not included. If an exception occurs, it is printed
     * and the array built so far is returned.
     */
    private JSONArray getObj() {
        JSONArray list = null;
        try {
            if (bidlist.size() >= 0) {
                list = new JSONArray();
                for (Biding_Model bidingModel : bidlist) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("selectdate", bidingModel.getDates());
                    jsonObject.put("lottery_name", bidingModel.getType());
                    jsonObject.put("userid", userId);
                    jsonObject.put("lottery_type", GAME_TYPE);
                    jsonObject.put("digit", bidingModel.getDigits());
                    jsonObject.put("point", bidingModel.getPoints());
                    list.put(jsonObject);
                }

            } else {
                Config.toasty(SinglepattiActivity.this, "Select Any Bid First !!! | कोई भी बोली पहले चुनें !!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
