/*
 * Robolectric tests that take the Add points screen from a typed amount through the route chooser
 * into each payment route, including the BralaRio payment module's sheet. Before each test, open()
 * logs in, opens Home and waits until the balance of 1000 shows. The helpers then press Pay, find
 * the showing dialog that holds a given view, and read the status text of the result dialog.
 * sheet() clears the module's static handler, picks the BralaRio route, builds the sheet it starts
 * and waits for the sheet to load; tests then fill its fields, press pay and check a toast or the
 * failure result. Process-wide state such as system properties and the LocalPayPaid flag is reset
 * in finally blocks, so later tests see it unset.
 */
package com.ixtavia.UI;

import static com.ixtavia.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralario.core.ActBralaRio;
import com.bralario.core.BralaRioPay;
import com.bralario.util.FApiResult;
import com.bralario.util.FRestApi;
import com.ixtavia.R;
import com.ixtavia.TestApp;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.test.pg.secure.pgsdkv4.PaymentGatewayActivity;

import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import localpay.LocalPayPaid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Add points and its routes, and the payment module's sheet, against the unpaid stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AddPointsActivityTest {
    /**
     * Prefix of the toast the UPI and PG SDK routes show when the payment is not paid; tests
     * compare it with startsWith, so the message may go on after it.
     */
    static final String FAILED = "Your payment is failed please try again.";
    /**
     * The Add points screen under test; open() sets it, and the server-error test replaces it with
     * one built while those calls fail.
     */
    AddPointsActivity activity;

    @Before
    public void open() throws Exception {
        TestApp.login();
        TestApp.open(HomeActivity.class, null); // Add points is reached from Home, which takes the session's token
        activity = Robolectric.buildActivity(AddPointsActivity.class).setup().get();
        waitUntil(() -> text(activity.findViewById(R.id.bal)).startsWith("Bal : 1000"));
    }

    /**
     * Casts to TextView, so a view id that names some other kind of view throws
     * ClassCastException.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Validation and the route chooser both follow from this single click; the amount stays in the
     * field for the next call.
     */
    void pay(String amount) {
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        activity.findViewById(R.id.btnPayNow).performClick();
    }

    Dialog dialogWith(int id) {
        // Scans every dialog Robolectric recorded as shown, and skips those no longer showing, so
        // a dismissed chooser or result dialog is not found again; answers null when none holds
        // the id.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** Pays the amount and picks a route in the chooser. */
    void route(int option) throws Exception {
        // 500 is the smallest amount the screen accepts, as the rejection test checks from the
        // other side with 499.
        pay("500");
        waitUntil(() -> dialogWith(R.id.layoutMethod3) != null);
        // The chooser is found by its layoutMethod3 row, and option is the id of the route row to
        // click inside it.
        dialogWith(R.id.layoutMethod3).findViewById(option).performClick();
    }

    String result() throws Exception {
        // Waits for a result dialog, which holds the status view, and answers its text.
        waitUntil(() -> dialogWith(R.id.status) != null);
        return text(dialogWith(R.id.status).findViewById(R.id.status));
    }

    @Test
    public void amountEmptyUnder500AndOver25000AreRejected() {
        // Each pair is an amount and the toast prefix it must give. 499 and 25001 sit one step
        // outside the limits of 500 and 25000, so both bounds are checked.
        String[][] cases = {{"", "Please enter amount"}, {"499", "Minimum Rs. 500"}, {"25001", "Maximum Rs. 25000"}};
        for (String[] c : cases) {
            pay(c[0]);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(c[1]));
        }
        // After all three rejections, no chooser has been opened.
        assertNull(dialogWith(R.id.layoutMethod3));
    }

    /**
     * Picks the UPI route and answers the activity it started for a result, so the caller can
     * deliver that activity's answer.
     */
    IntentForResult upiApp() throws Exception {
        route(R.id.layoutUPI);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent wraps the UPI intent in EXTRA_INTENT, as a chooser intent does, so
        // the pay URI is read from the inner one.
        Intent upi = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The @ of the payee is percent-encoded as %40 in the URI's query.
        assertTrue(upi.getDataString(), upi.getDataString().startsWith("upi://pay?pa=collect%40localpay&"));
        return started;
    }

    @Test
    public void upiIntentRouteChecksStatusAndReportsUnpaid() throws Exception {
        IntentForResult started = upiApp();
        // An OK result with empty data makes the screen check the status itself; with the flag
        // left at unpaid it finishes with the failed toast.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        // Finishing happens after the status call answers, so this waits instead of asserting at
        // once.
        waitUntil(() -> activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(FAILED));
    }

    @Test
    public void upiIntentRouteShowsSuccessWhenTheGatewayIsPaid() throws Exception {
        // The flag is static and shared by every later test, hence the reset in finally even when
        // an assertion fails.
        LocalPayPaid.set(true);
        try {
            IntentForResult started = upiApp();
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
            assertTrue(result().startsWith("Your transaction successful"));
        } finally {
            LocalPayPaid.set(false);
        }
    }

    @Test
    public void pgSdkRouteReportsUnpaid() throws Exception {
        route(R.id.layoutUPIAarSdk);
        // No wait is used here, so the PG SDK route must start the gateway within the click
        // itself.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PGConstants.REQUEST_CODE, started.requestCode);
        // The gateway is only created; the result code and intent it has set by then are handed
        // back to Add points as onActivityResult would get them.
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, started.intent).create().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(FAILED));
    }

    /**
     * Kept so tests can recreate or destroy the sheet they opened after sheet() returns.
     */
    ActivityController<ActBralaRio> sheetController;

    /**
     * Nulls a static field by reflection; setAccessible lets it reach private fields. A missing
     * class or field throws, which fails the test.
     */
    static void clearStatic(String className, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** BralaRio route: createOrder, then the payment module's sheet, loaded with the order and the banks. */
    ActBralaRio sheet() throws Exception {
        clearStatic("com.bralario.core.PayHandler", "handler"); // the module keeps the first context per process; each test has a new app
        route(R.id.layoutMethod3);
        ComponentName sheetName = new ComponentName(activity, ActBralaRio.class); // not the chooser an earlier UPI route left
        // peekNextStartedActivity leaves the intent queued until getNextStartedActivity takes it
        // at the next line.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null && sheetName.equals(shadowOf(activity).peekNextStartedActivity().getComponent()));
        // setup() runs create, start, resume and the rest of the launch steps, so the sheet is
        // live when returned.
        sheetController = Robolectric.buildActivity(ActBralaRio.class, shadowOf(activity).getNextStartedActivity()).setup();
        ActBralaRio sheet = sheetController.get();
        // The total layout turns visible once the order and banks have loaded, so tests never type
        // into a sheet that is still loading.
        waitUntil(() -> sheet.findViewById(com.bralario.R.id.total_layout).getVisibility() == View.VISIBLE);
        return sheet;
    }

    void check(ActBralaRio sheet, int stringId) {
        // Each check matches the whole toast against the string resource, so a changed message
        // fails even if it starts the same.
        sheet.findViewById(com.bralario.R.id.btn_pay).performClick();
        assertEquals(sheet.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    void set(ActBralaRio sheet, int id, String value) {
        ((EditText) sheet.findViewById(id)).setText(value);
    }

    /** Types the keys one at a time, as a keyboard does, so that the field's filters and watchers run; answers the field's text. */
    String type(ActBralaRio sheet, int id, String keys) {
        EditText field = sheet.findViewById(id);
        // Clearing first keeps earlier text from merging with the new keys.
        field.setText("");
        // Appending one char at a time runs the watchers after each key; this is why "012020"
        // comes back as "01/2020" and a 16-digit number comes back grouped in fours.
        for (char c : keys.toCharArray()) field.getText().append(c);
        return field.getText().toString();
    }

    /**
     * mode is the code the module puts in its failure text: "dc" for debit card, "nb" for net
     * banking, "upi" for UPI.
     */
    void paysAndFails(ActBralaRio sheet, String mode) throws Exception {
        sheet.findViewById(com.bralario.R.id.btn_pay).performClick();
        assertTrue(result().endsWith("Error :Payment failed: not paid (" + mode + ")"));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void sheetCardTabChecksTheCardThenFails() throws Exception {
        ActBralaRio sheet = sheet();
        type(sheet, com.bralario.R.id.edt_c_no, "4111");
        // Four digits are enough for the sheet to show a brand icon.
        assertTrue(sheet.findViewById(com.bralario.R.id.img_card).isShown()); // the brand's icon from the first digits
        set(sheet, com.bralario.R.id.edt_c_no, "4111 1111 1111 1112");
        // The card-type lookup answers asynchronously, so the test waits for "debit" before
        // checking anything that depends on it.
        waitUntil(() -> "debit".equals(com.bralario.util.FRestApi.getCardType()));
        // The changed last digit makes a number the sheet rejects.
        check(sheet, com.bralario.R.string.fls_inv_cno);
        set(sheet, com.bralario.R.id.edt_c_no, "4111111111111111");
        assertEquals("01/2020", type(sheet, com.bralario.R.id.edt_c_expiry, "012020"));
        // The expiry 01/2020 is rejected; 12/2099 below passes.
        check(sheet, com.bralario.R.string.fls_inv_exp);
        type(sheet, com.bralario.R.id.edt_c_expiry, "122099");
        set(sheet, com.bralario.R.id.edt_cvv, "12");
        // A two-digit CVV is rejected; with three digits the next check is the empty name.
        check(sheet, com.bralario.R.string.fls_inv_cvv);
        set(sheet, com.bralario.R.id.edt_cvv, "123");
        check(sheet, com.bralario.R.string.fls_inv_f);
        set(sheet, com.bralario.R.id.edt_f_name, "Test User");
        check(sheet, com.bralario.R.string.not_credit_card); // the BIN list says 411111 is a debit card
        sheet.findViewById(com.bralario.R.id.debit_card_button).performClick();
        // After switching to the debit tab the number is typed again key by key, and it comes back
        // grouped in fours with spaces.
        assertEquals("4111 1111 1111 1111", type(sheet, com.bralario.R.id.edt_c_no, "4111111111111111"));
        type(sheet, com.bralario.R.id.edt_c_expiry, "122099");
        set(sheet, com.bralario.R.id.edt_cvv, "123");
        set(sheet, com.bralario.R.id.edt_f_name, "Test User");
        assertFalse(sheet.findViewById(com.bralario.R.id.test_failure_btn).isShown()); // a live order
        paysAndFails(sheet, "dc");
    }

    @Test
    public void sheetTestModeOrderReportsTheTestFailure() throws Exception {
        // A process-wide property read when the order is made, so it is set before sheet() and
        // cleared in finally.
        System.setProperty("payment.mode", "test");
        try {
            ActBralaRio sheet = sheet();
            // UPI is picked with a valid ID, so pay moves on to the test screen instead of
            // stopping at a validation toast.
            sheet.findViewById(com.bralario.R.id.upi_button).performClick();
            set(sheet, com.bralario.R.id.edt_upi, "ravi.k@upi");
            sheet.findViewById(com.bralario.R.id.btn_pay).performClick();
            assertTrue(sheet.findViewById(com.bralario.R.id.test_failure_btn).isShown()); // on the test screen
            TestApp.tap(sheet.findViewById(com.bralario.R.id.test_failure_btn)); // a finger's tap, which a view above it would take
            assertTrue(result(), result().endsWith("Error :Failure"));
            assertTrue(sheet.isFinishing());
        } finally {
            System.clearProperty("payment.mode");
        }
    }

    @Test
    public void sheetNetBankingSearchesTheBankListThenFails() throws Exception {
        ActBralaRio sheet = sheet();
        sheet.findViewById(com.bralario.R.id.net_banking_button).performClick();
        // The first shortcut bank on the net banking tab.
        assertEquals("State Bank", text(sheet.findViewById(com.bralario.R.id.bank_one_tv)));
        sheet.findViewById(com.bralario.R.id.bank_name_et).performClick();
        // Clicking the bank name field opens the searchable list as a DialogFragment tagged
        // "bank_list".
        waitUntil(() -> sheet.getSupportFragmentManager().findFragmentByTag("bank_list") != null);
        View list = ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("bank_list")).getView();
        ((EditText) list.findViewById(com.bralario.R.id.bank_search_et)).setText("zzz");
        // A query that matches no bank gives this toast.
        assertEquals("No Bank Available", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(com.bralario.R.id.bank_search_et)).setText("river");
        RecyclerView rows = list.findViewById(com.bralario.R.id.list_view);
        // Robolectric does not lay the list out by itself; measuring and laying it out in a 1000
        // by 1000 box binds the filtered rows, so the child count is real.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, rows.getChildCount());
        // Clicking the single match fills the sheet's bank name field and closes nothing else on
        // the sheet.
        rows.getChildAt(0).performClick();
        assertEquals("River Bank", text(sheet.findViewById(com.bralario.R.id.bank_name_et)));
        paysAndFails(sheet, "nb");
    }

    @Test
    public void sheetUpiChecksTheIdThenFails() throws Exception {
        ActBralaRio sheet = sheet();
        sheet.findViewById(com.bralario.R.id.upi_button).performClick();
        set(sheet, com.bralario.R.id.edt_upi, "ab");
        // "ab" is rejected as a UPI ID.
        check(sheet, com.bralario.R.string.fls_inv_upi);
        // upitwo picks the "@upi" handle, which then shows as the suffix, so the ID is typed
        // without it.
        sheet.findViewById(com.bralario.R.id.upitwo).performClick();
        assertEquals("@upi", text(sheet.findViewById(com.bralario.R.id.upi_prefix_tv)));
        set(sheet, com.bralario.R.id.edt_upi, "ravi.k");
        paysAndFails(sheet, "upi");
    }

    /** HTTP errors (no body) on the balance, UPI info and keys calls leave Add points open; a payment report that fails is shown as failed. */
    @Test
    public void serverErrorsLeaveTheScreenUsableAndAFailedReportIsShown() throws Exception {
        // The listed calls fail with HTTP errors while the lambda runs; the activity is built
        // again inside so its first calls fail too.
        TestApp.withServer("server.fail", "douserPoints,getUpiInfo,getSalt,insertPaymentTransaction", () -> {
            activity = Robolectric.buildActivity(AddPointsActivity.class).setup().get();
            // The progress dialog must close on the error path as well, or the screen would stay
            // blocked.
            waitUntil(() -> !activity.progressDialog.isShowing());
            pay("500");
            waitUntil(() -> !activity.progressDialog.isShowing());
            // With the UPI info and keys calls failed, Pay opens no chooser.
            assertNull(dialogWith(R.id.layoutMethod3));
            // Reports a failed payment directly; the report call to the server also fails, and the
            // result dialog must still say failed.
            activity.onTransactionCompleted(new TransactionDetails("T1", "A1", "R1", TransactionStatus.FAILURE));
            assertTrue(result().startsWith("Your transaction is failed. Please try again."));
        });
    }

    /** Add points in a process that has not opened Home (no session token): the payment clients are built, and log no bodies. */
    @Test
    public void paymentClientsWithoutASessionTokenLogNoBodies() throws Exception {
        // An empty token is how the screen sees a session that never opened Home.
        HomeActivity.token = "";
        upiApp();
        sheet();
        // Scans every log line for the payee address that upiApp checks in the UPI URI.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) assertFalse(line.msg, line.msg.contains("collect@localpay"));
    }

    /** The sheet's page bridge answers only pages of the gateway's own origin. */
    @Test
    public void sheetPageBridgeAnswersOnlyTheGatewaysPages() throws Exception {
        ActBralaRio sheet = sheet();
        WebView web = sheet.findViewById(com.bralario.R.id.web_view);
        // The bridge object the sheet registered under the name "Android".
        ActBralaRio.WebAppInterface bridge = (ActBralaRio.WebAppInterface) shadowOf(web).getJavascriptInterface("Android");
        // A page from another origin is started, so the bridge ignores the success call and the
        // sheet stays open.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://shop.example/pay", null);
        bridge.onPaymentSuccess("T1");
        assertFalse(sheet.isFinishing());
        // A page under payment.api_url is the gateway's own, so the failure call is answered with
        // the result dialog.
        shadowOf(web).getWebViewClient().onPageStarted(web, System.getProperty("payment.api_url") + "result", null);
        bridge.onPaymentFailure("Failure", "T1");
        assertTrue(result(), result().endsWith("Error :Failure"));
    }

    /** The bank list the system recreates in a new process still searches its banks; a short match list hides the keyboard. */
    @Test
    public void sheetBankListSurvivesANewProcessAndHidesTheKeyboard() throws Exception {
        ActBralaRio sheet = sheet();
        sheet.findViewById(com.bralario.R.id.net_banking_button).performClick();
        sheet.findViewById(com.bralario.R.id.bank_name_et).performClick();
        waitUntil(() -> sheet.getSupportFragmentManager().findFragmentByTag("bank_list") != null);
        clearStatic("com.bralario.core.BottomDialog", "allbankArrayList"); // as in a new process
        // recreate() saves and restores the sheet, and with it the bank list fragment, which must
        // then search without the static list cleared above.
        ActBralaRio again = sheetController.recreate().get();
        View list = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("bank_list")).getView();
        InputMethodManager keyboard = (InputMethodManager) again.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String query : new String[]{"zzz", "river"}) {
            ((EditText) list.findViewById(com.bralario.R.id.bank_search_et)).setText(query);
            // After each query, a miss and a short match list, the soft keyboard must not be
            // showing.
            assertFalse(query, shadowOf(keyboard).isSoftInputVisible());
        }
        RecyclerView rows = list.findViewById(com.bralario.R.id.list_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // txt_cty is the row's bank name view.
        assertEquals("River Bank", text(rows.getChildAt(0).findViewById(com.bralario.R.id.txt_cty)));
    }

    /** A card lookup the closing sheet cancels leaves the next sheet working; a lookup of a card the BIN list lacks still answers. */
    @Test
    public void cardLookupsCancelledOrUnknownLeaveRequestsAnswered() throws Exception {
        ActBralaRio sheet = sheet();
        set(sheet, com.bralario.R.id.edt_c_no, "411111");
        // Destroys the sheet while the lookup for "411111" may still be pending; the next sheet()
        // must still load.
        sheetController.pause().stop().destroy();
        sheet();
        FApiResult[] answer = {null};
        // A lookup made directly, outside any sheet, for a number the BIN list lacks.
        FRestApi lookup = new FRestApi();
        lookup.setTypeGet();
        lookup.setCallBackListener(result -> answer[0] = result);
        lookup.requestCardType("999999");
        // The test passes only once the callback has stored an answer.
        waitUntil(() -> answer[0] != null);
    }

    /** The payment module keeps its settings apart: clearing them leaves the host app's own. */
    @Test
    public void paymentModuleClearsOnlyItsOwnSettings() throws Exception {
        clearStatic("com.bralario.core.PayHandler", "handler");
        // Module set up with the test's key against the app context.
        BralaRioPay.init(TestApp.context(), "pk_test");
        // A setting of the host app, written to the default preferences the module does not own.
        PreferenceManager.getDefaultSharedPreferences(TestApp.context()).edit().putString("theme", "dark").commit();
        BralaRioPay.clearUserData();
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(TestApp.context()).getString("theme", ""));
    }
}
