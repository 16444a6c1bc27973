/*
 * Lets a user build and submit a batch of single-digit bids for the lottery passed in the intent
 * extra "data". On create it fetches the available dates and picks the first one. It then chains a
 * type request for that date, and that response decides which of the open and close radio buttons
 * appear. The date dialog callback and the radio group set selectedDate, lottery_id and
 * selectedType, and the add button copies these into each Biding_Model in bidlist while keeping a
 * running point total. Submit asks for confirmation, then posts the user id, the total and the
 * JSON array built by getObj. A ten-minute timer, restarted on every user interaction, decides
 * when the session-expired popup appears.
 */
package com.ixtavia.UI;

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
 * Both dialog listener interfaces are implemented here, so the two onDialogAction overloads differ
 * only by parameter type: a List<Datelist> comes back from the date dialog, and a Tbean comes from
 * the type dialog or the radio group listener.
 */
public class Singleactivity extends AppCompatActivity implements DateListDialogDetails.DateListDialogListener ,TypeDialogDetails.TypeDialogListener{


    Toolbar toolbar;
    /**
     * Read from the launching intent in initDateType; its lottery name and both lottery ids feed
     * the title and every API call, so a missing extra makes the first getLotteryName call throw.
     */
    HomeDataOutputModel.Liveresult mData;
    /**
     * Holds "Open" or "Close" once a side is chosen and is cleared by a date change; each added
     * bid stores it as its type name.
     */
    private String selectedType = "";
    private CountDownTimer countdown;
    /**
     * Set true only by the timer's onFinish; onUserInteraction checks it before restarting the
     * timer.
     */
    boolean isExpired;
    ProgressDialog progressDialog;
    APIInterface apiInterface;
    private RadioGroup rgState;
    private RadioButton rbOpen, rbClose;
    Button btn_submit;
    Button addbtn;
    /**
     * Holds the open and close lottery ids for the selected date and is replaced by each
     * typeListAPI response; the radio listener writes the chosen side into it before handing it to
     * onDialogAction.
     */
    Tbean tbean;
    SessionManager sessionManager;
    RecyclerView recyclerView;
    BidAdapter adapter;
    private TextView bidType, bidDate,point,bid;
    private DateListDialogDetails dialogDateFragment;
    private TypeDialogDetails dialogTypeFragment;
    List<Datelist> datelist;
    private String selectedDate = "";
    private List<LotteryList> typelist = new ArrayList<>();
    private List<String> typenamelist = new ArrayList<>();
    private List<String> typeidlist = new ArrayList<>();
    private Date userList;
    String lottyname;
    LinearLayout resultlayout;
    /**
     * An empty string means no type is chosen, so the add button rejects bids while it is empty;
     * every date change resets it.
     */
    String lottery_id = "";
    String checkedTime;
    TextInputEditText inputtxt;
    SearchableSpinner digitspin;
    TextView tbltxt;
    String walletbalance, userId, temp_storedate;
    /**
     * Bids added but not yet submitted; only a successful submit clears it.
     */
    List<Biding_Model> bidlist = new ArrayList<>();
    /**
     * Running sum of the points in bidlist; the add handler increases it, and tottals overwrites
     * it with its argument.
     */
    Integer total = 0;
    LinearLayout llayout_bidlist;
    public static final String GAME_TYPE = "Single";

    /**
     * Shows a dialog that cannot be dismissed by back or outside touch, so the close button is the
     * only way out; that button opens PasscodeActivity with flag "verify" and finishes this
     * screen, dropping any unsubmitted bids.
     */
    public void popupShow() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.session_expire_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button btnclose = dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getBaseContext(), PasscodeActivity.class);
                intent.putExtra("flag", "verify");
                startActivity(intent);
                finish();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参值
        // The dialog takes 85% of the display width, so a 1080-pixel-wide screen gives 918 pixels.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);     //设置生效  界面大小
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops onFinish from running against a destroyed activity.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // The flag is read before startSession runs, so the popup reflects the timer that was
        // running before this touch.
        if (isExpired) {
            popupShow();
        }
        startSession();
    }

    /**
     * Cancels any running timer before making a new one, so only one countdown exists. 10 * 60 *
     * 1000 gives 600000 ms, and each one-second tick only logs the seconds left.
     */
    private void startSession() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        countdown = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Log.w("session Time", "Remain : " + millisUntilFinished / 1000 + " Seconds");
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
        setContentView(R.layout.singlepatti);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        startSession();
        // initToolbar binds digitspin, inputtxt, the list views and the session user data, so it
        // has to run before the spinner is configured below and before any bid can be added.
        initToolbar();
        // initDateType reads mData and immediately starts DateListAPI, which needs the
        // progressDialog and apiInterface created above.
        initDateType();


        digitspin.setTitle("Single");

        // Adapter over the R.array.Single string resource, with centred text in both the closed
        // view and the dropdown rows; the selected string becomes the bid's digit.
        ArrayAdapter digiadapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Single)) {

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

        findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: network, date, type, empty points, then the minimum
                // of 5. The first failing check shows its toast and no bid is added.
                if (Config.hasInternet(getApplicationContext())) {
                    if (selectedDate.equalsIgnoreCase("")) {
                       Config.toasty(Singleactivity.this, "Please Select Date! | कृपया तारीख का चयन करें");
                   } else if (lottery_id.equalsIgnoreCase("")) {
                       Config.toasty(Singleactivity.this, "Please  Select Lottery Type! | कृपया लॉटरी प्रकार का चयन करें!");
                   } else if (inputtxt.getText().toString().equals("")) {
                       Config.toasty(Singleactivity.this, "Please Select Points! | कृपया अंक चुनें!");
                   }else if (Integer.parseInt(inputtxt.getText().toString())<5){
                       Config.toasty(Singleactivity.this, "Minimum Biding amount is 5 | न्यूनतम बोली राशि 5 है");
                   } else {
                        Biding_Model model = new Biding_Model();
                        // The id is a random number from 0 to 100 inclusive.
                        model.setId(String.valueOf(new Random().nextInt(101)));
                        model.setDigits(digitspin.getSelectedItem().toString());
                        model.setDates(selectedDate);
                        model.setType(lottery_id);
                        model.setTypeName(selectedType);
                        model.setPoints(inputtxt.getText().toString());
                        // Adds this bid's points to the running total; bids of 10 and then 25
                        // leave total at 35.
                        total = total + Integer.valueOf(model.getPoints());
                        bidlist.add(model);
                        // Only the points box is cleared, while the digit, date and type stay
                        // selected, so several digits can be added under the same date and type in
                        // a row.
                        inputtxt.setText("");
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // tottals rebuilds the list and labels. It only hides the panels when the
                        // list is empty, so this handler shows them itself, since the list holds
                        // at least one bid here.
                        tottals(total, bidlist.size());
                        if(bidlist.size()>0) {
                            llayout_bidlist.setVisibility(View.VISIBLE);
                            resultlayout.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    }

                   } else {
                       Config.toasty(Singleactivity.this, "Check your network connection. | अपना नेटवर्क कनेक्शन जांचें।");
                   }
            }
        });


        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Log.i("Bidsize",""+bidlist.size());
                // An empty list is rejected before the network check, and both checks run before
                // the confirmation dialog.
                if (bidlist.size()>0) {
                    if (Config.hasInternet(getApplicationContext())) {
                        new SweetAlertDialog(Singleactivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert!")
                                .setContentText("Are you sure want to submit?")
                                .setCancelText("Cancel")
                                .setConfirmText("Yes")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                                        // The progress dialog is made non-cancellable and shown
                                        // before the request starts; SubmitBidAPI's callbacks are
                                        // what dismiss it.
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
                        Config.toasty(Singleactivity.this, "Check your network connection. | अपना नेटवर्क कनेक्शन जांचें।");
                    }
                }else {
                    Config.toasty(Singleactivity.this, "Please Add Bid ! | कृपया बोली जोड़ें !!!");
                }
            }
        });

    }


    /**
     * Binds the date and type views and hides the radio group until a type response arrives. It
     * then sets the title from mData, wires the listeners and starts the date fetch.
     */
    private void initDateType() {

        mData = (HomeDataOutputModel.Liveresult) getIntent().getSerializableExtra("data");
        bidType = findViewById(R.id.bidType);
        bidDate = findViewById(R.id.bidDate);
        rbOpen = findViewById(R.id.rbOpen);
        rgState = findViewById(R.id.radioGroup);
        rgState.setVisibility(View.GONE);
        rbClose = findViewById(R.id.rbClosed);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(mData.getLotteryName() + " - Single");
        title.setSelected(true);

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

                // The radio choice goes through the same callback as the type dialog, so both
                // paths set lottery_id and selectedType the same way.
                onDialogAction(tbean,0);
            }

        });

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
     * Requests the dates for both lottery ids with game type "Single". On status 1 it selects the
     * first date, clears any chosen type and chains typeListAPI. If the list is empty, no date is
     * chosen and typeListAPI runs with the previous selectedDate, which is "" on first load.
     */
    public void DateListAPI() {
        progressDialog.show();
        Call<DateOutputModel> call3 = null;

        call3 = apiInterface.getLotteryByGameTime(mData.getLotteryId(),mData.getCloselotteryId(),"Single");


            call3.enqueue(new Callback<DateOutputModel>() {
                @Override
                public void onResponse(Call<DateOutputModel> call, Response<DateOutputModel> response) {
                    // A response without a body, such as a non-2xx one, goes to onFailure, which
                    // dismisses the progress dialog.
                    if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                    progressDialog.dismiss();
                    DateOutputModel body = response.body();
                    // The progress dialog was already dismissed above, so a status other than 1
                    // just ends here without a message.
                    if (body.getStatus()  == 1) {

                        Log.e("text", "" + body);
                        datelist = body.getDatelist();
                        for (int i = 0; i < datelist.size(); i++) {
                            // The loop breaks at index 0, so only the first date is marked
                            // selected and shown.
                            if (i==0) {
                                selectedDate= datelist.get(i).getDate();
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
     * Removes any dialog still tagged "dialogD" in the same transaction before showing a new one,
     * so only one date dialog exists. It passes the current datelist, which is null until
     * DateListAPI has returned.
     */
    private void openDateDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogD");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(DateListDialogDetails.class.getName());
        dialogDateFragment = new DateListDialogDetails(datelist, this);
        dialogDateFragment.show(ft, "dialogD");
    }

    /**
     * Uses the same remove-then-show pattern as the date dialog, under the tag "dialogT", and
     * passes the lottery name along with the bean.
     */
    private void openTypeDialog(Tbean tbean) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogT");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(DateListDialogDetails.class.getName());
        dialogTypeFragment = new TypeDialogDetails(tbean, this, mData.getLotteryName());
        dialogTypeFragment.show(ft, "dialogT");
    }

    /**
     * Adopts the list the date dialog returns. The first entry marked selected becomes
     * selectedDate and clears the chosen type. typeListAPI runs even when no entry is selected, in
     * which case it uses the earlier date.
     */
    @Override
    public void onDialogAction(List<Datelist> datelists,int flag) {
        datelist = datelists;
        for (int i = 0; i < datelist.size(); i++) {
            if (datelist.get(i).isSelected()) {
                selectedDate=datelist.get(i).getDate();
                bidDate.setText(selectedDate);
                lottery_id = "";
                selectedType="";
                bidType.setText("Select Type");
                break;
            }
        }
        typeListAPI();
    }

    /**
     * Any value other than "open" (case-insensitive) takes the close branch: "close" sets
     * lottery_id to the close id and selectedType to "Close".
     */
    @Override
    public void onDialogAction(Tbean bean,int flag) {

        tbean = bean;
        if (bean.getSelectedType().equalsIgnoreCase("open")) {
            bidType.setText(mData.getLotteryName()+" Open");
            lottery_id=tbean.getOpenlotteryId();
            selectedType="Open";
        } else {
            bidType.setText(mData.getLotteryName()+" Close");
            lottery_id=tbean.getCloselotteryId();
            selectedType="Close";
        }
    }

    /**
     * Reopens the date dialog and dismisses the type dialog only if one has been created.
     */
    @Override
    public void onOkClick() {
        openDateDialog();
        if (dialogTypeFragment != null)
            dialogTypeFragment.dismiss();

    }

    /**
     * Fetches the open and close ids for selectedDate. On status 1 it shows the radio group in
     * place of the type label and hides each button whose id is empty. When both are hidden it
     * restores the label with a message that betting time is over. Any other status shows the
     * server's message as an error toast.
     */
    public void typeListAPI() {

        progressDialog.show();
        Call<TypeOutputModel> call3 = null;
            call3 = apiInterface.getLotteryByDate(mData.getLotteryId(),mData.getCloselotteryId(),"Single",selectedDate);

        call3.enqueue(new Callback<TypeOutputModel>() {
            @Override
            public void onResponse(Call<TypeOutputModel> call, Response<TypeOutputModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                TypeOutputModel body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                if (body.getStatus() == 1) {
                    tbean = body.getTbean();
                    rgState.setVisibility(View.VISIBLE);

                    rbOpen.setVisibility(View.VISIBLE);
                    rbClose.setVisibility(View.VISIBLE);

                        rgState.setVisibility(View.VISIBLE);
                        bidType.setVisibility(View.GONE);
                        // Clearing the check keeps a side picked for an earlier date from carrying
                        // over to the new tbean.
                        rgState.clearCheck();

                    if (tbean.getOpenlotteryId().equalsIgnoreCase(""))
                        rbOpen.setVisibility(View.GONE);
                    if (tbean.getCloselotteryId().equalsIgnoreCase(""))
                        rbClose.setVisibility(View.GONE);

                    // Both buttons hidden means this date has neither an open nor a close lottery
                    // id.
                    if (rbClose.getVisibility() == View.GONE && rbOpen.getVisibility() == View.GONE) {
                        rgState.setVisibility(View.GONE);
                        bidType.setVisibility(View.VISIBLE);
                        bidType.setText("Today's betting time is over\nआज का सट्टेबाजी का समय समाप्त हो गया है.");
                    }

                } else {
                    Config.toastyerror(Singleactivity.this, message);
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
     * Recreates the adapter from the whole bidlist on every call instead of updating the existing
     * one, and copies the argument into this.total, so tottals(0, 0) also resets the running
     * total. It hides the list panels when size is 0 and leaves showing them to the caller.
     */
    public void tottals(int total, int size) {
        bid.setText(getResources().getString(R.string.bids) + " " + size);
        point.setText(getResources().getString(R.string.pnt) + " " + total);
        this.total = total;

        adapter = new BidAdapter(this, bidlist, total);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if(size==0) {
            llayout_bidlist.setVisibility(View.GONE);
            resultlayout.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }
    }

    /**
     * Besides the toolbar, binds the bid entry widgets, the summary labels and the list, and reads
     * the user id and wallet balance from SessionManager. The "Single" title set here is replaced
     * by initDateType with the lottery name.
     */
    void initToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Single");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Single");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        digitspin = findViewById(R.id.digit);
        tbltxt = findViewById(R.id.tabletxt);

        digitspin = findViewById(R.id.digit);
        tbltxt = findViewById(R.id.tabletxt);

        inputtxt = findViewById(R.id.pointtxt);
        sessionManager = new SessionManager(this);
        HashMap<String, String> userdetailes = sessionManager.getUserDetails();
        // userId goes into the submit request and into every bid object built by getObj.
        userId = userdetailes.get("id");
        walletbalance = userdetailes.get("walletbalance");

        addbtn = findViewById(R.id.addbtn);
        btn_submit = findViewById(R.id.submit);
        bid = findViewById(R.id.bids);
        point = findViewById(R.id.point);

        recyclerView = (RecyclerView) findViewById(R.id.datarecycler);
        recyclerView.setHasFixedSize(false);
        // The list is vertical and can change size, since rows come and go as bids are added or
        // cleared.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        llayout_bidlist = findViewById(R.id.llayout_bidlist);
        resultlayout = (LinearLayout) findViewById(R.id.resultlayout);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow just closes the screen, so unsubmitted bids are dropped.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disables the submit button for the whole request. A failure or a rejected bid re-enables it;
     * on success the screen closes. The progress dialog shown by the confirm handler is dismissed
     * in both callbacks.
     */
    public synchronized void SubmitBidAPI() {
        btn_submit.setEnabled(false);
         // Sends the user id, the running total as a string, and the serialized bid array; getObj
         // is called again on the next line only to log the same payload.
         Call<AddBid> call3 = apiInterface.doaddBid(userId, String.valueOf(total), getObj().toString());

        Log.e("object", getObj().toString());

        call3.enqueue(new Callback<AddBid>() {
            @Override
            public void onResponse(Call<AddBid> call, Response<AddBid> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                AddBid body = response.body();
                Log.e("text", "" + body.getUpdatedBalance());
                progressDialog.dismiss();
                // The add-bid status is compared as the string "1", while the date and type
                // responses use an integer status.
                if (body.getStatus().equals("1")) {
                    // Clears the pending bids and resets the total through tottals(0, 0), then
                    // stores the server's updated balance in the session.
                    bidlist.clear();
                    tottals(0, 0);
                    sessionManager.setWalletBalance(body.getUpdatedBalance());
                    llayout_bidlist.setVisibility(View.GONE);
                    resultlayout.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);

                    final SweetAlertDialog alertDialog = new SweetAlertDialog(Singleactivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog.setTitleText("Good Luck!").setContentText("Your Bid is Successfully Submitted!")
                            .setCustomImage(R.drawable.custom_img).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            finish();
                        }
                    }).setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    // Closes the screen after 3000 ms even if the user never taps the dialog;
                    // tapping confirm earlier also finishes it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismissWithAnimation();
                            finish();
                        }
                    }, 3000);

                } else {
                    btn_submit.setEnabled(true);
                    Config.toastyerror(Singleactivity.this, body.getMessage());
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

    /**
     * Turns each pending bid into an object with the keys selectdate, lottery_name, userid,
     * lottery_type, digit and point. lottery_name carries the bid's type field, which holds the
     * lottery_id chosen when the bid was added. An empty bidlist gives "[]". If an exception is
     * thrown partway through the loop, it is printed and the objects built so far are still
     * returned.
     */
    private JSONArray getObj() {

        JSONArray list = null;

        try {
            if (bidlist.size()>=0) {

                list = new JSONArray();

                for (Biding_Model itemModel : bidlist) {

                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("selectdate", itemModel.getDates());
                    jsonObject.put("lottery_name", itemModel.getType());
                    jsonObject.put("userid", userId);
                    jsonObject.put("lottery_type", "Single");
                    jsonObject.put("digit", itemModel.getDigits());
                    jsonObject.put("point", itemModel.getPoints());
                    list.put(jsonObject);
                }
            }else {
                Config.toasty(this,"Select Any Bid First !!! | पहले किसी भी बोली का चयन करें !!!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
