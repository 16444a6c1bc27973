/*
 * Runs a payment checkout screen. It reads the order passed in the launching intent, fetches the
 * order preview and then the net-banking bank list from the REST API, and shows card, net-banking
 * and UPI forms limited to the modes the order allows. Field state such as paymenttype, mode,
 * bankId, upi_Id and mcardType is set by the click handlers and read by onPayClick and
 * proceedWithPayment. In live mode the process call's redirect data becomes a self-submitting HTML
 * form in the web view, whose pages report back through the WebAppInterface bridge. In test mode a
 * local screen with success and failure buttons calls a test endpoint, and results go to the
 * listener held by BralaRioPay before the activity finishes.
 */
package com.bralario.core;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bralario.R;
import com.bralario.models.BankList;
import com.bralario.models.Customer;
import com.bralario.models.ModelData;
import com.bralario.models.OrderData;
import com.bralario.models.PaymentMode;
import com.bralario.util.FApiResult;
import com.bralario.util.FPreference;
import com.bralario.util.FRestApi;
import com.bralario.util.FUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ADUPI.UpiListener so that onUpiAppClicked can be called back with the package name of
 * a chosen app.
 */
public class ActBralaRio extends AppCompatActivity implements ADUPI.UpiListener {
    private FPreference fPreference;
    /**
     * Order from the launching intent, or null before getPaymentMode runs. Where they are set, its
     * customer wins over the preview's, and its colour and font style the screen.
     */
    private OrderData orderData;
    private Button btnPay, test_success_btn, test_failure_btn;
    private FRestApi fRestApi;
    private EditText txtCNo, txtExp, txtCvv, txtFName, edt_upi;
    private WebView webView;
    private Toolbar toolbar;
    ActionBar actionBar;
    private ProgressBar progressBar;
    /**
     * Order amount copied from the preview in setViewData and sent unchanged as "amount" in the
     * process request.
     */
    private double amount;
    RadioGroup payment_type_rg;
    private Customer customer;
    private View viewProgress, payments_layout, upi_layout, net_banking_layout, payment_types_layout;
    RelativeLayout total_layout, test_mode_success_screen;
    /**
     * Handle suffix chosen by the UPI tiles. It is appended to the typed id both for validation
     * and for the vpa sent, and it is empty for the first and sixth tiles, so the user types the
     * full id there.
     */
    private String upi_Id = "";
    private ImageView imgCard, bank_list_image;
    /**
     * mode is "live" or "test" from the preview. mcardType stays empty until the card type lookup
     * answers, and bankId stays empty until a bank is picked.
     */
    private String customColor, mode, cardNo, cardExp, cardExpiryMonth, cardExpiryYear, cardCvv, mcardType = "", bankId = "";
    private TextView upi_prefix_tv, amount_tv_bottom, payment_title;
    private EditText bank_name_et;
    private View upione, upitwo, upithree, upifour, upifive, upisix, whatsapp_line, phonepe_line, paytm_line, bhim_line, gpay_line, other_upi_line,
            bankone, banktwo, bankthree, bankfour;
    /**
     * The highlight line currently marked. highlightUPI repaints it transparent before marking the
     * next one, so bank and UPI tiles share a single highlighted line.
     */
    View current, bank_one_line, bank_two_line, bank_three_line, bank_four_line;
    private ImageView bank_one_iv, bank_two_iv, bank_three_iv, bank_four_iv;
    private TextView bank_one_tv, bank_two_tv, bank_three_tv, bank_four_tv;
    BankList bankList;
    /**
     * Filled by BankListResponse: the top four entries feed the bank tiles and the full list feeds
     * the bottom-sheet picker.
     */
    ArrayList<BankList.All> allbankArrayList;
    private View center_layout;
    /**
     * Kept so onDestroy can dismiss the dialog shown by onBackPressed.
     */
    private AlertDialog alertDialog;
    private View radio_group_layout, debit_bottom_line, credit_bottom_line, net_banking_bottom_line;
    RadioButton credit_card_button, debit_card_button, net_banking_button, upi_button;
    private View credit_card_layout;

    /**
     * Only binds views and wires the payment type radio group. Work that needs network calls
     * starts later, from onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_payment);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.fls_p_tt);
        }


        txtCvv = findViewById(R.id.edt_cvv);
        btnPay = findViewById(R.id.btn_pay);
        test_success_btn = findViewById(R.id.test_success_btn);
        test_failure_btn = findViewById(R.id.test_failure_btn);
        txtCNo = findViewById(R.id.edt_c_no);
        webView = findViewById(R.id.web_view);
        imgCard = findViewById(R.id.img_card);
        txtExp = findViewById(R.id.edt_c_expiry);
        txtFName = findViewById(R.id.edt_f_name);
        progressBar = findViewById(R.id.progress_bar);
        viewProgress = findViewById(R.id.view_progress);
        upi_layout = findViewById(R.id.upi_layout);
        net_banking_layout = findViewById(R.id.net_banking_layout);
        bank_name_et = findViewById(R.id.bank_name_et);
        edt_upi = findViewById(R.id.edt_upi);
        payment_title = findViewById(R.id.payment_title);
        payment_types_layout = findViewById(R.id.payment_types_layout);
        payments_layout = findViewById(R.id.payments_layout);
        upi_prefix_tv = findViewById(R.id.upi_prefix_tv);
        bank_list_image = findViewById(R.id.bank_list_image);
        upione = findViewById(R.id.upione);
        upitwo = findViewById(R.id.upitwo);
        upithree = findViewById(R.id.upithree);
        upifour = findViewById(R.id.upifour);
        upifive = findViewById(R.id.upifive);
        upisix = findViewById(R.id.upisix);
        gpay_line = findViewById(R.id.gpay_line);
        bhim_line = findViewById(R.id.bhim_line);
        paytm_line = findViewById(R.id.paytm_line);
        phonepe_line = findViewById(R.id.phonepe_line);
        whatsapp_line = findViewById(R.id.whatsapp_line);
        other_upi_line = findViewById(R.id.other_upi_line);
        bankone = findViewById(R.id.bankone);
        banktwo = findViewById(R.id.banktwo);
        bankthree = findViewById(R.id.bankthree);
        bankfour = findViewById(R.id.bankfour);
        bank_one_iv = findViewById(R.id.bank_one_iv);
        bank_two_iv = findViewById(R.id.bank_two_iv);
        bank_three_iv = findViewById(R.id.bank_three_iv);
        bank_four_iv = findViewById(R.id.bank_four_iv);
        bank_one_tv = findViewById(R.id.bank_one_tv);
        bank_two_tv = findViewById(R.id.bank_two_tv);
        bank_three_tv = findViewById(R.id.bank_three_tv);
        bank_four_tv = findViewById(R.id.bank_four_tv);
        center_layout = findViewById(R.id.center_layout);
        test_mode_success_screen = findViewById(R.id.test_mode_success_screen);
        total_layout = findViewById(R.id.total_layout);
        radio_group_layout = findViewById(R.id.radio_group_layout);
        debit_bottom_line = findViewById(R.id.debit_bottom_line);
        credit_bottom_line = findViewById(R.id.credit_bottom_line);
        net_banking_bottom_line = findViewById(R.id.net_banking_bottom_line);
        amount_tv_bottom = findViewById(R.id.amount_tv_bottom);

        bank_one_line = findViewById(R.id.bank_one_line);
        bank_two_line = findViewById(R.id.bank_two_line);
        bank_three_line = findViewById(R.id.bank_three_line);
        bank_four_line = findViewById(R.id.bank_four_line);

        // The radio buttons are looked up inside the group because they are its children.
        payment_type_rg = findViewById(R.id.payment_type_rg);
        credit_card_button = payment_type_rg.findViewById(R.id.credit_card_button);
        debit_card_button = payment_type_rg.findViewById(R.id.debit_card_button);
        net_banking_button = payment_type_rg.findViewById(R.id.net_banking_button);
        upi_button = payment_type_rg.findViewById(R.id.upi_button);

        credit_card_layout = findViewById(R.id.credit_card_layout);
        // Runs before the listener is attached, so paymenttype already holds "cc" if Pay or a test
        // button is tapped before the preview arrives.
        defaultCreditCardSelected();
        // Each branch swaps the visible form, sets the title and stores the short code ("cc",
        // "dc", "nb" or "upi") that getPaymentType, onPayClick and proceedWithPayment branch on.
        // The card tabs empty the card fields, while net banking and UPI preselect their first
        // tile.
        payment_type_rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.credit_card_button) {
                credit_card_layout.setVisibility(View.VISIBLE);
                upi_layout.setVisibility(View.GONE);
                net_banking_layout.setVisibility(View.GONE);
                payment_title.setText("Credit Card");
                clearCardView();
                paymenttype = "cc";
            } else if (checkedId == R.id.debit_card_button) {
                credit_card_layout.setVisibility(View.VISIBLE);
                net_banking_layout.setVisibility(View.GONE);
                upi_layout.setVisibility(View.GONE);
                payment_title.setText("Debit Card");
                clearCardView();
                paymenttype = "dc";
            } else if (checkedId == R.id.net_banking_button) {
                credit_card_layout.setVisibility(View.GONE);
                upi_layout.setVisibility(View.GONE);
                net_banking_layout.setVisibility(View.VISIBLE);
                payment_title.setText("Netbanking");
                // Preselects the first top bank. Once the bank list has loaded this also fills
                // bankId, so Pay can proceed without another tap.
                onBankOneClick();
                paymenttype = "nb";
            } else if (checkedId == R.id.upi_button) {
                credit_card_layout.setVisibility(View.GONE);
                net_banking_layout.setVisibility(View.GONE);
                upi_layout.setVisibility(View.VISIBLE);
                payment_title.setText("UPI");
                onUPIOneClick();
                paymenttype = "upi";
            }
        });


    }

    /**
     * Calls setupListener after onCreate has finished, and the order fetch inside it starts the
     * remote request chain.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupListener();
    }

    /**
     * Wires the click, text and web listeners, then calls getPaymentMode last to start the preview
     * request followed by the bank list request. Any exception is only printed.
     */
    @SuppressWarnings("All")
    private void setupListener() {
        try {
            setWebSettings(webView);
            new StateTxtWatcher().setType(0);
            btnPay.setOnClickListener(v -> onPayClick());
            test_success_btn.setOnClickListener(view -> onTestSuccessClick());
            test_failure_btn.setOnClickListener(view -> onTestFailureClick());
            bank_list_image.setOnClickListener(view -> onBankListClick());
            bank_name_et.setOnClickListener(view -> onBankListClick());

            upione.setOnClickListener(view -> onUPIOneClick());
            upitwo.setOnClickListener(v -> onUPITwoClick());
            upithree.setOnClickListener(v -> onUPIThreeClick());
            upifour.setOnClickListener(v -> onUPIFourClick());
            upifive.setOnClickListener(v -> onUPIFiveClick());
            upisix.setOnClickListener(v -> onUPISixClick());

            bankone.setOnClickListener(v -> onBankOneClick());
            banktwo.setOnClickListener(v -> onBankTwoClick());
            bankthree.setOnClickListener(v -> onBankThreeClick());
            bankfour.setOnClickListener(v -> onBankFourClick());

            webView.setWebViewClient(new MyWebViewClient());
            // Each watcher is handed the field that follows in the form order: expiry, then CVV,
            // then name.
            txtExp.addTextChangedListener(new ExpTxtWatcher(txtCvv, "gotocvv"));
            txtCvv.addTextChangedListener(new ExpTxtWatcher(txtFName, "gotoname"));
            txtCNo.addTextChangedListener(new CardTxtWatcher(txtCNo, imgCard, this, txtCvv));

            // Sends the toolbar's up arrow through onBackPressed, so it gets the same web-history
            // and confirm-dialog handling as the back key.
            toolbar.setNavigationOnClickListener(view -> onBackPressed());

            // Kept last because its responses drive the views and listeners wired above.
            getPaymentMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the chosen app with an ACTION_VIEW intent limited to its package and expects a result
     * under FUtils.UPI_PAYMENT. The value "others" (case ignored) opens nothing. If the package is
     * missing, startActivityForResult throws ActivityNotFoundException, which is printed and
     * ignored.
     */
    @Override
    public void onUpiAppClicked(String packageName) {
        try {
            if (!packageName.equalsIgnoreCase("others")) {
                Intent upiPayIntent = new Intent();
                upiPayIntent.setAction(Intent.ACTION_VIEW);
                upiPayIntent.setPackage(packageName);
                upiPayIntent.setData(Uri.parse("upi://pa=Name&amount=70"));
                startActivityForResult(upiPayIntent, FUtils.UPI_PAYMENT);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the card form and sets paymenttype to "cc" without touching the radio group, so no
     * checked-change event fires and the card fields are not cleared.
     */
    private void defaultCreditCardSelected() {
        credit_card_layout.setVisibility(View.VISIBLE);
        upi_layout.setVisibility(View.GONE);
        net_banking_layout.setVisibility(View.GONE);
        payment_title.setText("Credit Card");
        paymenttype = "cc";
    }

    /**
     * Test-mode success button. Sends the current mode, mapped by getPaymentType, with the order
     * id and customer to the test endpoint, and TestResponse then reports the outcome.
     */
    private void onTestSuccessClick() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("payment_mode", getPaymentType());
            fRestApi = new FRestApi();
            fRestApi.setCallBackListener(new TestResponse());
            fRestApi.requestTestApi("success", fPreference.getOrderId(), customer, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onTestSuccessClick, but asks the test endpoint for the "failure" outcome.
     */
    private void onTestFailureClick() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("payment_mode", getPaymentType());
            fRestApi = new FRestApi();
            fRestApi.setCallBackListener(new TestResponse());
            fRestApi.requestTestApi("failure", fPreference.getOrderId(), customer, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the short paymenttype code to the mode name sent to the test API. Any code other than
     * cc, dc or nb, "upi" included, falls through to "UPI".
     */
    private String getPaymentType() {
        if (paymenttype.equalsIgnoreCase("cc")) {//credit card
            return "CREDIT_CARD";
        } else if (paymenttype.equalsIgnoreCase("dc")) {
            return "DEBIT_CARD";
        } else if (paymenttype.equalsIgnoreCase("nb")) {
            return "NET_BANKING";
        } else {
            return "UPI";
        }
    }

    /**
     * Handles the test endpoint's reply. A successful call whose message lacks "Failure" is
     * reported as success, otherwise as failure with that message, and both paths finish the
     * activity. The check is case-sensitive, so "Payment Failure" counts as failure but "failure"
     * does not. An unsuccessful call goes through sendError with the payment data's transaction
     * id.
     */
    private class TestResponse implements FRestApi.ResponseListener {
        public void onResponse(FApiResult apiResult) {
            try {
                if (apiResult.isSuccess()) {
                    ModelData modelData = apiResult.getData();
                    String transactionId = modelData.getPaymentMode().transactionId;


                    BralaRioListener payListener = BralaRioPay.getPayListener();
                    if (!apiResult.getMessage().contains("Failure")) {
                        if (payListener != null)
                            payListener.onTransactionSuccess(transactionId);
                    } else {
                        if (payListener != null)
                            payListener.onTransactionFailure(apiResult.getMessage(), transactionId);
                    }
                    finish();
                } else {
                    sendError("onFailure transactionId", apiResult.getData().getPaymentData().transaction_id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Short code of the selected payment form: "cc", "dc", "nb" or "upi".
     */
    private String paymenttype;

    /**
     * Asks with a GET request whether the card number is credit or debit. CardTypeResponse stores
     * a non-empty answer in mcardType, which onPayClick checks against the chosen tab. This
     * replaces fRestApi, so onDestroy cancels only the latest request.
     */
    public void findCreditorDebit(String cardNo) {
        fRestApi = new FRestApi();
        fRestApi.setCallBackListener(new CardTypeResponse());
        fRestApi.setTypeGet();
        fRestApi.requestCardType(cardNo);
    }

    /**
     * First step of the load chain: reads the OrderData extra, stores its order id in FPreference
     * and requests the order preview with the public key. A missing extra reports a failure and
     * finishes before any request is made.
     */
    private void getPaymentMode() {
        orderData = getOrderData(getIntent());
        if (orderData == null) {
            sendError("Order Data is Null: So Cancelling Payment", "");
        } else {
            fPreference = new FPreference();
            fPreference.setOrderID(orderData.getOrderId());

            fRestApi = new FRestApi();
            fRestApi.setTypeGet();
            fRestApi.setCallBackListener(new PaymentModeDate());
            fRestApi.requestApi("pg/open/order/preview/" + fPreference.getOrderId() + "?public_key=" + fPreference.getPublicKey());
        }
    }

    /**
     * Preview set by PaymentModeDate. BankListResponse reads its paymentModes flags, and the bank
     * list is requested only after this field is filled.
     */
    PaymentMode.Order orderObj;

    /**
     * Only an order whose status is "pending" (case ignored) goes on to setViewData. Any other
     * status is passed to sendError with the order's transaction id, which ends the screen.
     */
    private class PaymentModeDate implements FRestApi.ResponseListener {
        public void onResponse(FApiResult apiResult) {

            if (apiResult.isSuccess()) {
                orderObj = apiResult.getData().getPaymentMode();
                if (orderObj.status.equalsIgnoreCase("pending")) {
                    // intlCards arrives as a string. When it equals "true", the payment-type radio
                    // row is hidden and the credit card form is forced.
                    if (orderObj.paymentModes.intlCards.equalsIgnoreCase("true")) {
                        radio_group_layout.setVisibility(View.GONE);
                        defaultCreditCardSelected();
                    }
                    // Any mode other than "live" counts as test, which makes proceedWithPayment
                    // show the local test screen instead of calling the process endpoint.
                    mode = orderObj.mode.equalsIgnoreCase("live") ? "live" : "test";
                    setViewData(orderObj);
                } else {
                    sendError(orderObj.status, FUtils.clearNull(orderObj.transactionId));
                }
            } else {
                sendError(apiResult.getMessage(), "");
            }
        }
    }

    /**
     * Checks that a customer with an email and a phone object exists, preferring the launching
     * OrderData's customer over the preview's. It then applies the custom colour, shows the amount
     * and requests the bank list. A failed check reports an error and finishes instead.
     */
    private void setViewData(PaymentMode.Order mData) {
        try {
            customer = (orderData.getCustomer() == null) ? mData.customer : orderData.getCustomer();
            if (customer == null) {
                sendError("No Customer Details !", "");
            } else if (customer.getEmail().isEmpty()) {
                sendError("Customer Email is empty !", "");
            } else if (customer.getPhoneObj() == null) {
                sendError("Customer Mobile Number is not available !", "");
            } else {
                // The returned colour string is reused below. If Color.parseColor cannot parse it,
                // it throws, the catch prints the error and the remaining steps, getBanksList
                // included, are skipped.
                customColor = FUtils.changeProgressColor(progressBar, orderData.getCustomColor());
                // getCurrentFocus can return null here; overrideFonts then does nothing, since
                // null is neither a ViewGroup nor a TextView.
                overrideFonts(getCurrentFocus());
                toolbar.setBackgroundColor(Color.parseColor(customColor));
                // setStatusBarColor needs API 21, and the flag lets the window draw the status bar
                // background in that colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor(customColor));
                }
                pay_button_enabled(customColor);
                amount = mData.amount;
                // The double is concatenated unformatted; for example, currency "INR" and amount
                // 70.0 display as "INR 70.0".
                String amtTxt = mData.currency + " " + amount;
                amount_tv_bottom.setText(amtTxt);
                getBanksList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the load chain. BankListResponse reveals the payment UI once the list
     * arrives.
     */
    private void getBanksList() {
        fRestApi = new FRestApi();
        fRestApi.setTypeGet();
        fRestApi.setCallBackListener(new BankListResponse());
        fRestApi.requestApi("transaction/open/payment/nblist");
    }

    /**
     * On success it stores the bank list, fills the four top tiles and swaps the progress view for
     * the payment UI. It then checks the first allowed mode in the order credit, debit, net
     * banking, UPI, and hides the buttons of modes that are not allowed. On failure nothing
     * changes and the progress view stays.
     */
    private class BankListResponse implements FRestApi.ResponseListener {
        @Override
        public void onResponse(FApiResult apiResult) {

            if (apiResult.isSuccess()) {
                bankList = apiResult.getData().getbankData();
                allbankArrayList = bankList.getAll();
                payment_types_layout.setVisibility(View.VISIBLE);
                total_layout.setVisibility(View.VISIBLE);
                setBankTopIcons();
                viewProgress.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);

                // setChecked fires the radio group listener, which sets paymenttype and shows the
                // matching form. For example, with only debit and UPI allowed, debit is checked,
                // and the credit and net banking buttons are hidden below.
                if (orderObj.paymentModes.creditCard) {
                    payment_title.setText("Credit Card");
                    credit_card_button.setChecked(true);
                } else if (orderObj.paymentModes.debitCard) {
                    payment_title.setText("Debit Card");
                    debit_card_button.setChecked(true);
                } else if (orderObj.paymentModes.netBanking) {
                    payment_title.setText("Netbanking");
                    net_banking_button.setChecked(true);
                } else if (orderObj.paymentModes.upi) {
                    payment_title.setText("UPI");
                    upi_button.setChecked(true);
                }


                if (!orderObj.paymentModes.upi) {
                    upi_button.setVisibility(View.GONE);
                }
                if (!orderObj.paymentModes.netBanking) {
                    net_banking_button.setVisibility(View.GONE);
                    net_banking_bottom_line.setVisibility(View.GONE);
                }
                if (!orderObj.paymentModes.debitCard) {
                    debit_card_button.setVisibility(View.GONE);
                    debit_bottom_line.setVisibility(View.GONE);
                }
                if (!orderObj.paymentModes.creditCard) {
                    credit_card_button.setVisibility(View.GONE);
                    credit_bottom_line.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Needs at least four top entries, because a shorter list makes get throw
         * IndexOutOfBoundsException. Entry i fills tile i, matching the positions
         * setBankIDBankName reads.
         */
        private void setBankTopIcons() {
            List<BankList.Top> data = bankList.getTop();
            RequestManager glide = Glide.with(getApplicationContext());
            glide.load(data.get(0).iconUrl).into(bank_one_iv);
            glide.load(data.get(1).iconUrl).into(bank_two_iv);
            glide.load(data.get(2).iconUrl).into(bank_three_iv);
            glide.load(data.get(3).iconUrl).into(bank_four_iv);
            bank_four_tv.setText(data.get(3).label);
            bank_three_tv.setText(data.get(2).label);
            bank_two_tv.setText(data.get(1).label);
            bank_one_tv.setText(data.get(0).label);
        }

    }

    /**
     * Validates the form for the current paymenttype and calls proceedWithPayment when every check
     * passes. The checks run in order, so only the first problem gets a toast and focus.
     */
    private void onPayClick() {
        try {
            if (paymenttype.equalsIgnoreCase("cc") || paymenttype.equalsIgnoreCase("dc")) {
                // Spaces entered while typing are removed before CardValidator checks the number.
                cardNo = getEdtValue(txtCNo).replaceAll("\\s", "");
                cardExp = getEdtValue(txtExp);
                cardCvv = getEdtValue(txtCvv);
                if (cardNo.isEmpty() || !CardValidator.isValidCard(cardNo)) {
                    showToast(R.string.fls_inv_cno);
                    txtCNo.requestFocus();
                } else if (cardExp.length() < 7 || !isValidExp()) {
                    showToast(R.string.fls_inv_exp);
                    txtExp.requestFocus();
                } else if (cardCvv.length() < 3) {
                    showToast(R.string.fls_inv_cvv);
                    txtCvv.requestFocus();
                } else if (getEdtValue(txtFName).isEmpty()) {
                    showToast(R.string.fls_inv_f);
                    txtFName.requestFocus();
                } else {
                    // isValidExp has already required a "/" with at least two characters on each
                    // side, so both indexes exist.
                    String[] expirySplit = getEdtValue(txtExp).split("/");
                    cardExpiryMonth = expirySplit[0];
                    cardExpiryYear = expirySplit[1];
                    // an empty card type means it has not been verified yet
                    if (paymenttype.equalsIgnoreCase("cc")) {//credit card
                        // A looked-up type that differs from the selected tab blocks payment; for
                        // example, an answer of "debit" on the credit tab shows not_credit_card.
                        if (mcardType.equalsIgnoreCase("") || mcardType.equalsIgnoreCase("credit")) {
                            proceedWithPayment();
                        } else {
                            showToast(R.string.not_credit_card);
                        }
                    } else {
                        if (mcardType.equalsIgnoreCase("") || mcardType.equalsIgnoreCase("debit")) {
                            proceedWithPayment();
                        } else {
                            showToast(R.string.not_debit_card);
                        }
                    }
                }
            } else if (paymenttype.equalsIgnoreCase("nb")) {
                // bankId comes from a top tile or the bank picker, and an empty value means no
                // bank is chosen.
                if (bankId.equalsIgnoreCase("")) {
                    showToast(R.string.fls_inv_sb);
                } else {
                    proceedWithPayment();
                }
            } else {
                // The id is the typed text plus the tile suffix and must fully match: at least
                // three word characters, dots or hyphens, then "@", then at least three letters.
                // For example, "user1" with suffix "@upi" gives "user1@upi", which matches. The
                // length check counts only the typed text, so typing "abc" fails even with a
                // suffix.
                Pattern regexPattern = Pattern.compile("^[\\w\\.\\-_]{3,}@[a-zA-Z]{3,}");
                Matcher regMatcher = regexPattern.matcher(getEdtValue(edt_upi) + upi_Id);

                if (edt_upi.getText().length() < 5 || !regMatcher.matches()) {
                    showToast(R.string.fls_inv_upi);
                } else {
                    proceedWithPayment();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In live mode, builds the request body from the customer, amount and paymenttype plus the
     * mode's own field (card block, nb_code or vpa), posts it for the order, and lets
     * AccessResponse load the gateway redirect. In test mode no request is made: the form is
     * hidden and the test screen is shown.
     */
    private void proceedWithPayment() {
        try {
            if (mode.equalsIgnoreCase("live")) {
                showProgress();
                fPreference = new FPreference();
                // This local JSONObject shadows the orderData field within this method.
                JSONObject orderData = new JSONObject();
                orderData.put("name", FUtils.clearWhiteSpace(customer.getName()));
                orderData.put("email", FUtils.clearWhiteSpace(customer.getEmail()));
                orderData.put("phone", FUtils.clearWhiteSpace(customer.getPhoneObj().getMobNumber()));
                orderData.put("amount", amount);
                orderData.put("pay_mode_id", paymenttype);
                if (paymenttype.equalsIgnoreCase("cc") || paymenttype.equalsIgnoreCase("dc")) {
                    // Expiry is nested as year and month, taken from the split of the typed
                    // MM/YYYY text in onPayClick.
                    JSONObject expiry = new JSONObject();
                    expiry.put("year", cardExpiryYear);
                    expiry.put("month", cardExpiryMonth);
                    JSONObject mCard = new JSONObject();
                    mCard.put("number", cardNo);
                    mCard.put("cvv", cardCvv);
                    mCard.put("expiry", expiry);
                    orderData.put("card", mCard);
                } else if (paymenttype.equalsIgnoreCase("nb")) {
                    orderData.put("nb_code", bankId);
                } else {
                    orderData.put("vpa", getEdtValue(edt_upi) + upi_Id);
                }

                fRestApi = new FRestApi();
                fRestApi.setCallBackListener(new AccessResponse());
                fRestApi.requestApi("transaction/open/payment/process/order/" + fPreference.getOrderId(), orderData);
            } else {
                payments_layout.setVisibility(View.GONE);
                center_layout.setVisibility(View.GONE);
                test_mode_success_screen.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * On success it loads a generated page into the web view, replaces the form with it and hides
     * the toolbar. A failed process call reports failure and finishes.
     */
    private class AccessResponse implements FRestApi.ResponseListener {
        @SuppressLint("SetJavaScriptEnabled")
        public void onResponse(FApiResult apiResult) {
            if (apiResult.isSuccess()) {
                JSONObject payData = FRestApi.getPayProcessData();
                // With a null base URL the page loads as about:blank. The form then navigates
                // away, and onPageStarted records each new URL for fromGateway.
                webView.loadDataWithBaseURL(null, getPostUrl(payData), "text/html", "UTF-8", null);
                viewProgress.setVisibility(View.GONE);
                payments_layout.setVisibility(View.GONE);
                total_layout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);

                showToast(R.string.loadingtxt);
            } else {
                sendError(apiResult.getMessage(), "");
            }
        }

        // builds a page that auto-submits the redirect form returned by the payment process call
        private String getPostUrl(JSONObject payprocessdata) {
            // The JSON object is inlined as a JavaScript literal, so the script reads its
            // redirect_data method, url and data directly. Each own key of data becomes one hidden
            // input before the form submits itself.
            return "<!DOCTYPE html><html><meta charset='utf-8'>\n<meta name='viewport' content='width=device-width, initial-scale=1.0'>" +
                    "<body><script type='text/javascript'>var form = document.createElement(\"form\");form.setAttribute(\"method\"," +
                    payprocessdata + ".redirect_data.method);" +
                    "form.setAttribute(\"action\", " + payprocessdata + ".redirect_data.url);\nvar params =  " +
                    payprocessdata + ".redirect_data.data;" +
                    "for (var i in params) {if (params.hasOwnProperty(i)) {var input = document.createElement('input');input.type = 'hidden';\n" +
                    "input.name = i;input.value = params[i];form.appendChild(input);}}document.body.appendChild(form);" +
                    "form.submit();</script></body></html>";
        }
    }

    /**
     * Takes bankId from top entry postion (0 to 3) and empties the picker text, so a tile choice
     * replaces a picked bank. Before the list loads, only the text is cleared and bankId keeps its
     * value.
     */
    private void setBankIDBankName(int postion) {
        if (bankList != null) {
            bankId = bankList.getTop().get(postion).value;
        }
        bank_name_et.setText("");
    }

    /**
     * Each bank tile passes its index and its own highlight line; the fourth tile uses index 3.
     */
    private void onBankFourClick() {
        setBankIDBankName(3);
        highlightUPI(bank_four_line);
        current = bank_four_line;
    }

    private void onBankThreeClick() {
        setBankIDBankName(2);
        highlightUPI(bank_three_line);
        current = bank_three_line;
    }

    private void onBankTwoClick() {
        setBankIDBankName(1);
        highlightUPI(bank_two_line);
        current = bank_two_line;
    }

    private void onBankOneClick() {
        setBankIDBankName(0);
        highlightUPI(bank_one_line);
        current = bank_one_line;
    }

    /**
     * The last tile takes no suffix, so the typed text must already be a full id for onPayClick to
     * accept it.
     */
    private void onUPISixClick() {
        upi_Id = "";
        upi_prefix_tv.setText("");
        setAnimation();
        highlightUPI(other_upi_line);
        current = other_upi_line;
    }

    /**
     * Tiles two to five set a fixed suffix, show it beside the input, fade it in and mark their
     * own highlight line.
     */
    private void onUPIFiveClick() {
        upi_Id = "@icici";
        upi_prefix_tv.setText(upi_Id);
        setAnimation();
        highlightUPI(whatsapp_line);
        current = whatsapp_line;
    }

    private void onUPIFourClick() {
        upi_Id = "@ybl";
        upi_prefix_tv.setText(upi_Id);
        setAnimation();
        highlightUPI(phonepe_line);
        current = phonepe_line;
    }

    private void onUPIThreeClick() {
        upi_Id = "@paytm";
        upi_prefix_tv.setText(upi_Id);
        setAnimation();
        highlightUPI(paytm_line);
        current = paytm_line;
    }

    private void onUPITwoClick() {
        upi_Id = "@upi";
        upi_prefix_tv.setText(upi_Id);
        setAnimation();
        highlightUPI(bhim_line);
        current = bhim_line;
    }

    /**
     * The first tile also takes no suffix. It is the tile the radio listener preselects when UPI
     * is chosen.
     */
    private void onUPIOneClick() {
        upi_Id = "";
        upi_prefix_tv.setText("");
        setAnimation();
        highlightUPI(gpay_line);
        current = gpay_line;
    }

    /**
     * Opens the full bank list in a bottom sheet. allbankArrayList stays null until
     * BankListResponse succeeds.
     */
    private void onBankListClick() {
        BottomDialog.newInstance(allbankArrayList).show(getSupportFragmentManager(), "bank_list");
    }

    /**
     * Stores a bank chosen from the full list and clears the current highlight colour. current
     * itself keeps its value, so the next highlightUPI call simply repaints it.
     */
    public void getSelectedBankDetails(String id, String name) {
        bankId = id;
        bank_name_et.setText(name);
        if (current != null)
            current.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Clears the previous highlight, then shows and colours v. Bank and UPI tiles both use it,
     * since they share current.
     */
    public void highlightUPI(View v) {
        if (current != null)
            current.setBackgroundColor(Color.TRANSPARENT);
        v.setVisibility(View.VISIBLE);
        // The colour comes with the order's preview; a tab the system restores before it is left unmarked.
        if (customColor != null)
            v.setBackgroundColor(Color.parseColor(customColor));
    }

    /**
     * Fades the suffix label in over 1200 ms, and fill-after keeps it fully visible once the fade
     * ends.
     */
    private void setAnimation() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);

        upi_prefix_tv.startAnimation(fadeIn);
        fadeIn.setDuration(1200);
        fadeIn.setFillAfter(true);
        fadeOut.setDuration(1200);
        fadeOut.setFillAfter(true);
        fadeOut.setStartOffset(4200 + fadeIn.getStartOffset());
    }


    /**
     * Tints the button_bg drawable with the custom colour using SRC_ATOP, which recolours its
     * opaque pixels and keeps its shape. Clip-to-outline then trims the button to that shape.
     */
    private void pay_button_enabled(String value) {
        Drawable d = getResources().getDrawable(R.drawable.button_bg);
        d.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
        btnPay.setBackground(d);
        btnPay.setClipToOutline(true);
    }

    /**
     * Reads the type from FRestApi's static result rather than from apiResult. A null or empty
     * answer leaves mcardType as it was.
     */
    private class CardTypeResponse implements FRestApi.ResponseListener {
        public void onResponse(FApiResult apiResult) {
            String cardtype = FRestApi.getCardType();
            if (cardtype != null) {
                if (!cardtype.equalsIgnoreCase("")) {
                    mcardType = cardtype;
                }
            }
        }
    }

    /**
     * Back first walks the web view's history. When no history is left it shows the FUtils alert
     * instead of closing, and keeps the dialog so onDestroy can dismiss it.
     */
    @Override
    public void onBackPressed() {
        try {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                alertDialog = FUtils.showAlertDialog(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null intent or a missing ORDER_DATA extra gives null, which getPaymentMode reports as an
     * error.
     */
    private OrderData getOrderData(Intent intent) {
        return (intent == null) ? null : intent.getParcelableExtra(PayHandler.ORDER_DATA);
    }

    /**
     * Parses cardExp as MM/YYYY and returns true only for a month from 1 to 12 in a later year, or
     * in the current year from the current month onward. For example, in month 5 of year Y, "05/Y"
     * passes, "04/Y" fails and "01/Y+1" passes. Parse errors are printed and give false.
     */
    private boolean isValidExp() {
        boolean not_expired = false;
        try {
            if (!cardExp.contains("/")) return false;
            String[] last2d = cardExp.split("/");
            String mValue = last2d[0].trim();
            String yValue = last2d[1].trim();
            // Both parts need at least two characters, so a single-digit month such as "5" is
            // rejected.
            if (mValue.length() < 2 || yValue.length() < 2) return false;
            int cMonth = Integer.parseInt(mValue);
            if (cMonth > 12 || cMonth < 1)
                return false;
            int cYear = Integer.parseInt(yValue);
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the + 1 before comparing with the typed month.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR); // the whole year, as typed (MM/YYYY)
            if (year == cYear) {
                if (month <= cMonth) not_expired = true;
            } else if (year < cYear) {
                not_expired = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return not_expired;
    }

    /**
     * Trims only surrounding whitespace, which is why the card number strips its inner spaces
     * separately.
     */
    private String getEdtValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Records each page's URL as it starts loading, and fromGateway compares that URL against the
     * API base URL.
     */
    private class MyWebViewClient extends WebViewClient {

        MyWebViewClient() {
            super();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Written on the UI thread. pageUrl is volatile because the bridge methods read it
            // from the WebView's JavaScript thread.
            pageUrl = url;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /** The page the web view shows; the bridge below answers only pages of the gateway's own origin. */
    private volatile String pageUrl;

    /**
     * True only when the page's scheme, host and port all equal those of FRestApi.BASE_URL; paths
     * are ignored. A port left out reads as -1 on both sides, so two pages on the same host match,
     * but an explicit ":443" on one side only does not.
     */
    private boolean fromGateway() {
        Uri page = Uri.parse(FUtils.clearNull(pageUrl)), gateway = Uri.parse(FRestApi.BASE_URL);
        return gateway.getScheme().equals(page.getScheme()) && gateway.getHost().equals(page.getHost()) && gateway.getPort() == page.getPort();
    }

    /**
     * setWebSettings exposes this object to page scripts under the name "Android". Each method
     * checks fromGateway first and ignores calls from pages on any other origin.
     */
    public class WebAppInterface {
        @SuppressLint("AddJavascriptInterface")
        @JavascriptInterface
        public void onPaymentSuccess(String transactionId) {
            // Reports success to the pay listener if one is registered, then finishes.
            if (!fromGateway()) return;
            try {
                BralaRioListener payListener = BralaRioPay.getPayListener();
                if (payListener != null)
                    payListener.onTransactionSuccess(transactionId);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("AddJavascriptInterface")
        @JavascriptInterface
        public void onPaymentPending(String status, String transactionId) {
            // Pending and failure reports go through the same exits used by the rest of the
            // screen.
            if (fromGateway()) sendPending(status, transactionId);
        }

        @SuppressLint("AddJavascriptInterface")
        @JavascriptInterface
        public void onPaymentFailure(String status, String transactionId) {
            if (fromGateway()) sendError(status, transactionId);
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. It hides the web view and the
     * total bar behind the progress overlay.
     */
    private void showProgress() {
        runOnUiThread(() -> {
            webView.setVisibility(View.GONE);
            viewProgress.setVisibility(View.VISIBLE);
            total_layout.setVisibility(View.GONE);
        });
    }

    /**
     * Only logs the outcome of an app launched by onUpiAppClicked; nothing from here reaches the
     * pay listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FUtils.UPI_PAYMENT) {
            if (RESULT_OK == resultCode) {
                Log.e("payment", "Success");

            } else if (resultCode == RESULT_CANCELED) {
                Log.e("payment", "failure");
            }
        }
    }

    /**
     * Dismisses the back-press dialog and cancels the latest API request before the activity is
     * torn down.
     */
    @Override
    protected void onDestroy() {
        try {
            FUtils.dismissDialog(alertDialog);
            if (fRestApi != null)
                fRestApi.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Enables JavaScript, DOM storage, database storage and script-opened windows, and turns off
     * file-URL access to other files and origins. It prefers cached content and registers
     * WebAppInterface as "Android".
     */
    @SuppressWarnings("All")
    private void setWebSettings(WebView webView) {
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.addJavascriptInterface(new WebAppInterface(), "Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a pending status to the pay listener if one is registered, then finishes; the
     * activity closes even with no listener.
     */
    private void sendPending(String status, String transactionId) {
        try {
            BralaRioListener payListener = BralaRioPay.getPayListener();
            if (payListener != null)
                payListener.onTransactionPending(status, transactionId);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure exit shared by the load checks, API errors and the bridge. It calls
     * onTransactionFailure when a listener exists and then finishes.
     */
    private void sendError(String status, String transactionId) {
        try {
            BralaRioListener payListener = BralaRioPay.getPayListener();
            if (payListener != null)
                payListener.onTransactionFailure(status, transactionId);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(int ID) {
        Toast.makeText(this, ID, Toast.LENGTH_SHORT).show();
    }

    /**
     * Walks the view tree depth-first and sets the order's font on each TextView it reaches. A
     * ViewGroup's children are visited, but the group itself is not styled.
     */
    private void overrideFonts(View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(orderData.getFont());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the four card fields; mcardType is not touched.
     */
    private void clearCardView() {
        txtCNo.setText("");
        txtCvv.setText("");
        txtExp.setText("");
        txtFName.setText("");
    }
}
