/*
 * Drives the Starline path (list, draw times, game type, bid) and the Mumbai Jackpot path (slot
 * board, inner/outer/jodi bid) against the local server. A rule signs up a fresh user before each
 * test and pins the server clock; judging by the balance assertions (1000 after a refused bid, 950
 * after a 50-point bid), each user starts with 1000. Bids are placed through SweetAlert confirm
 * dialogs, and confirmAndWait reports whether a titled result dialog or only a toast followed. The
 * wallet figure is read from the session, so the tests check what the app stored. Failure tests
 * make the server answer named calls with errors or dropped connections.
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.UI.GamingType;
import com.ixtavia.UI.KuberDimondActivity;
import com.ixtavia.UI.MumbaiJackpotActivity;
import com.ixtavia.UI.StarlineActivity;
import com.ixtavia.UI.StarlineBidActivity;
import com.ixtavia.UI.Starline_SubLotteryActivity;
import com.ixtavia.Utilities.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Starline list, times and game type, starline bid, Mumbai Jackpot slots, jackpot bid. */
@RunWith(RobolectricTestRunner.class)
public class StarlineJackpotTest {
    /**
     * Signs up a new user before each test with the server clock at 09:00 and clears the clock
     * afterwards, which also undoes the later clock that one test sets.
     */
    @Rule
    public final TestRule user = TestApp.loggedInAt("2026-12-17T09:00");

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the button of the latest SweetAlert dialog and answers the dialog shown next, once the server has answered. */
    static String confirmAndWait() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Toasts are cleared first so that an older toast cannot end the wait below.
        ShadowToast.reset();
        d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The wait ends when a different dialog with a title is showing (the result) or a toast
        // appears (an error or refusal).
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text) != null
                || ShadowToast.getTextOfLatestToast() != null);
        TextView t = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text);
        // An empty string means no titled dialog followed, as when the server refuses a bid with a
        // toast; "Good Luck!" marks an accepted bid.
        return t == null ? "" : t.getText().toString();
    }

    static String balance() {
        // Reads the balance the app kept in its session after the server answered, not the
        // server's own figure.
        return new SessionManager(TestApp.context()).getUserDetails().get("walletbalance");
    }

    @Test
    public void starlineListTimeTypeAndBid() {
        StarlineActivity list = TestApp.open(StarlineActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.starlinelist);
        TestApp.waitUntil(() -> rows.getChildCount() == 2);
        // texts() puts one text per line in view order, so this passes only if the two names
        // appear next to each other in this order.
        assertTrue(TestApp.texts(list).contains("CITY STARLINE\nGOLD STARLINE"));
        TestApp.tapRow(rows, 0);
        Intent i = TestApp.next(list);
        assertEquals("1", i.getStringExtra("starlineid"));
        assertEquals("CITY STARLINE", i.getStringExtra("lotteryname"));

        Starline_SubLotteryActivity times = TestApp.open(Starline_SubLotteryActivity.class, i);
        RecyclerView timeRows = times.findViewById(R.id.starlinelist);
        TestApp.waitUntil(() -> timeRows.getChildCount() == 4);
        assertTrue(TestApp.texts(timeRows.getChildAt(0)).contains("10:00 AM"));
        assertTrue(TestApp.texts(timeRows.getChildAt(0)).contains("137-1"));
        TestApp.tapRow(timeRows, 1);
        i = TestApp.next(times);
        assertEquals(GamingType.class.getName(), i.getComponent().getClassName());
        assertEquals("CITY STARLINE", i.getStringExtra("lotteryname"));
        // The time is passed twice: the 24-hour "12:00" and the 12-hour "12:00 PM" that the bid
        // screen shows.
        assertEquals("12:00", i.getStringExtra("time"));
        assertEquals("12:00 PM", i.getStringExtra("convertedtime"));

        GamingType type = TestApp.open(GamingType.class, i);
        type.findViewById(R.id.card_singlepatti).performClick();
        i = TestApp.next(type);
        assertEquals("Single_patti", i.getStringExtra("lotterytype"));
        // The lottery id joins the starline id "1" and the time "12:00" as "1-12:00".
        assertEquals("1-12:00", i.getStringExtra("lotteryid"));

        StarlineBidActivity bid = TestApp.open(StarlineBidActivity.class, i);
        assertTrue(TestApp.texts(bid).contains("12:00 PM"));
        Spinner digits = bid.findViewById(R.id.digit);
        // The spinner position is the index of "128" in the Singlepatti array, so the test follows
        // any reordering of that array.
        digits.setSelection(Arrays.asList(bid.getResources().getStringArray(R.array.Singlepatti)).indexOf("128"));
        type(bid, R.id.pointtxt, "50");
        bid.findViewById(R.id.addbtn).performClick();
        TestApp.waitUntil(() -> TestApp.texts(bid).contains("128"));
        bid.findViewById(R.id.submit).performClick();
        assertEquals("Good Luck!", confirmAndWait());
        // 1000 minus the 50 points bid on 128 leaves 950.
        assertEquals("950", balance());
    }

    @Test
    public void starlineClosedTimeAndBidChecks() {
        // At 11:00 the 10:00 draw has passed, so it reads as closed.
        System.setProperty("server.now", "2026-12-17T11:00");
        Intent in = new Intent().putExtra("starlineid", "1").putExtra("lotteryname", "CITY STARLINE");
        Starline_SubLotteryActivity times = TestApp.open(Starline_SubLotteryActivity.class, in);
        RecyclerView timeRows = times.findViewById(R.id.starlinelist);
        TestApp.waitUntil(() -> timeRows.getChildCount() == 4);
        assertTrue(TestApp.texts(timeRows.getChildAt(0)).contains("Game is closed for today"));
        TestApp.tapRow(timeRows, 0);
        // Tapping a closed time starts nothing and explains itself with a toast instead.
        assertNull(TestApp.next(times));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Game is closed for today"));

        // This intent has no lotteryname, and that alone makes adding a bid fail with the market
        // message.
        StarlineBidActivity noMarket = TestApp.open(StarlineBidActivity.class, new Intent().putExtra("lotterytype", "Single").putExtra("time", "10:00"));
        noMarket.findViewById(R.id.addbtn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Select Market!"));
        // the bid screen for the 10:00 game, already past
        StarlineBidActivity bid = TestApp.open(StarlineBidActivity.class, new Intent().putExtra("lotterytype", "Single")
                .putExtra("lotteryname", "CITY STARLINE").putExtra("lotteryid", "1-10:00").putExtra("time", "10:00").putExtra("convertedtime", "10:00 AM"));
        bid.findViewById(R.id.submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Add Bid"));
        bid.findViewById(R.id.addbtn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Select Points!"));
        type(bid, R.id.pointtxt, "4");
        bid.findViewById(R.id.addbtn).performClick();
        // The minimum bid is 5: 4 points are refused and 5 are accepted on the next add.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Minimum Biding amount is 5"));
        type(bid, R.id.pointtxt, "5");
        bid.findViewById(R.id.addbtn).performClick();
        bid.findViewById(R.id.submit).performClick();
        // The server refuses the past draw with only a toast, so no titled dialog appears.
        assertEquals("", confirmAndWait());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("is closed"));
        // After a refusal, submit is enabled again and the balance is still the starting 1000.
        assertTrue(bid.findViewById(R.id.submit).isEnabled());
        assertEquals("1000", balance());
    }

    @Test
    public void jackpotSlotsAndBid() {
        MumbaiJackpotActivity slots = TestApp.open(MumbaiJackpotActivity.class, null);
        TestApp.waitUntil(() -> slots.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // Slot 1 shows result 45 and is open; slot 4 is closed for the day and its play button is
        // hidden, so it cannot be tapped.
        assertEquals("45", ((TextView) slots.findViewById(R.id.lotteryResult1)).getText().toString());
        assertEquals("Betting is running now", ((TextView) slots.findViewById(R.id.statusText1)).getText().toString());
        assertEquals("Betting closed for today", ((TextView) slots.findViewById(R.id.statusText4)).getText().toString());
        assertEquals(View.GONE, slots.findViewById(R.id.lotteryPlay4).getVisibility());
        slots.findViewById(R.id.lotteryPlay2).performClick();
        Intent i = TestApp.next(slots);
        assertEquals("37", i.getStringExtra("id"));
        // The Play button of slot 2 passes its slot id 37 and its time to the bid screen.
        assertEquals("01:30 PM", i.getStringExtra("time"));

        KuberDimondActivity bid = TestApp.open(KuberDimondActivity.class, i);
        type(bid, R.id.inner, "4");
        type(bid, R.id.pointtxt, "10");
        bid.findViewById(R.id.addbtn).performClick();
        type(bid, R.id.outer, "7");
        type(bid, R.id.pointtxt2, "15");
        bid.findViewById(R.id.addbtn2).performClick();
        type(bid, R.id.jodi, "47");
        type(bid, R.id.pointtxt3, "20");
        bid.findViewById(R.id.addbtn3).performClick();
        // The total is 10 + 15 + 20 = 45 across inner, outer and jodi.
        assertTrue(((TextView) bid.findViewById(R.id.point)).getText().toString().endsWith(" 45"));
        bid.findViewById(R.id.submit).performClick();
        assertEquals("Good Luck!", confirmAndWait());
        // 1000 minus 45 leaves 955.
        assertEquals("955", balance());
    }

    @Test
    public void jackpotBidChecksAndClosedSlot() {
        KuberDimondActivity bid = TestApp.open(KuberDimondActivity.class, new Intent().putExtra("id", "39").putExtra("time", "09:30 PM"));
        bid.findViewById(R.id.submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Add Bid"));
        bid.findViewById(R.id.addbtn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Enter Points!"));
        type(bid, R.id.pointtxt, "10");
        bid.findViewById(R.id.addbtn).performClick();
        // Points alone are not enough; the inner digit is checked after the points.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Enter Inner!"));
        type(bid, R.id.outer, "3");
        type(bid, R.id.pointtxt2, "4");
        bid.findViewById(R.id.addbtn2).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Minimum Biding amount is 5"));
        type(bid, R.id.jodi, "3");
        type(bid, R.id.pointtxt3, "10");
        bid.findViewById(R.id.addbtn3).performClick();
        // A jodi needs two digits: "3" is refused and "34" is accepted.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Enter Jodi"));
        type(bid, R.id.jodi, "34");
        bid.findViewById(R.id.addbtn3).performClick();
        bid.findViewById(R.id.submit).performClick();
        // Slot 39 is refused by the server as closed, so only a toast follows and no points are
        // taken.
        assertEquals("", confirmAndWait());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("is closed"));
        assertEquals("1000", balance());
    }

    @Test
    public void starlineAndJackpotSurviveFailedAnswers() throws Exception {
        TestApp.withServer("server.fail", "dostarlineList", () -> {
            TestApp.open(StarlineActivity.class, null);
            TestApp.dismissed();
        });
        // The slot board must hide its progress bar after both an HTTP error and a dropped
        // connection.
        for (String setting : new String[]{"server.fail", "server.drop"})
            TestApp.withServer(setting, "jacklotteryList", () -> {
                MumbaiJackpotActivity j = TestApp.open(MumbaiJackpotActivity.class, null);
                TestApp.waitUntil(() -> j.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            });
        android.app.Activity closed = InfoTest.closedAtOnce(StarlineActivity.class);
        InfoTest.settle(1000);
        // After pending answers are allowed to arrive, the list of a starline screen that was
        // closed at once has no adapter, so a late answer is not applied to it.
        assertNull(((RecyclerView) closed.findViewById(R.id.starlinelist)).getAdapter());
    }

    /** The jackpot submit can be tapped again after an HTTP error, a dropped connection and a refused bid. */
    @Test
    public void jackpotSubmitComesBackAfterAFailedBid() throws Exception {
        KuberDimondActivity bid = TestApp.open(KuberDimondActivity.class, new Intent().putExtra("id", "37").putExtra("time", "01:30 PM"));
        type(bid, R.id.inner, "4");
        // 1500 points exceed the 1000 the user holds, so even a working server refuses this bid.
        type(bid, R.id.pointtxt, "1500");
        bid.findViewById(R.id.addbtn).performClick();
        // an HTTP error, a dropped connection, then a refused bid
        for (String[] answer : new String[][]{{"server.fail", "addjackpotlotterybid"}, {"server.drop", "addjackpotlotterybid"}, {"server.fail", ""}})
            TestApp.withServer(answer[0], answer[1], () -> {
                bid.findViewById(R.id.submit).performClick();
                ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
                TestApp.dismissed();
                // The message names the setting and call, so a failure shows which round left
                // submit disabled.
                assertTrue(answer[0] + answer[1], bid.findViewById(R.id.submit).isEnabled());
            });
        // The last round's toast comes from the server's balance check, not from a simulated
        // failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Insufficient balance"));
    }
}
