/*
 * Robolectric tests that open each bid screen from its tile on the game screen, fill it in and
 * submit one 10-point bid, then check the success dialog, the wallet balance and the server's
 * newest history record. fromTile, openSession and addAndSubmit run in that order: open the screen
 * with the intent the tile started, wait for the first date and choose Open, then add, confirm and
 * verify. SCREENS, openScreen and market also serve BidRulesTest. Two further tests cover server
 * failures and a screen rebuilt with its date dialog open.
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixtavia.Model.BidHistory;
import com.ixtavia.Model.HomeDataOutputModel;
import com.ixtavia.UI.DoublePattiActivity;
import com.ixtavia.UI.GameActivity;
import com.ixtavia.UI.HalfSangamActivity;
import com.ixtavia.UI.JodiActivity;
import com.ixtavia.UI.Singleactivity;
import com.ixtavia.UI.SinglepattiActivity;
import com.ixtavia.UI.TripplePattiActivity;
import com.ixtavia.Utilities.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The game tiles and the seven bid screens of a main market, each placing one bid. */
@RunWith(RobolectricTestRunner.class)
public class BidScreensTest {
    @Rule
    public final TestRule user = TestApp.loggedInAt("2026-12-17T09:00"); // MORNING STAR takes bids until 10:00 / 11:00

    /** The bid screens that take a date and an open or close session (HalfSangamActivity with flag "half"). */
    static final Class<?>[] SCREENS = {Singleactivity.class, JodiActivity.class, SinglepattiActivity.class, DoublePattiActivity.class,
            TripplePattiActivity.class, HalfSangamActivity.class};

    static Activity openScreen(Class<?> c) throws Exception {
        // The "half" flag puts HalfSangamActivity in the same date-and-session form as the other
        // screens.
        return TestApp.open(c.asSubclass(Activity.class), new Intent().putExtra("data", market()).putExtra("flag", "half"));
    }

    /** The home row of MORNING STAR, as the home screen gets it. */
    static HomeDataOutputModel.Liveresult market() throws Exception {
        // Row 0 of the home data is the market whose open and close times the class's clock
        // assumes.
        return TestApp.api().getHomeData(TestApp.userId()).execute().body().getLiveresult().get(0);
    }

    /** Taps a tile of the choose-game screen and opens the bid screen it starts, with its extras. */
    static Activity fromTile(int tile, String screen) throws Exception {
        GameActivity g = TestApp.open(GameActivity.class, new Intent().putExtra("data", market()));
        g.findViewById(tile).performClick();
        // Takes the intent the tile's click queued; the regex strips the short class name to its
        // last segment, so ".UI.Singleactivity" becomes "Singleactivity".
        Intent i = TestApp.next(g);
        assertEquals(screen, i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("MORNING STAR", ((HomeDataOutputModel.Liveresult) i.getSerializableExtra("data")).getLotteryName());
        try {
            // Opens the class the intent names and passes the intent itself, so the screen gets
            // the tile's extras.
            return TestApp.open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the first date and its sessions, picks Open and types the points. */
    static void openSession(Activity a, String points) {
        TestApp.waitUntil(() -> a.findViewById(R.id.rbOpen).isShown());
        // The first offered date must be the server's current day.
        assertEquals("2026-12-17", ((android.widget.TextView) a.findViewById(R.id.bidDate)).getText().toString());
        a.findViewById(R.id.rbOpen).performClick();
        ((EditText) a.findViewById(R.id.pointtxt)).setText(points);
    }

    /** Adds the typed bid, submits it with the confirmation and checks the success, balance and server record. */
    static void addAndSubmit(Activity a, int addButton, String type, String digit) throws Exception {
        a.findViewById(addButton).performClick();
        // The 10 points must appear in the totals before submit.
        assertTrue(TestApp.texts(a), TestApp.texts(a).contains("Points: 10"));
        a.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestApp.waitUntil(() -> TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Good Luck!"));
        // 990 is the starting balance of 1000 less the 10-point bid.
        assertEquals("990", new SessionManager(a).getUserDetails().get("walletbalance"));
        // get(0) is read as the newest record; after a single submit it is the only one.
        BidHistory.BidTransactionhistory b = TestApp.api().bidHistory(TestApp.userId(), "bid").execute().body().getBidTransactionhistory().get(0);
        // Joins five fields with spaces, for example the type, the chosen digit, 10, the market
        // name, the Open session and the date.
        assertEquals(type + " " + digit + " 10 MORNING STAR Open 2026-12-17",
                b.getLottery_type() + " " + b.getDigit() + " " + b.getPoint() + " " + b.getLotteryName() + " " + b.getSelectdate());
    }

    static void spinnerBid(int tile, String screen, String type, int position) throws Exception {
        Activity a = fromTile(tile, screen);
        openSession(a, "10");
        Spinner s = a.findViewById(R.id.digit);
        // The position indexes the spinner list, and the expected digit is read back from the
        // selection, so the check does not depend on the list's content.
        s.setSelection(position);
        addAndSubmit(a, R.id.addbtn, type, s.getSelectedItem().toString());
    }

    @Test
    public void singleBid() throws Exception {
        spinnerBid(R.id.tvsingle, "Singleactivity", "Single", 7);
    }

    @Test
    public void jodiBid() throws Exception {
        spinnerBid(R.id.tv_jodi, "JodiActivity", "Jodi", 42);
    }

    @Test
    public void singlePattiBid() throws Exception {
        spinnerBid(R.id.tv_singlepatti, "SinglepattiActivity", "Single_patti", 3);
    }

    @Test
    public void doublePattiBid() throws Exception {
        spinnerBid(R.id.tv_doublepatti, "DoublePattiActivity", "Double_patti", 5);
    }

    @Test
    public void triplePattiBid() throws Exception {
        spinnerBid(R.id.tv_triplepatti, "TripplePattiActivity", "Triple_patti", 2);
    }

    @Test
    public void halfSangamBid() throws Exception {
        Activity a = fromTile(R.id.tv_halfSangam, "HalfSangamActivity");
        assertEquals("half", a.getIntent().getStringExtra("flag"));
        openSession(a, "10");
        ((EditText) a.findViewById(R.id.openAnk)).setText("5");
        ((EditText) a.findViewById(R.id.closePatti)).setText("128");
        // The digit is stored as ank and patti joined by a dash.
        addAndSubmit(a, R.id.addbtn, "Half_sangam", "5-128");
    }

    @Test
    public void fullSangamBid() throws Exception {
        Activity a = fromTile(R.id.tv_fullSangam, "HalfSangamActivity");
        // The tile sets the flag: the same activity serves both sangams.
        assertEquals("full", a.getIntent().getStringExtra("flag"));
        // Full sangam hides row2 and takes its points in pointtxt2, so openSession leaves pointtxt
        // empty.
        assertEquals(View.GONE, a.findViewById(R.id.row2).getVisibility());
        openSession(a, "");
        ((EditText) a.findViewById(R.id.closeAnk)).setText("128");
        ((EditText) a.findViewById(R.id.openPatti)).setText("459");
        ((EditText) a.findViewById(R.id.pointtxt2)).setText("10");
        addAndSubmit(a, R.id.addbtn2, "Full_sangam", "128-459");
    }

    /** A server error on the date, session or bid call leaves each screen open; submit can be tapped again after it and after a refused bid. */
    @Test
    public void serverErrorsLeaveTheScreensUsable() throws Exception {
        // Each of the two date and session calls fails in turn; every screen must dismiss the
        // error and keep the session choice hidden.
        for (String call : new String[]{"getLotteryByGameTime", "getLotteryByDate"})
            TestApp.withServer("server.fail", call, () -> {
                for (Class<?> c : SCREENS) {
                    Activity a = openScreen(c);
                    TestApp.dismissed();
                    assertEquals(c + " " + call, View.GONE, a.findViewById(R.id.radioGroup).getVisibility());
                }
            });
        for (Class<?> c : SCREENS) {
            Activity a = openScreen(c);
            // 1500 is above the balance, so a server that is answering refuses the bid.
            openSession(a, "1500");
            if (a instanceof HalfSangamActivity) {
                ((EditText) a.findViewById(R.id.openAnk)).setText("5");
                ((EditText) a.findViewById(R.id.closePatti)).setText("128");
            }
            a.findViewById(R.id.addbtn).performClick();
            // An empty name makes no call fail, so the server answers and refuses the 1500 bid;
            // "doaddBid" makes the call itself fail.
            for (String fail : new String[]{"doaddBid", ""}) // an HTTP error, then a refused bid
                TestApp.withServer("server.fail", fail, () -> {
                    ShadowToast.reset();
                    a.findViewById(R.id.submit).performClick();
                    ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
                    TestApp.dismissed();
                    // Submit must be enabled again after either outcome so the user can retry.
                    assertTrue(c + " " + fail, a.findViewById(R.id.submit).isEnabled());
                    // Only the refused pass shows the balance toast.
                    assertEquals(fail.isEmpty(), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Insufficient balance"));
                });
        }
    }

    /** A bid screen rebuilt with its date list open, as on a rotation, shows the list again and takes a date from it. */
    @Test
    public void dateListSurvivesARotation() throws Exception {
        org.robolectric.android.controller.ActivityController<Singleactivity> c = org.robolectric.Robolectric.buildActivity(Singleactivity.class,
                new Intent(TestApp.context(), Singleactivity.class).putExtra("data", market())).setup();
        TestApp.waitUntil(() -> c.get().findViewById(R.id.rbOpen).isShown());
        c.get().findViewById(R.id.bidDate).performClick();
        // recreate rebuilds the activity as a configuration change would, and the fragment manager
        // restores "dialogD" in the new instance.
        c.recreate();
        androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("dialogD");
        // Picks row 0, the first date, from the restored dialog; it must reach the new activity's
        // date field.
        TestApp.tapRow(d.getDialog().findViewById(R.id.recyclerView), 0);
        assertEquals("2026-12-17", ((android.widget.TextView) c.get().findViewById(R.id.bidDate)).getText().toString());
    }
}
