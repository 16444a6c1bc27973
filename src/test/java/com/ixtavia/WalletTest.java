/*
 * Robolectric tests for the wallet screens, run for a user the rule logs in before each test: My
 * points, Withdraw, Profile with its bank details, Passbook, and bid history and winnings. bids()
 * places 12 jackpot bids through the API with the server clock, set by the "server.now" system
 * property, before the result time. won() then moves the clock past the result, so the jodi bid
 * wins. Tests open screens with TestApp.open, wait for lists to show their first page of 10 rows,
 * and scroll to fetch the rest. TestApp.withServer makes chosen calls fail or drop, and tests
 * check that the screens stay open and show the failure.
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.UI.HistoryActivity;
import com.ixtavia.UI.MyPointsActivity;
import com.ixtavia.UI.PassbookPage;
import com.ixtavia.UI.ProfileActivity;
import com.ixtavia.UI.TransactionPage;
import com.ixtavia.UI.WithdrawActivity;
import com.ixtavia.Utilities.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

/** My points, withdraw, profile and bank, passbook, bid history and winnings. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Gives each test a logged-in user; the profile test shows this user starts with 1000 points.
     */
    @Rule
    public final TestRule user = TestApp.loggedInAt(null);

    /** Places 12 jackpot bids on the result date before its time (jodi 45 for 100, eleven andar 9 for 5): balance 845, ledger 13 rows. */
    static void bids() throws Exception {
        // 09:00 is before the 10:30 result, so the server accepts the bids.
        System.setProperty("server.now", "2026-12-16T09:00");
        // One Jodipot bid on 45 for 100 plus eleven Inner bids on 9 for 5 each: 100 + 55 = 155,
        // the total sent below, leaving 1000 - 155 = 845.
        StringBuilder b = new StringBuilder("[{\"lottery_name\":\"36\",\"lottery_type\":\"Jodipot\",\"digit\":\"45\",\"point\":\"100\"}");
        for (int i = 0; i < 11; i++) b.append(",{\"lottery_name\":\"36\",\"lottery_type\":\"Inner\",\"digit\":\"9\",\"point\":\"5\"}");
        // Status "1" is the accepted answer; anything else fails the test before any screen opens.
        assertEquals("1", TestApp.api().addjackpotlotterybid(TestApp.userId(), "155", b + "]").execute().body().getStatus());
    }

    /** After the 10:30 result 45: the jodi wins 100 * 950 / 10, balance 10345, ledger 14 rows. */
    static void won() throws Exception {
        bids();
        // 11:00 is past the 10:30 result of 45, so the jodi pays 100 * 950 / 10 = 9500 and the
        // balance becomes 845 + 9500 = 10345.
        System.setProperty("server.now", "2026-12-16T11:00");
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and waits until it holds n rows. */
    static void scrollUntil(RecyclerView list, int n) {
        // Waits for the first page before scrolling, since scrolling an empty list loads nothing;
        // the large scroll reaches the end and asks for the next page.
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        list.scrollBy(0, 100000);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == n);
    }

    @Test
    public void myPointsPagesAndWithdraw() throws Exception {
        won();
        MyPointsActivity points = TestApp.open(MyPointsActivity.class, null);
        TestApp.waitUntil(() -> text(points, R.id.bal).equals("10345 Points"));
        assertEquals("9000000001", text(points, R.id.mobile));
        RecyclerView list = points.findViewById(R.id.walletrecycler);
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        // The first row is the 9500.0 win.
        assertTrue(TestApp.texts(list.getChildAt(0)).contains("Winning value: 9500.0"));
        // The first page holds 10 of the 14 ledger rows; scrolling loads the other 4.
        assertEquals(10, list.getAdapter().getItemCount());
        scrollUntil(list, 14);

        points.findViewById(R.id.wdrfnd).performClick();
        // Withdraw is started with the balance and mobile as string extras.
        Intent i = TestApp.next(points);
        assertEquals("10345", i.getStringExtra("points"));
        assertEquals("9000000001", i.getStringExtra("mobile"));
        WithdrawActivity w = TestApp.open(WithdrawActivity.class, i);
        // The cap is the balance less 200: 10345 - 200 = 10145, as 1500 gives 1300 below.
        assertEquals("Withdraw up to ₹10145", ((EditText) w.findViewById(R.id.amount)).getHint().toString());
        type(w, R.id.amount, "2000");
        w.findViewById(R.id.submit).performClick();
        TestApp.waitForToast("Withdrawal request sent successfully.");
        assertTrue(w.isFinishing());
        MyPointsActivity again = TestApp.open(MyPointsActivity.class, null);
        // 10345 - 2000 = 8345 after the withdrawal.
        TestApp.waitUntil(() -> text(again, R.id.bal).equals("8345 Points"));
    }

    /** Reports the payment as the UPI app's answer does and answers the result the screen then shows. */
    static String reportPayment(MyPointsActivity points) {
        // Resetting the shown dialogs makes the latest dialog the one this report opens, not one
        // left by an earlier report.
        ShadowDialog.reset();
        points.onTransactionCompleted(new TransactionDetails("T1", "A1", "R1", TransactionStatus.FAILURE));
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.status) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.status)).getText().toString();
    }

    /** My points: HTTP errors (no body) on its calls leave the screen open; a payment report that fails or is dropped is shown as failed. */
    @Test
    public void myPointsServerErrorsAndAPaymentReportThatFails() throws Exception {
        TestApp.withServer("server.fail", "douserPoints,doTransactionhistory,getUpiInfo,insertPaymentTransaction", () -> {
            MyPointsActivity points = TestApp.open(MyPointsActivity.class, null);
            assertTrue(reportPayment(points).startsWith("Your transaction is failed. Please try again."));
            // A dropped report answer, nested inside the failures, must also end as failed.
            TestApp.withServer("server.drop", "insertPaymentTransaction",
                    () -> assertTrue(reportPayment(points).startsWith("Your transaction is failed. Please try again.")));
            assertFalse(points.isFinishing());
        });
    }

    @Test
    public void withdrawCapAndLimits() {
        WithdrawActivity poor = TestApp.open(WithdrawActivity.class, new Intent().putExtra("points", "200").putExtra("mobile", "9000000001"));
        // With 200 points the cap is 0, so the amount field is disabled.
        assertFalse(poor.findViewById(R.id.amount).isEnabled());
        assertEquals("Insufficient balance", ((EditText) poor.findViewById(R.id.amount)).getHint().toString());

        // the screen trusts the balance it is given (1500); the server knows the user has 1000
        WithdrawActivity w = TestApp.open(WithdrawActivity.class, new Intent().putExtra("points", "1500").putExtra("mobile", "9000000001"));
        w.findViewById(R.id.submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please enter points"));
        type(w, R.id.amount, "1400");
        // Typing 1400 above the cap of 1300 puts the cap back into the field and toasts it.
        assertEquals("1300", text(w, R.id.amount));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("your max withdrawal amount is ₹ 1300"));
        type(w, R.id.amount, "999");
        w.findViewById(R.id.submit).performClick();
        // 999 is one below the minimum of 1000.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Min Withdrawal limit is 1000"));
        type(w, R.id.amount, "1200");
        w.findViewById(R.id.submit).performClick();
        // The screen accepts 1200 but the server refuses it, and the screen stays open.
        TestApp.waitForToast("Something went wrong");
        assertFalse(w.isFinishing());

        WithdrawActivity rich = TestApp.open(WithdrawActivity.class, new Intent().putExtra("points", "200000").putExtra("mobile", "9000000001"));
        type(rich, R.id.amount, "100000");
        rich.findViewById(R.id.submit).performClick();
        // With 200000 points the cap is 199800, so the 99999 maximum is what rejects 100000.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Max Withdrawal limit is 99999"));
    }

    ProfileActivity profile() {
        ProfileActivity p = TestApp.open(ProfileActivity.class, null);
        // The mobile number fills in only once the profile call has answered.
        TestApp.waitUntil(() -> !text(p, R.id.mobileno).isEmpty());
        return p;
    }

    @Test
    public void profileBankFirstSaveThenUpdateWithOtp() throws Exception {
        ProfileActivity p = profile();
        assertEquals("1000", text(p, R.id.walletamnt));
        // ADD means no bank is saved yet; after a save the button reads UPDATE, and a change needs
        // an OTP.
        assertEquals("ADD", text(p, R.id.addbtn));
        type(p, R.id.bankname, "State Bank");
        type(p, R.id.accountholdername, "Asha Rao");
        type(p, R.id.accntno, "123456789");
        type(p, R.id.ifsc, "SBIN0001234");
        p.findViewById(R.id.addbtn).performClick();
        TestApp.waitForToast("Profile & bank info updated successfully.");

        ProfileActivity q = profile();
        assertEquals("State Bank", text(q, R.id.bankname));
        assertEquals("SBIN0001234", text(q, R.id.ifsc));
        assertEquals("UPDATE", text(q, R.id.addbtn));
        type(q, R.id.accntno, "9876543210");
        q.findViewById(R.id.addbtn).performClick();
        TestApp.waitUntil(() -> q.findViewById(R.id.llVerifyLayout).getVisibility() == View.VISIBLE);
        // A wrong code is refused with a toast, and the screen stays open.
        type(q, R.id.otp_view, "x");
        q.findViewById(R.id.verifybtn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Check Your OTP"));
        // the code the SMS brings: what the server answered to sendotp
        java.lang.reflect.Field otp = ProfileActivity.class.getDeclaredField("otpserver");
        otp.setAccessible(true);
        // The code is read from the private otpserver field of the screen.
        type(q, R.id.otp_view, (String) otp.get(q));
        q.findViewById(R.id.verifybtn).performClick();
        TestApp.waitUntil(q::isFinishing);
        // A fresh profile shows the account number saved after the OTP.
        assertEquals("9876543210", text(profile(), R.id.accntno));
    }

    @Test
    public void profileFieldChecks() {
        ProfileActivity p = profile();
        // Each step names the field to set, its value, and the string resource expected as the
        // toast. Fields keep their values between steps, so each step clears one error and exposes
        // the next: an 8-digit account is refused, and a 10-character IFSC fails the length check
        // that the 11-character SBIN0001234 passes.
        String[][] steps = {{"bankname", "", "erbnkname"}, {"bankname", "State Bank", "erbnkholder"}, {"accountholdername", "Asha Rao", "eracno"},
                {"accntno", "12345678", "eracno"}, {"accntno", "123456789", "erifsc"}, {"ifsc", "SBIN000123", "erifsclength"}};
        for (String[] s : steps) {
            // getIdentifier turns the field name into its view id.
            type(p, p.getResources().getIdentifier(s[0], "id", p.getPackageName()), s[1]);
            p.findViewById(R.id.addbtn).performClick();
            // The resource name is the assertion message, so a failure shows which step broke.
            assertEquals(s[2], p.getString(p.getResources().getIdentifier(s[2], "string", p.getPackageName())), ShadowToast.getTextOfLatestToast());
        }
        // No step saved anything, so a fresh profile has no bank name.
        assertEquals("", text(profile(), R.id.bankname));
    }

    /** Places the bids, opens the passbook and waits for its first rows. */
    static RecyclerView passbookAfterBids() throws Exception {
        bids();
        RecyclerView list = TestApp.open(PassbookPage.class, null).findViewById(R.id.translist);
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void passbookPagesAndNoData() throws Exception {
        RecyclerView list = passbookAfterBids();
        String first = TestApp.texts(list.getChildAt(0));
        // A row from the bids: a 5-point debit leaving 845.
        assertTrue(first, first.contains("Jackpot 10:30 AM") && first.contains("Debit\n5") && first.contains("Main Balance : 845"));
        // 10 of the 13 ledger rows on the first page.
        assertEquals(10, list.getAdapter().getItemCount());
        scrollUntil(list, 13);

        // A user with no ledger makes the passbook show its no-data view.
        new SessionManager(TestApp.context()).createLoginSession("999999", "none");
        PassbookPage none = TestApp.open(PassbookPage.class, null);
        TestApp.waitUntil(() -> none.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void serverErrorsLeaveWalletScreensUsable() throws Exception {
        RecyclerView list = passbookAfterBids();
        ProfileActivity p = profile();
        type(p, R.id.bankname, "State Bank");
        type(p, R.id.accountholdername, "Asha Rao");
        type(p, R.id.accntno, "123456789");
        type(p, R.id.ifsc, "SBIN0001234");
        TestApp.withServer("server.fail", "userpassbook,withdraw,domyprofile,doUpdateProfile", () -> {
            list.scrollBy(0, 100000); // the next page, a second later
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            TestApp.dismissed();
            // The failed page added no rows to the 10 already shown.
            assertEquals(10, list.getAdapter().getItemCount());
            TestApp.open(PassbookPage.class, null);
            TestApp.dismissed();

            // Opened with 1500 points so the screen allows 1200, and only the failing server call
            // can refuse it.
            WithdrawActivity w = TestApp.open(WithdrawActivity.class, new Intent().putExtra("points", "1500").putExtra("mobile", "9000000001"));
            type(w, R.id.amount, "1200");
            w.findViewById(R.id.submit).performClick();
            TestApp.dismissed();
            assertFalse(w.isFinishing());

            TestApp.open(ProfileActivity.class, null);
            TestApp.dismissed();
            p.findViewById(R.id.addbtn).performClick();
            TestApp.dismissed();
            assertFalse(p.isFinishing());
        });
        list.scrollBy(0, -100); // the failed page is asked for again
        scrollUntil(list, 13);
        // a profile answer without the user's details (an unknown user) shows its message
        new SessionManager(TestApp.context()).createLoginSession("999999", "none");
        TestApp.open(ProfileActivity.class, null);
        // Checked after withServer returns, with the server answering again.
        TestApp.waitForToast("Unknown user");
    }

    @Test
    public void bidHistoryAndWinnings() throws Exception {
        // Bids placed at 09:00, before the result.
        bids();
        HistoryActivity h = TestApp.open(HistoryActivity.class, null);
        // Both buttons open the same page; only the Pname extra tells the lists apart.
        h.findViewById(R.id.bid_hist).performClick();
        Intent history = TestApp.next(h);
        assertEquals("Bid History", history.getStringExtra("Pname"));
        h.findViewById(R.id.bid_win).performClick();
        Intent wins = TestApp.next(h);
        assertEquals("Bid Winning", wins.getStringExtra("Pname"));

        TransactionPage all = TestApp.open(TransactionPage.class, history);
        RecyclerView list = all.findViewById(R.id.translist);
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        // The history lists all 12 bids.
        assertEquals(12, list.getAdapter().getItemCount());
        // before the 10:30 result nothing has won
        TransactionPage none = TestApp.open(TransactionPage.class, wins);
        TestApp.waitUntil(() -> none.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);

        // Past the result, only the jodi bid on 45 has won.
        System.setProperty("server.now", "2026-12-16T11:00");
        TransactionPage won = TestApp.open(TransactionPage.class, wins);
        RecyclerView wl = won.findViewById(R.id.translist);
        TestApp.waitUntil(() -> wl.getChildCount() > 0);
        assertEquals(1, wl.getAdapter().getItemCount());
        String row = TestApp.texts(wl.getChildAt(0));
        // The single winning row shows the digit, the type and 100 * 950 / 10 = 9500.0.
        assertTrue(row, row.contains("45") && row.contains("Jodipot") && row.contains("9500.0"));
    }
}
