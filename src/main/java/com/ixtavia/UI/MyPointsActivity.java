/*
 * Shows the logged-in user's wallet: the point balance, a paged transaction history and a contact
 * number fetched from the server, plus links to the withdraw and add-points screens. onCreate
 * wires the views and starts three Retrofit requests (balance, history page 1, UPI info) that
 * share one ProgressDialog. Each response fills fields that later handlers read: adminmobile for
 * the dial and withdraw actions, points for the withdraw screen, UPIID for payments. As a
 * PaymentStatusListener, a completed UPI payment lowercases its status into transStatus and
 * reports it through walletToupup, whose reply picks the message and icon of a closing result
 * dialog.
 */
package com.ixtavia.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.ixtavia.Adapter.WalletAdp;
import com.ixtavia.Model.TransactionModel;
import com.ixtavia.Model.UPIModel;
import com.ixtavia.Model.WalletTransactionList.Wallet_TransactionList;
import com.ixtavia.Model.userPoints;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.EndlessRecyclerOnScrollListener;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import java.io.IOException;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPointsActivity extends AppCompatActivity implements PaymentStatusListener, View.OnClickListener {
    TextInputEditText amount;
    private TextView balnce;
    private TextView mobile;
    private TextView trans;
    BottomSheetDialog bottomSheetDialog;

    /**
     * Set only by a successful GetUserPoints response; the dial actions and the withdraw screen
     * read it, so before that reply arrives they get null.
     */
    String adminmobile;
    private TextView nodata;

    private RecyclerView recyclerView;
    private Button wthdrawfnd;
    Call<Wallet_TransactionList> transaaction;
    private WalletAdp adapter;
    APIInterface apiInterface;
    private boolean isLastPage = false;
    String userid;
    ProgressDialog progressDialog;
    SessionManager manager;
    private LinearLayout paymentOption;
    String src = "";
    private static final int TOTAL_PAGES = 100;

    private LinearLayoutManager linearLayoutManager;
    private boolean isLoading;
    private TextView upi;
    private TextView other;
    private LinearLayout layoutUPI;
    private LinearLayout layoutOther;
    private TextView googlePayInstall;
    private LinearLayout phonePe, paytm, amazon;
    private String transRefId = "";
    private String transId = "";
    /**
     * Until onTransactionCompleted overwrites it, this matches none of the statuses successDialog
     * checks, so it would fall to the cancelled icon.
     */
    private String transStatus = "Ds";
    /**
     * Replaced by the server's UPI ID when GetUPIDATA gets a status of 1.
     */
    private String UPIID = "demouser@okaxis";
    private LinearLayout googlePay;
    /**
     * One-based page index sent to the history API; page 1 builds a new adapter and any higher
     * page appends to it.
     */
    private int page_number = 1;
    /**
     * Whole-number part of the balance as text, passed to WithdrawActivity; empty until
     * GetUserPoints succeeds.
     */
    private String points = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        // Session Manager
        manager = new SessionManager(getApplicationContext());

        balnce = (TextView) findViewById(R.id.bal);
        trans = (TextView) findViewById(R.id.trans);
        nodata = (TextView) findViewById(R.id.nodata);
        wthdrawfnd = (Button) findViewById(R.id.wdrfnd);
        mobile = (TextView) findViewById(R.id.mobile);
        upi = (TextView) findViewById(R.id.upi);
        other = (TextView) findViewById(R.id.other);

        layoutUPI = (LinearLayout) findViewById(R.id.layoutUPI);
        layoutOther = (LinearLayout) findViewById(R.id.layoutOther);
        amount = (TextInputEditText) findViewById(R.id.amount);
        paymentOption = (LinearLayout) findViewById(R.id.paymentOption);

        googlePay = (LinearLayout) findViewById(R.id.googlePay);
        phonePe = (LinearLayout) findViewById(R.id.phonePe);
        paytm = (LinearLayout) findViewById(R.id.paytm);
        amazon = (LinearLayout) findViewById(R.id.amazonPay);
        googlePayInstall = (TextView) findViewById(R.id.depGooglePayInstall);

        // Empty listener: tapping this view does nothing.
        googlePayInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The activity's own onClick handles all four payment app rows, so each of them runs the
        // same amount check.
        googlePay.setOnClickListener(this);
        phonePe.setOnClickListener(this);
        paytm.setOnClickListener(this);
        amazon.setOnClickListener(this);


        recyclerView = (RecyclerView) findViewById(R.id.walletrecycler);

        recyclerView.setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //If user scroll down
        recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request and not lowered on failure, so a failed page is
                // skipped and the next trigger asks for the one after it.
                page_number++;
                WalletTransactionAPI();
            }
        });

        //get user id after login
        userid = manager.getUserDetails().get("id");


        //Initializing the progressdialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");

        //Init the Retrofit interface
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        /**
         * Wallet api transaction List
         */

        if (Config.hasInternet(getApplicationContext())) {

            WalletTransactionAPI();

        } else {
            Config.toasty(MyPointsActivity.this, "Check your network connection.  | अपना नेटवर्क कनेक्शन जांचें। ");
        }

        if (Config.hasInternet(getApplicationContext())) {
            // One ProgressDialog is shared by all three requests started in onCreate, and
            // whichever callback runs first dismisses it for all of them.
            progressDialog.show();
            GetUserPoints();
        } else {
            Config.toasty(MyPointsActivity.this, "Check your network connection.   | अपना नेटवर्क कनेक्शन जांचें।");
        }
        findViewById(R.id.mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + adminmobile));
                startActivity(intent);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        /*---------------------on-click-functions--------------------------*/

        wthdrawfnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // points and adminmobile are passed as they stand when tapped, so they are empty
                // or null if GetUserPoints has not yet succeeded.
                Intent intent = new Intent(MyPointsActivity.this, WithdrawActivity.class);
                intent.putExtra("mobile", adminmobile);
                intent.putExtra("points", points);
                startActivity(intent);
            }
        });

        findViewById(R.id.rqstfund).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AddPointsActivity.class);
                startActivity(intent);
            }


        });

        // The two tabs swap colours and show exactly one of layoutUPI or layoutOther, hiding the
        // other with GONE.
        upi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upi.setBackgroundColor(getResources().getColor(R.color.successColor));
                other.setBackgroundColor(getResources().getColor(R.color.blue_link));
                layoutOther.setVisibility(View.GONE);
                layoutUPI.setVisibility(View.VISIBLE);
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upi.setBackgroundColor(getResources().getColor(R.color.blue_link));
                other.setBackgroundColor(getResources().getColor(R.color.successColor));
                layoutUPI.setVisibility(View.GONE);
                layoutOther.setVisibility(View.VISIBLE);
                layoutUPI.invalidate();
            }
        });
        // Shown again before the UPI request, though an earlier callback may already have
        // dismissed it.
        progressDialog.show();
        GetUPIDATA();
    }

    /**
     * True only when the adapter has items and the last fully visible position is the final index;
     * with 10 items, a last visible index of 9 gives true and 8 gives false. NO_POSITION (-1)
     * means no row is fully visible, and an empty adapter gives false. The layout manager is cast
     * to LinearLayoutManager, which this screen sets in onCreate.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    //dialog showing the result of a payment transaction
    public void successDialog(String msg, String status) {

        // Result dialog with message msg; the icon comes from the transStatus field, not from the
        // status argument. It can be closed only by its button, which also finishes the activity
        // and returns the user to the previous screen.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView stats = (TextView) dialog.findViewById(R.id.status);
        ImageView statusImage = (ImageView) dialog.findViewById(R.id.statusImage);
        stats.setText(msg);
        Button btnclose = (Button) dialog.findViewById(R.id.btnclose);
        // Status strings are compared ignoring case; "submitted" and "pending" share the pending
        // icon, and anything unmatched gets the cancelled icon.
        if (transStatus.equalsIgnoreCase("success")) {
            statusImage.setImageResource(R.drawable.ic_stat_success);
        } else if (transStatus.equalsIgnoreCase("submitted") || transStatus.equalsIgnoreCase("pending")) {
            statusImage.setImageResource(R.drawable.ic_stat_pending);
        } else if (transStatus.equalsIgnoreCase("failure")) {
            statusImage.setImageResource(R.drawable.ic_stat_failed);
        } else {
            statusImage.setImageResource(R.drawable.ic_stat_cancelled);
        }

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });


        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Dialog width is 85% of the display width, so a 1080 px wide screen gives (int)(918.0) =
        // 918 px.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    public void addpointdailog() {

        // Dialog showing the admin number; outside touches do not close it, but it stays
        // cancelable by back since setCancelable is not called.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.details_addpoint);
        dialog.setCanceledOnTouchOutside(false);
        TextView stats = (TextView) dialog.findViewById(R.id.mobile);
        Button btnclose = (Button) dialog.findViewById(R.id.btnclose);


        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        stats.setText(adminmobile);
        // Tapping the number opens the dialer and closes this dialog in the same step.
        dialog.findViewById(R.id.mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + adminmobile));
                startActivity(intent);
                dialog.dismiss();
            }
        });


        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    //get currentWallet Points
    public void GetUserPoints() {

        // Fetches balance and admin number for userid; a null body (for example an HTTP error) is
        // routed into onFailure with the HTTP code, so both paths dismiss the progress dialog.
        final Call<userPoints> call3 = apiInterface.douserPoints(userid);
        call3.enqueue(new Callback<userPoints>() {
            @Override
            public void onResponse(Call<userPoints> call, Response<userPoints> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                userPoints body = response.body();
                progressDialog.dismiss();
                String MSG = body.getMessage();
                if (body.getStatus().equals("1")) {
                    // Keeps the text before the first dot: "1250.75" becomes "1250", and a value
                    // with no dot is kept whole. It is text only; no number is parsed.
                    points = body.getUserbalance().split("\\.")[0];
                    balnce.setText(body.getUserbalance().split("\\.")[0] + " Points");
                    adminmobile = body.getAdminmobile();
                    mobile.setText(adminmobile);
                } else {
                    // A status other than "1" shows the server's own message as an error toast.
                    Config.toastyerror(MyPointsActivity.this, MSG);
                }
            }

            @Override
            public void onFailure(Call<userPoints> call, Throwable t) {
                progressDialog.dismiss();
                // The failure path shows nothing to the user; the balance text keeps its layout
                // value.
                call.cancel();
            }
        });


    }

    //Get Wallet trnasaction list
    public void WalletTransactionAPI() {
        // Requests history page page_number; on reply isLoading is cleared so the scroll listener
        // can fire again.
        progressDialog.show();
        final Call<Wallet_TransactionList> transaaction = apiInterface.doTransactionhistory(userid, page_number);
        transaaction.enqueue(new Callback<Wallet_TransactionList>() {
            @Override
            public void onResponse(Call<Wallet_TransactionList> call, Response<Wallet_TransactionList> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                Wallet_TransactionList body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                isLoading = false;
                String MSG = body.getMessage();
                // Later pages are appended only on status "1"; a non-success later page changes
                // nothing on screen, while a non-success first page swaps the list for the no-data
                // text.
                if (page_number > 1) {
                    if (body.getStatus().equals("1")) {
                        adapter.addItems(body.getWalletTransactionhistory());
                        Log.e("sizeLottery", "" + body.getWalletTransactionhistory().size());
                    }
                } else {
                    if (body.getStatus().equals("1")) {
                        adapter = new WalletAdp(getApplicationContext(), body.getWalletTransactionhistory());
                        recyclerView.setAdapter(adapter);
                        Log.e("sizeLottery", "" + body.getWalletTransactionhistory().size());
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Call<Wallet_TransactionList> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                isLoading = false;
            }
        });

    }

    /**
     * Reports a finished UPI payment with its references, amount, source and status to the server.
     * When the server accepts it (status 1), the dialog message follows transStatus; when it
     * refuses or the call fails, the generic failure message is shown instead.
     */
    public void walletToupup(String approvalRef, String transID, String transRefNumber, String userid, String amount, String source, String status) {

        final Call<TransactionModel> transaaction = apiInterface.insertPaymentTransaction(approvalRef, transID, transRefNumber, userid, amount, source, status);
        transaaction.enqueue(new Callback<TransactionModel>() {
            @Override
            public void onResponse(Call<TransactionModel> call, Response<TransactionModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                TransactionModel body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                // Here status is compared as an int, unlike the string "1" checks of the other
                // responses.
                if (body.getStatus() == 1) {
                    if (transStatus.equalsIgnoreCase("success")) {
                        successDialog("Your transaction successful and points credited to your wallet. / आपका लेन-देन सफल और अंक आपके बटुए में जमा हुआ।", transStatus);
                    } else if (transStatus.equalsIgnoreCase("submitted") || transStatus.equalsIgnoreCase("pending")) {
                        successDialog("Your transaction still pending once it is success, points will be credited to your wallet./ सफलता मिलने के बाद भी आपका लेन-देन लंबित है, अंक आपके बटुए में जमा हो जाएंगे।", transStatus);
                    } else if (transStatus.equalsIgnoreCase("failure")) {
                        successDialog("Your transaction is failed. Money will be credited into your account within 48 Hours if debited. / आपका लेन-देन विफल है। यदि डेबिट किया जाता है तो 48 घंटों के भीतर आपके खाते में पैसा जमा कर दिया जाएगा।", transStatus);
                    } else {
                        successDialog("Your transaction is cancelled. Please try again. / आपका लेनदेन रद्द कर दिया गया है। कृपया पुन: प्रयास करें।", transStatus);
                    }
                } else {

                    successDialog("Your transaction is failed. Please try again. / आपका लेन-देन विफल है। कृपया पुन: प्रयास करें", transStatus);
                }
            }

            @Override
            public void onFailure(Call<TransactionModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                // not recorded, so no points are credited: shown as when the server refuses the report
                successDialog("Your transaction is failed. Please try again. / आपका लेन-देन विफल है। कृपया पुन: प्रयास करें", transStatus);
            }
        });

    }

    public void GetUPIDATA() {

        // Loads the UPI ID for userid; only status 1 replaces UPIID, and any other status shows a
        // fixed error toast.
        final Call<UPIModel> call3 = apiInterface.getUpiInfo(userid);
        call3.enqueue(new Callback<UPIModel>() {
            @Override
            public void onResponse(Call<UPIModel> call, Response<UPIModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                UPIModel body = response.body();
                progressDialog.dismiss();
                String MSG = "Failed to load data";
                if (body.getStatus() == 1) {
                    UPIID = body.getUpiInfo().getUpiID();
                } else {
                    Config.toastyerror(MyPointsActivity.this, MSG);
                }

            }

            @Override
            public void onFailure(Call<UPIModel> call, Throwable t) {
                // On failure UPIID keeps its current value.
                progressDialog.dismiss();
                call.cancel();
            }
        });


    }

    /**
     * Listener callbacks here only show a toast; the server record and the result dialog come from
     * onTransactionCompleted.
     */
    public void onTransactionSuccess() {
        Config.toastysuccess(MyPointsActivity.this, "Success | सफलता");
    }


    public void onTransactionSubmitted() {
        Toast toast = Toast.makeText(MyPointsActivity.this, "Pending | Submitted", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    public void onTransactionFailed() {
        Config.toastyerror(MyPointsActivity.this, "Your payment is failed please try again. | आपका भुगतान विफल है कृपया पुनः प्रयास करें।");
    }

    @Override
    public void onTransactionCancelled() {
        Config.toastyerror(MyPointsActivity.this, "Cancelled");
    }

    // Only checks the entered amount; no payment is started from here
    @Override
    public void onClick(View view) {
        // An empty field gets an error toast; otherwise the text is parsed as a double.
        if (amount.getText().toString().equalsIgnoreCase("")) {
            Config.toastyerror(this, "Please enter amount | कृपया राशि दर्ज करें");
        } else {

            final double amnt = Double.parseDouble(amount.getText().toString());
        }
    }


    /**
     * Builds a string of i characters, each picked from the character array with java.util.Random;
     * zero or a negative i gives an empty string since the loop never runs.
     */
    public static String getRandomString(int i) {
        char[] chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRST".toCharArray();

        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int j = 0; j < i; j++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }

        return sb.toString();
    }

    /**
     * Lowercases the reported status name, so SUCCESS becomes "success", to match the checks in
     * successDialog and walletToupup. It then sends the amount field's current text and src with
     * the payment's references; the amount is read at this moment, not when payment started.
     */
    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        // Transaction Completed

        transStatus = transactionDetails.getTransactionStatus().toString().toLowerCase();
        Log.d("TransactionDetails", transactionDetails.toString());
        walletToupup(transactionDetails.getApprovalRefNo(), transactionDetails.getTransactionId(), transactionDetails.getTransactionRefId(),
                userid, amount.getText().toString(), src, transStatus);
    }
}
