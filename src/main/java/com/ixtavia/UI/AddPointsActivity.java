/*
 * Lets a user top up wallet points by choosing an amount and paying through one of several
 * gateways, then shows the outcome in a dialog. On start it loads the balance, the admin phone
 * number and a UPI id from the app's API. The pay button checks that the amount is between 500 and
 * 25000 and fetches per-gateway keys, and successChoose offers only the gateways the server leaves
 * enabled. Most gateway paths store the chosen API key in API_KEY, then call getHashFromSalt,
 * which fills the shared static request fields and builds a SHA-512 hash, so it must run before a
 * request is built. Results arrive through onActivityResult (the gateway SDK or a UPI app; the UPI
 * case triggers a server status check) or through listener callbacks, and each sets transStatus
 * before successDialog reads it for the icon.
 */
package com.ixtavia.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.bralario.core.BralaRioListener;
import com.bralario.core.BralaRioLog;
import com.bralario.core.BralaRioPay;
import com.bralario.models.Customer;
import com.bralario.models.OrderData;
import com.bralario.models.PhoneObj;
import com.ixtavia.Adapter.AmountAdapter;
import com.ixtavia.Model.CommonModel;
import com.ixtavia.Model.PaymentStatusOutputModel;
import com.ixtavia.Model.SnapyPayOutputModel;
import com.ixtavia.Model.TransactionModel;
import com.ixtavia.Model.UPIModel;
import com.ixtavia.Model.userPoints;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;
import com.ixtavia.bralario.BralaRioInputModel;
import com.ixtavia.bralario.BralaRioOutputModel;
import com.ixtavia.bralario.Phone;
import com.ixtavia.bralario.SaltKeysOutputModel;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.test.pg.secure.pgsdkv4.PaymentGatewayPaymentInitializer;
import com.test.pg.secure.pgsdkv4.PaymentParams;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces itself, so the UPI library, the amount grid, the pay button
 * and the BralaRioPay SDK all call back into this one instance. Payment state lives in its fields
 * between a request and its callback.
 */
public class AddPointsActivity extends AppCompatActivity implements PaymentStatusListener, AmountAdapter.OnAmountClickListener, View.OnClickListener, BralaRioListener {
    ProgressDialog progressDialog;
    /**
     * Set in successChoose to the option picked: 0 web payment page, 1 UPI app via intent, 2
     * BralaRioPay SDK, 3 gateway PaymentParams SDK.
     */
    int paymentMethod = 0;
    private SessionManager manager;
    private TextView trans, mobile, balnce, upi, other;
    private LinearLayout layoutUPI, layoutOther;
    private EasyUpiPayment easyUpiPayment;
    private String userid = "";
    private String adminmobile = "";
    /**
     * Replaced by the id loaded in GetUPIDATA; a loaded value without an '@' falls back to this
     * default.
     */
    String UPIID = "payee@okaxis";
    private static final String CURRENCY = "INR";
    private static final String DESCRIPTION = "Payment TO MB";
    private static final String CITY = "Pune";
    private static final String STATE = "MH";
    private static final String ADDRESS_LINE1 = "Pune";
    private static final String ADDRESS_LINE2 = "Maharashtra";
    private static final String ZIP_CODE = "431005";
    private static final String COUNTRY = "India";
    /**
     * Static, and getHashFromSalt reassigns it to the user id, so the user id goes into both the
     * hash and the request body.
     */
    private static String UDF1 = "431005";
    /**
     * Built once from the API base URL when the class loads, and included in both the signed
     * request and its hash.
     */
    private static final String RETURN_URL = RetrofitClientInstance.BASE_URL + "PaymentResponse";
    String TRANSACTION_ID = "";
    String ORDER_ID = "";
    String API_KEY = "";
    String PAYMENT_URL = "paymentrequest";
    /**
     * These customer fields are static, so values written by one payment attempt stay for the next
     * and across activity instances in the same process. getHashFromSalt and the BralaRio option
     * overwrite them before use.
     */
    private static String USER_NAME = "Matka Bank";
    private static String MOBILE_NUMBER = "9000000000";
    private static String AMOUNT = "500";
    private static String EMAIL_ID = "user@mail.example";
    String src = "";
    private String transRefId = "";
    private String transId = "";
    /**
     * Outcome of the latest payment. The starting value matches no branch, so successDialog and
     * walletToupup treat it as cancelled until a callback sets success, submitted, pending or
     * failure.
     */
    private String transStatus = "Ds";
    private String MODE = "LIVE";
    SessionManager sessionManager;
    private LinearLayout paymentOption;
    private LinearLayout googlePay, paytm, phonePe, amazon;
    APIInterface apiInterface;
    private Button proceed;
    private RecyclerView recyclerViewAmount;
    TextInputEditText amount;
    /**
     * Request code for the UPI app chooser; a result with this code runs CheckPaymentStatus in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1001;
    private APIInterface apiInterfacePayment;

    /**
     * The salt and gateway order id saved in createPaymentUPI are kept in these fields so
     * CheckPaymentStatus can sign its query later.
     */
    String HASH_FOR_UPI = "";
    String SALT_FOR_UPI = "";
    String ORDER_ID_FOR_UPI = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_points);

        manager = new SessionManager(getApplicationContext());


        trans = findViewById(R.id.trans);
        mobile = findViewById(R.id.mobile);
        balnce = findViewById(R.id.bal);
        upi = findViewById(R.id.upi);
        other = findViewById(R.id.other);
        layoutUPI = findViewById(R.id.layoutUPI);
        layoutOther = findViewById(R.id.layoutOther);


        amount = findViewById(R.id.amount);

        paymentOption = findViewById(R.id.paymentOption);

        googlePay = findViewById(R.id.googlePay);

        phonePe = findViewById(R.id.phonePe);
        paytm = findViewById(R.id.paytm);
        amazon = findViewById(R.id.amazonPay);
        proceed = findViewById(R.id.btnPayNow);

        recyclerViewAmount = findViewById(R.id.recyclerViewAmount);
        // The pay button is handled by this activity's onClick, which validates the amount and
        // then fetches the gateway keys.
        proceed.setOnClickListener(this);
        // Four columns, so the eight preset entries fill two rows; the last entry, 'Other', is
        // handled separately in onAmountClick.
        recyclerViewAmount.setLayoutManager(new GridLayoutManager(this, 4));
        List<String> amoutnList = new ArrayList<>();
        amoutnList.add("500");
        amoutnList.add("1000");
        amoutnList.add("2000");
        amoutnList.add("3000");
        amoutnList.add("5000");
        amoutnList.add("10000");
        amoutnList.add("20000");
        amoutnList.add("Other");
        // The activity is passed as the click listener, so taps on a preset amount arrive in
        // onAmountClick.
        AmountAdapter amountAdapter = new AmountAdapter(this, amoutnList, this);
        recyclerViewAmount.setAdapter(amountAdapter);

        TextView googlePayInstall = findViewById(R.id.depGooglePayInstall);
        googlePayInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Every API call in this activity is keyed by this user id from the session.
        userid = manager.getUserDetails().get("id");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        // The balance is loaded only when the device reports a connection; the UPI info request
        // further down runs either way.
        if (Config.hasInternet(getApplicationContext())) {
            progressDialog.show();
            GetUserPoints();
        } else
            Config.toasty(AddPointsActivity.this, "Check your network connection. | अपना नेटवर्क कनेक्शन जांचें।");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddPointsActivity.this.finish();
            }
        });


        findViewById(R.id.mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPopup();
            }
        });

        // Tab switch: the selected tab gets the success colour and its layout is shown while the
        // other layout is hidden.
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
        // Both startup requests share one progress dialog, so whichever response arrives first
        // dismisses it.
        progressDialog.show();
        GetUPIDATA();

    }


    /**
     * Shows the payment result. The icon comes from the transStatus field, not from the status
     * argument, so callers set transStatus first. For example 'submitted' and 'pending' both get
     * the pending icon, and any unmatched value gets the cancelled icon.
     */
    public void successDialog(String msg, String status) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside taps cannot close it, so the close button is the only way out, and it
        // also finishes the activity.
        dialog.setCancelable(false);
        TextView st = dialog.findViewById(R.id.status);
        ImageView statusImage = dialog.findViewById(R.id.statusImage);
        st.setText(msg);
        Button btnCancel = dialog.findViewById(R.id.btnclose);

        if (transStatus.equalsIgnoreCase("success")) {
            statusImage.setImageResource(R.drawable.ic_stat_success);
        } else if (transStatus.equalsIgnoreCase("submitted") || transStatus.equalsIgnoreCase("pending")) {
            statusImage.setImageResource(R.drawable.ic_stat_pending);
        } else if (transStatus.equalsIgnoreCase("failure")) {
            statusImage.setImageResource(R.drawable.ic_stat_failed);
        } else {
            statusImage.setImageResource(R.drawable.ic_stat_cancelled);
        }


        btnCancel.setOnClickListener(new View.OnClickListener() {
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
        // The dialog is 85% of the display width, e.g. 1080 px gives 918 px after the int cast
        // drops the fraction.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Contact dialog for the admin number loaded by GetUserPoints; until that response arrives
     * adminmobile is still the empty string it starts as.
     */
    public void callPopup() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_call);
        dialog.setCanceledOnTouchOutside(false);
        Button btnCancel = dialog.findViewById(R.id.btnclose);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        dialog.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + adminmobile));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsApp(adminmobile);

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
    private void openWhatsApp(String strMobile) {

        // Prefixes the country code, e.g. '9000000000' becomes '919000000000'.
        strMobile="91"+strMobile;
        PackageManager packageManager = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            String url = "https://api.whatsapp.com/send?phone=" + strMobile + "&text=" + URLEncoder.encode("Hello Admin !", "UTF-8");
            // Restricted to the com.whatsapp package; if no activity resolves, resolveActivity
            // returns null and the tap does nothing.
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same admin-contact pattern as callPopup: the number is shown in the dialog's own mobile
     * view, and tapping it opens the dialer and closes the dialog.
     */
    public void addpointdailog() {
        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.details_addpoint);

        dialog.setCanceledOnTouchOutside(false);

        Button btnCancel = dialog.findViewById(R.id.btnclose);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView mobile = dialog.findViewById(R.id.mobile);

        mobile.setText(adminmobile);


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


    public void GetUserPoints() {
        Call<userPoints> call3 = apiInterface.douserPoints(userid);
        call3.enqueue(new Callback<userPoints>() {
            @Override
            public void onResponse(Call<userPoints> call, Response<userPoints> response) {
                // A null body, e.g. from an HTTP error status, is passed to onFailure so the
                // progress dialog is still dismissed.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                userPoints body = response.body();
                progressDialog.dismiss();
                String message = body.getMessage();

                // The status arrives as a string here, so it is compared with equals against "1".
                if (body.getStatus().equals("1")) {
                    // Keeps only the part before the decimal point, e.g. '1250.75' is shown as
                    // 'Bal : 1250 Points'.
                    balnce.setText("Bal : " + body.getUserbalance().split("\\.")[0] + " Points");
                    // Stored for the contact dialogs and as the fallback mobile number in
                    // getHashFromSalt.
                    adminmobile = body.getAdminmobile();
                    mobile.setText(adminmobile);
                } else {
                    Config.toastyerror(AddPointsActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<userPoints> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    public void GetUPIDATA() {

        Call<UPIModel> call3 = apiInterface.getUpiInfo(userid);
        call3.enqueue(new Callback<UPIModel>() {
            @Override
            public void onResponse(Call<UPIModel> call, Response<UPIModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                UPIModel body = response.body();
                progressDialog.dismiss();
                String message = "Failed to load data";

                if (body.getStatus() == 1) {
                    UPIID = body.getUpiInfo().getUpiID();
                    // A loaded value that cannot be a UPI address, such as an empty string, is
                    // replaced by the default.
                    if (!UPIID.contains("@"))
                        UPIID = "payee@okaxis";
                } else {
                    Config.toastyerror(AddPointsActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<UPIModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Records an order on the app's server without waiting on the result: the response is ignored
     * and a failure only cancels the call. createPaymentBralaRio calls it with the new order id.
     */
    public void addpaymentTable(String userid, String Name, String mobile, String amount, String orderID) {

        Call<CommonModel> call3 = apiInterface.addpaymentTable(userid, Name, mobile, amount, orderID);
        call3.enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                call.cancel();
            }
        });
    }


    /**
     * Builds the gateway chooser from the key set returned by getSalt. Each option click stores
     * its key, sets paymentMethod and starts the matching payment path before closing the dialog.
     */
    public void successChoose(SaltKeysOutputModel body) {
        final Dialog dialog = new Dialog(AddPointsActivity.this);
        dialog.setContentView(R.layout.choose_pay_option);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearUPI = (LinearLayout) dialog.findViewById(R.id.layoutUPI);
        LinearLayout linearOnline = dialog.findViewById(R.id.layoutOnline);
        LinearLayout layoutMethod3 = dialog.findViewById(R.id.layoutMethod3);
        LinearLayout layoutUPIAarSdk = dialog.findViewById(R.id.layoutUPIAarSdk);
        // The web-page option is hidden unconditionally here, so the paymentMethod 0 path cannot
        // be picked from this dialog.
        linearOnline.setVisibility(View.GONE);
        // Each remaining option is hidden only when its config says 'false' in any letter case;
        // any other value leaves it visible.
        if (body.getBralario().getPaymentStatus().equalsIgnoreCase("false")) {
            layoutMethod3.setVisibility(View.GONE);
        }
        if (body.getSnapPayIntent().getPaymentStatus().equalsIgnoreCase("false")) {
            linearUPI.setVisibility(View.GONE);
        }

        if (body.getSnapPay().getPaymentStatus().equalsIgnoreCase("false")) {
            layoutUPIAarSdk.setVisibility(View.GONE);
        }


        linearOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paymentMethod = 0;
                // API_KEY must be set before createPayment runs, because getHashFromSalt reads it
                // into the hash.
                API_KEY = body.getSnapPay().getApiKey();
                createPayment(body.getSnapPay().getSaltKey());
                dialog.dismiss();

            }
        });
        linearUPI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paymentMethod = 1;
                API_KEY = body.getSnapPayIntent().getApiKey();
                createPaymentUPI(body.getSnapPayIntent().getSaltKey());
                dialog.dismiss();
            }
        });

        layoutUPIAarSdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentMethod = 3;
                API_KEY = body.getSnapPay().getApiKey();
                createPaymentUPIAarSDk(body.getSnapPay().getSaltKey());
                dialog.dismiss();
            }
        });

        layoutMethod3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paymentMethod = 2;
                // The BralaRio path sets its own customer fields here because it never calls
                // getHashFromSalt; AMOUNT keeps the raw text saved in onClick, e.g. '500' rather
                // than '500.0'.
                EMAIL_ID = userid + "@" + "bralario.in";
                USER_NAME = manager.getUserName();
                MOBILE_NUMBER = manager.getMobile();

                createPaymentBralaRio(body.getBralario().getApiKey(), body.getBralario().getSaltKey());
                // The listener is registered here and again in createPaymentBralaRio just before
                // makePayment.
                BralaRioPay.setPaymentListener(AddPointsActivity.this);
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Fetches the per-gateway keys and salts. Only a non-null body opens the chooser, so an error
     * status or a network failure just dismisses the spinner.
     */
    private void getSalt() {
        progressDialog.show();
        apiInterface.getSalt().enqueue(new Callback<SaltKeysOutputModel>() {
            @Override
            public void onResponse(Call<SaltKeysOutputModel> call, Response<SaltKeysOutputModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                SaltKeysOutputModel body = response.body();

                Log.e("Tag", "" + body);
                progressDialog.dismiss();

                successChoose(body);
            }

            @Override
            public void onFailure(Call<SaltKeysOutputModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });

    }

    /**
     * Creates an order through a Retrofit client built from the public key and client secret, with
     * the amount parsed from AMOUNT and the methods 'cc,dc,nb,upi'. The result of the checkout
     * comes back through this activity's BralaRio listener callbacks.
     */
    public void createPaymentBralaRio(String publicKey, String clientSecret) {
        progressDialog.show();
        Call<BralaRioOutputModel> call = RetrofitClientInstance.getClientPaymentBralaRio(publicKey, clientSecret).create(APIInterface.class).createOrder(
                new BralaRioInputModel(Double.parseDouble(AMOUNT), "INR",
                        "cc,dc,nb,upi", "https://app.example/api5/paymentippopay",
                        new com.ixtavia.bralario.Customer(USER_NAME, EMAIL_ID, new Phone("91", MOBILE_NUMBER))

                )
        );
        call.enqueue(new Callback<BralaRioOutputModel>() {
            @Override
            public void onResponse(Call<BralaRioOutputModel> call, Response<BralaRioOutputModel> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The order id from the response is recorded on the app server before the SDK
                    // checkout opens.
                    addpaymentTable(userid, USER_NAME, MOBILE_NUMBER, AMOUNT, response.body().getData().getOrder().getOrderId());

                    // The SDK is initialised with the same public key used to create the order,
                    // then given an OrderData carrying that order id and the customer details.
                    BralaRioPay.init(AddPointsActivity.this, publicKey);
                    BralaRioLog.setLogVisible(true);
                    OrderData orderData = new OrderData();
                    orderData.setOrderId(String.valueOf(response.body().getData().getOrder().getOrderId()));
                    Customer customer = new Customer();
                    customer.setName(USER_NAME);
                    customer.setEmail(EMAIL_ID);
                    PhoneObj phoneObj = new PhoneObj();
                    phoneObj.setCountryCode("91");
                    phoneObj.setMobNumber(MOBILE_NUMBER);
                    customer.setPhoneObj(phoneObj);
                    orderData.setCustomer(customer);
                    BralaRioPay.setPaymentListener(AddPointsActivity.this);
                    BralaRioPay.makePayment(orderData);


                } else {
                    // A non-successful response only logs its error body; no dialog or toast is
                    // shown.
                    try {
                        Log.w("Error", response.errorBody().string());


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<BralaRioOutputModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();

                t.printStackTrace();

            }
        });


    }

    /**
     * getHashFromSalt runs first because it generates ORDER_ID and resets AMOUNT and the customer
     * fields that this request then sends, so the hash and the body carry the same values.
     */
    public void createPayment(String salt) {
        progressDialog.show();
        String hash = getHashFromSalt(salt, API_KEY);
        apiInterfacePayment = RetrofitClientInstance.getClientPayment().create(APIInterface.class);
        Call<ResponseBody> call = apiInterfacePayment.paymentRequest(API_KEY, ORDER_ID, MODE, Double.parseDouble(AMOUNT), CURRENCY, DESCRIPTION, USER_NAME, EMAIL_ID, MOBILE_NUMBER, CITY, COUNTRY, ZIP_CODE, RETURN_URL, UDF1, hash);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        // The body is read as raw text and parsed with Gson. A data object carries
                        // the hosted page URL, which is opened in WebPaymentActivity; otherwise
                        // the error message is toasted.
                        SnapyPayOutputModel snapyPayOutputModel = gson.fromJson(response.body().string(), SnapyPayOutputModel.class);
                        if (snapyPayOutputModel.getData() != null) {
                            Intent intent = new Intent(AddPointsActivity.this, WebPaymentActivity.class);
                            intent.putExtra("URL", snapyPayOutputModel.getData().getUrl());
                            startActivity(intent);
                        } else
                            Toast.makeText(AddPointsActivity.this, "" + snapyPayOutputModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Log.w("Error", response.errorBody().string());


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                t.printStackTrace();

            }
        });

    }

    /**
     * Sends the same signed request as createPayment but through getClientPaymentNew, and expects
     * a payee VPA back instead of a page URL.
     */
    public void createPaymentUPI(String salt) {
        progressDialog.show();
        String hash = getHashFromSalt(salt, API_KEY);

        // Saved for CheckPaymentStatus, which signs its status query with the same salt.
        SALT_FOR_UPI = salt;
        apiInterfacePayment = RetrofitClientInstance.getClientPaymentNew().create(APIInterface.class);
        Call<ResponseBody> call = apiInterfacePayment.paymentRequest(API_KEY, ORDER_ID, MODE, Double.parseDouble(AMOUNT), CURRENCY, DESCRIPTION, USER_NAME, EMAIL_ID, MOBILE_NUMBER, CITY, COUNTRY, ZIP_CODE, RETURN_URL, UDF1, hash);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        SnapyPayOutputModel snapyPayOutputModel = gson.fromJson(response.body().string(), SnapyPayOutputModel.class);
                        if (snapyPayOutputModel.getData() != null) {
                            // A null VPA, 'NA' or an empty string all mean there is no UPI id to
                            // pay.
                            if (snapyPayOutputModel.getData().getVpa() != null && !"NA".equals(snapyPayOutputModel.getData().getVpa()) && !"".equals(snapyPayOutputModel.getData().getVpa())) {
                                // The gateway's order id, not the locally generated ORDER_ID, is
                                // the one the later status check queries.
                                ORDER_ID_FOR_UPI = snapyPayOutputModel.getData().getOrderId();
                                initUPIPay(snapyPayOutputModel.getData().getOrderId(), snapyPayOutputModel.getData().getVpa());
                            } else {
                                Toast.makeText(AddPointsActivity.this, "No UPI Id Found", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(AddPointsActivity.this, "" + snapyPayOutputModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Log.w("Error", response.errorBody().string());


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                t.printStackTrace();

            }
        });

    }

    /**
     * Builds the gateway SDK parameters from the fields the hash covered and starts its payment
     * flow; the SDK result is handled in onActivityResult under PGConstants.REQUEST_CODE.
     */
    public void createPaymentUPIAarSDk(String salt) {

        // Must run before the setters below, since it assigns ORDER_ID, AMOUNT, EMAIL_ID,
        // USER_NAME, MOBILE_NUMBER and UDF1.
        String hash = getHashFromSalt(salt, API_KEY);

        SALT_FOR_UPI = salt;

        PaymentParams pgPaymentParams = new PaymentParams();
        pgPaymentParams.setAPiKey(API_KEY);
        pgPaymentParams.setAmount(AMOUNT);
        pgPaymentParams.setEmail(EMAIL_ID);
        pgPaymentParams.setName(USER_NAME);
        pgPaymentParams.setPhone(MOBILE_NUMBER);
        pgPaymentParams.setOrderId(ORDER_ID);
        pgPaymentParams.setCurrency(CURRENCY);
        pgPaymentParams.setDescription(DESCRIPTION);
        pgPaymentParams.setCity(CITY);
        pgPaymentParams.setState(STATE);
        pgPaymentParams.setAddressLine1(ADDRESS_LINE1);
        pgPaymentParams.setAddressLine2(ADDRESS_LINE2);
        pgPaymentParams.setZipCode(ZIP_CODE);
        pgPaymentParams.setCountry(COUNTRY);
        pgPaymentParams.setReturnUrl("https://callback.example/paymenytcallbackurl");
        pgPaymentParams.setMode(MODE);
        pgPaymentParams.setUdf1(UDF1);

        pgPaymentParams.setPaymentHostname("https://pay.labelcm.com/");

        pgPaymentParams.setUdf3("");
        pgPaymentParams.setHash(hash);
        pgPaymentParams.setUdf4("");
        pgPaymentParams.setUdf5("");
        pgPaymentParams.setPaymentOptions("nb,upi,cc,dc");
        PaymentGatewayPaymentInitializer pgPaymentInitialzer = new PaymentGatewayPaymentInitializer(pgPaymentParams, this);
        pgPaymentInitialzer.initiatePaymentProcess();
    }


    /**
     * Queries the gateway about ORDER_ID_FOR_UPI, signed with SALT_FOR_UPI and API_KEY, and
     * handles each entry in the returned list. A 'success' message sets transStatus and shows the
     * success dialog. Any other message toasts a failure and finishes the activity. A null list
     * toasts a failure without finishing.
     */
    public void CheckPaymentStatus() {

        // Relies on createPaymentUPI having stored SALT_FOR_UPI and ORDER_ID_FOR_UPI and on
        // API_KEY still holding the UPI intent key.
        HASH_FOR_UPI = getHashFromSaltForStatus(SALT_FOR_UPI, API_KEY);
        apiInterfacePayment = RetrofitClientInstance.getClientPaymentNew().create(APIInterface.class);
        Call<ResponseBody> call = apiInterfacePayment.checkPaymentStatus(API_KEY, ORDER_ID_FOR_UPI, HASH_FOR_UPI);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        Log.w("Response Payment Status", response.body().toString());
                        try {
                            Gson gson = new Gson();
                            PaymentStatusOutputModel paymentStatus = gson.fromJson(response.body().string(), PaymentStatusOutputModel.class);
                            if (paymentStatus.getData() != null) {

                                for (int i = 0; i < paymentStatus.getData().size(); i++) {
                                    String result = paymentStatus.getData().get(i).getResponseMessage().toLowerCase();

                                    if (result.equalsIgnoreCase("success")) {
                                        transStatus = "success";
                                        successDialog("Your transaction successful and points credited to your wallet. / आपका लेन-देन सफल और अंक आपके बटुए में जमा हुआ।", "success");
                                    } else {
                                        Config.toastyerror(AddPointsActivity.this, "Your payment is failed please try again. | आपका भुगतान विफल है कृपया पुनः प्रयास करें।");
                                        finish();
                                    }
                                }

                            } else {
                                Config.toastyerror(AddPointsActivity.this, "Your payment is failed please try again. | आपका भुगतान विफल है कृपया पुनः प्रयास करें।");

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Log.w("Error", response.errorBody().string());


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                t.printStackTrace();

            }
        });

    }

    /**
     * Besides returning the hash, it resets the request fields: a fresh 24-letter ORDER_ID, an
     * email built from the user id, the name and mobile from the session, and UDF1 set to the user
     * id.
     */
    private String getHashFromSalt(String SALT, String finalKey) {

        ORDER_ID = getRandomString(24);
        EMAIL_ID = userid + "@" + "innopay.in";
        USER_NAME = manager.getUserName();
        MOBILE_NUMBER = manager.getMobile();
        // A session mobile that is not exactly 10 characters long is replaced by the admin number.
        if (MOBILE_NUMBER.length() != 10)
            MOBILE_NUMBER = adminmobile;
        UDF1 = userid;

        // The typed amount goes through Double, e.g. '500' becomes '500.0', so the hash and the
        // request both carry that form.
        AMOUNT = String.valueOf(Double.parseDouble(amount.getText().toString()));

        // The column order is fixed, and reordering it changes the hash. The input is SALT
        // followed by each value joined with '|', e.g. salt|500.0|key|Pune|India|INR|..., ending
        // with the zip code.
        String[] hash_columns = {AMOUNT, finalKey, CITY, COUNTRY, CURRENCY, DESCRIPTION, EMAIL_ID, MODE, USER_NAME, ORDER_ID, MOBILE_NUMBER, RETURN_URL, UDF1, ZIP_CODE};


        String hash_data = SALT;

        for (int i = 0; i < hash_columns.length; i++)
            hash_data = hash_data + "|" + hash_columns[i];

        String hashvalue = "";
        try {
            hashvalue = getHashCodeFromString(hash_data);
            Log.w("HashString", hashvalue);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return hashvalue;
    }

    /**
     * The status-check hash covers only SALT|key|ORDER_ID_FOR_UPI and uses the same digest
     * routine.
     */
    private String getHashFromSaltForStatus(String SALT, String finalKey) {


        String[] hash_columns = {finalKey, ORDER_ID_FOR_UPI};


        String hash_data = SALT;

        for (int i = 0; i < hash_columns.length; i++)
            hash_data = hash_data + "|" + hash_columns[i];

        String hashvalue = "";
        try {
            hashvalue = getHashCodeFromString(hash_data);
            Log.w("HashString", hashvalue);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return hashvalue;
    }

    /**
     * Returns the SHA-512 of the string's UTF-8 bytes as 128 uppercase hex characters, two for
     * each of the 64 digest bytes.
     */
    private static String getHashCodeFromString(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
        messageDigest.update(str.getBytes("UTF-8"));
        byte[] byteData = messageDigest.digest();
        StringBuffer hashCodeBuffer = new StringBuffer();
        for (int i = 0; i < byteData.length; i++) {
            // Masking with 0xff maps a negative byte into 0 to 255, and adding 0x100 forces three
            // hex digits so dropping the first keeps any leading zero, e.g. byte 0x0A gives 266,
            // '10a', then '0a', uppercased to '0A' at the end.
            hashCodeBuffer.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
        }
        return hashCodeBuffer.toString().toUpperCase();
    }

    /**
     * Reports a UPI library result to the app server. On server status 1 the message is picked
     * from transStatus; any other status shows the generic failure message.
     */
    public void walletToupup(String approvalRef, String transID, String transRefNumber, String userid, String amount, String source, String status) {
        Call<TransactionModel> transaaction = apiInterface.insertPaymentTransaction(approvalRef, transID, transRefNumber, userid, amount, source, status);

        transaaction.enqueue(new Callback<TransactionModel>() {
            @Override
            public void onResponse(Call<TransactionModel> call, Response<TransactionModel> response) {
                // A null body is routed to onFailure, which shows the failure dialog as well.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                TransactionModel body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                if (body.getStatus() == 1) {


                    if (transStatus.equalsIgnoreCase("success"))
                        successDialog("Your transaction successful and points credited to your wallet. / आपका लेन-देन सफल और अंक आपके बटुए में जमा हुआ।", transStatus);
                    else if (transStatus.equalsIgnoreCase("submitted") || transStatus.equalsIgnoreCase("pending"))
                        successDialog("Your transaction still pending once it is success, points will be credited to your wallet./ सफलता मिलने के बाद भी आपका लेन-देन लंबित है, अंक आपके बटुए में जमा हो जाएंगे।", transStatus);
                    else if (transStatus.equalsIgnoreCase("failure"))
                        successDialog("Your transaction is failed. Money will be credited into your account within 48 Hours if debited. / आपका लेन-देन विफल है। यदि डेबिट किया जाता है तो 48 घंटों के भीतर आपके खाते में पैसा जमा कर दिया जाएगा।", transStatus);
                    else
                        successDialog("Your transaction is cancelled. Please try again. / आपका लेनदेन रद्द कर दिया गया है। कृपया पुन: प्रयास करें।", transStatus);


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

    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        if (transactionDetails.getTransactionStatus() == TransactionStatus.SUBMITTED) {
            transStatus = "submitted";
        } else if (transactionDetails.getTransactionStatus() == TransactionStatus.SUCCESS) {
            transStatus = "success";
        } else if (transactionDetails.getTransactionStatus() == TransactionStatus.FAILURE) {
            transStatus = "failure";
        }


        Log.d("TransactionDetails", transactionDetails.getTransactionStatus().toString());
        // The amount reported is the text currently in the field, not the normalised AMOUNT.
        walletToupup(transactionDetails.getApprovalRefNo(), transactionDetails.getTransactionId(), transactionDetails.getTransactionRefId(), userid, amount.getText().toString(), src, transStatus);
    }

    /**
     * Shows a short toast at the bottom of the screen.
     */
    public void onTransactionSubmitted() {
        Toast toast = Toast.makeText(this, "Pending | Submitted", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();

    }

    public void onTransactionFailed() {
        Config.toastyerror(this, "Your payment is failed please try again. | आपका भुगतान विफल है कृपया पुनः प्रयास करें।");

    }

    @Override
    public void onTransactionSuccess(String s) {
        transStatus = "success";
        successDialog("Your transaction successful and points credited to your wallet. / आपका लेन-देन सफल और अंक आपके बटुए में जमा हुआ।", "success");

    }

    @Override
    public void onTransactionFailure(String s, String s1) {
        transStatus = "failure";
        successDialog("Your transaction is cancelled. Please try again. / आपका लेनदेन रद्द कर दिया गया है। कृपया पुन: प्रयास करें। \nError :" + s, "failure");

    }

    @Override
    public void onTransactionPending(String s, String s1) {
        transStatus = "pending";
        successDialog("Your transaction still pending, once it is success, points will be credited to your wallet./ सफलता मिलने के बाद भी आपका लेन-देन लंबित है, अंक आपके बटुए में जमा हो जाएंगे।\nError :" + s, "pending");

    }

    @Override
    public void onTransactionCancelled() {
        Config.toastyerror(this, "Cancelled");

    }

    /**
     * Returns i characters drawn with java.util.Random from the 46-letter alphabet below (a–z plus
     * A–T). Callers use 24 for order ids, 12 for transId, and 6 after 'MB' for an 8-character
     * transRefId.
     */
    public static String getRandomString(int i) {
        final String characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRST";

        StringBuilder result = new StringBuilder();
        Random random = new Random();

        char[] text = new char[i];
        for (int j = 0; j < i; j++)
            text[j] = characters.charAt(random.nextInt(characters.length()));

        for (int j = 0; j < text.length; j++)
            result.append(text[j]);

        return result.toString();
    }

    public void initUPIPay(String uiid, String vpa) {
        transId = getRandomString(12);
        transRefId = "MB" + getRandomString(6);
        Uri uri = Uri.parse("upi://pay").buildUpon()
                .appendQueryParameter("pa", vpa)
                .appendQueryParameter("pn", manager.getUserDetails().get("id"))
                .appendQueryParameter("tn", "Payment to MB")
                .appendQueryParameter("am", String.valueOf(Double.parseDouble(amount.getText().toString())))
                .appendQueryParameter("cu", "INR")
                .build();

        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);

        Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");
        // Whatever the chooser returns, onActivityResult runs the status check for this request
        // code.
        startActivityForResult(chooser, REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the UPI library listener when an instance exists, so the listener no longer
        // points at this destroyed activity.
        if (easyUpiPayment != null) {
            easyUpiPayment.removePaymentStatusListener();
        }
    }


    @Override
    public void onClick(View view) {
        // The amount is checked before salts are fetched: empty text is rejected, then any value
        // below 500 or above 25000, e.g. 499 and 25001 are refused while 500 and 25000 pass.
        if (amount.getText().toString().equalsIgnoreCase("")) {
            Config.toastyerror(this, "Please enter amount | कृपया राशि दर्ज करें");
            return;
        }
        Double am = Double.parseDouble(amount.getText().toString());
        // Stored as typed; on the signed paths getHashFromSalt later overwrites it with the
        // normalised form.
        AMOUNT = amount.getText().toString();
        if (am < 500) {
            Config.toastyerror(this, "Minimum Rs. 500 amount is allowed | न्यूनतम रु। 500 राशि की अनुमति है");
            return;
        }
        if (am > 25000) {
            Config.toastyerror(this, "Maximum Rs. 25000 amount is allowed | ज्यादा से ज्यादा रु। 25000 राशि की अनुमति है");
            return;
        }
        getSalt();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gateway SDK result: a response that is the literal text 'null' counts as failure;
        // otherwise the JSON 'status' field decides between the success dialog and a failure
        // toast.
        if (requestCode == PGConstants.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    String paymentResponse = data.getStringExtra(PGConstants.SDK_PAYMENT_RESPONSE);
                    System.out.println("paymentResponse: " + paymentResponse);
                    if (paymentResponse.equals("null")) {
                        System.out.println("Transaction Error!");
                        Config.toastyerror(this, "Your payment is failed please try again. | आपका भुगतान विफल है कृपया पुनः प्रयास करें।");
                        finish();
                    } else {
                        JSONObject jsonObject = new JSONObject(paymentResponse);
                        String result = jsonObject.getString("status");

                        if (result.equalsIgnoreCase("success")) {
                            transStatus = "success";
                            successDialog("Your transaction successful and points credited to your wallet. / आपका लेन-देन सफल और अंक आपके बटुए में जमा हुआ।", "success");
                            finish();
                        } else {
                            Config.toastyerror(this, "Your payment is failed please try again. | आपका भुगतान विफल है कृपया पुनः प्रयास करें।");
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        } else if (requestCode == REQUEST_CODE) {

            // UPI app result: resultCode and data are not inspected here; the server-side status
            // check decides the outcome.
            CheckPaymentStatus();


        }

    }


    @Override
    public void onAmountClick(String amount) {
        // The 'Other' entry, matched in any letter case, clears the field, focuses it and asks for
        // the soft keyboard; a preset amount is copied in with the cursor placed after it.
        if (amount.equalsIgnoreCase("other")) {
            this.amount.setText("");
            this.amount.requestFocus();
            this.amount.setSelection(this.amount.getText().length());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this.amount, InputMethodManager.SHOW_IMPLICIT);
        } else {
            this.amount.setText(amount);
            this.amount.setSelection(this.amount.getText().length());
        }

    }


}
