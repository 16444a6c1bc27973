/*
 * Robolectric tests of the rules the bid screens enforce. Each test runs with a user logged in at
 * a fixed server time set by the rule. Screens are opened with a market row from the test server
 * in the "data" extra. add types points and taps the add button, and twoBids builds a Single
 * screen holding a 10-point and a 25-point bid. Tests move the server clock through the server.now
 * system property and read results from toasts, view visibility, the visible texts and the
 * server's bid history.
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavia.Model.HomeDataOutputModel;
import com.ixtavia.UI.HalfSangamActivity;
import com.ixtavia.UI.JodiActivity;
import com.ixtavia.UI.Singleactivity;
import com.ixtavia.Utilities.SessionManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the bid screens rest on: the add checks, closed sessions, the balance, sangam pattis, deleting. */
@RunWith(RobolectricTestRunner.class)
public class BidRulesTest {
    /**
     * The rule logs a user in and sets the server clock before each test; the session open and
     * close times are judged against that clock.
     */
    @Rule
    public final TestRule user = TestApp.loggedInAt("2026-12-17T09:00");

    static Intent with(HomeDataOutputModel.Liveresult m) {
        return new Intent().putExtra("data", m);
    }

    static void add(android.app.Activity a, String points) {
        ((EditText) a.findViewById(R.id.pointtxt)).setText(points);
        // The assertions read the toast right after this click, so the add handler's check runs
        // within performClick.
        a.findViewById(R.id.addbtn).performClick();
    }

    /** Single, session Open, with bids of 10 and 25 in its list. */
    static Singleactivity twoBids() throws Exception {
        Singleactivity a = TestApp.open(Singleactivity.class, with(BidScreensTest.market()));
        // Waits for the dates and sessions to load before choosing Open.
        TestApp.waitUntil(() -> a.findViewById(R.id.rbOpen).isShown());
        a.findViewById(R.id.rbOpen).performClick();
        add(a, "10");
        add(a, "25");
        return a;
    }

    @Test
    public void addChecksDateTypeAndPoints() throws Exception {
        // a market the server does not know: no dates come back, so none is chosen
        HomeDataOutputModel.Liveresult m = BidScreensTest.market();
        m.setLotteryId("99-open");
        Singleactivity none = TestApp.open(Singleactivity.class, with(m));
        TestApp.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the date list has answered
        add(none, "10");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Select Date!"));

        Singleactivity a = TestApp.open(Singleactivity.class, with(BidScreensTest.market()));
        TestApp.waitUntil(() -> a.findViewById(R.id.rbOpen).isShown());
        // A date is chosen but no session yet, so the type check fires first.
        add(a, "10");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Select Lottery Type!"));
        a.findViewById(R.id.rbOpen).performClick();
        // Empty points are caught before the minimum check.
        add(a, "");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Select Points!"));
        // 4 is one under the minimum of 5, so nothing is added and submit stays hidden.
        add(a, "4");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Minimum Biding amount is 5"));
        assertEquals(View.GONE, a.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void sessionsAfterTheirCloseTimeTakeNoBids() throws Exception {
        HomeDataOutputModel.Liveresult m = BidScreensTest.market();
        // 11:30 is past both close times, so the screen shows the over message and hides the
        // session choice; the property stays set for the later screens in this test.
        System.setProperty("server.now", "2026-12-17T11:30");
        Singleactivity a = TestApp.open(Singleactivity.class, with(m));
        TestApp.waitUntil(() -> ((TextView) a.findViewById(R.id.bidType)).getText().toString().startsWith("Today's betting time is over"));
        assertTrue(a.findViewById(R.id.bidType).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.radioGroup).getVisibility());

        // between the open and the close time only the close session is offered (a jodi needs both: none)
        System.setProperty("server.now", "2026-12-17T10:30");
        Singleactivity b = TestApp.open(Singleactivity.class, with(m));
        TestApp.waitUntil(() -> b.findViewById(R.id.rbClosed).isShown());
        assertEquals(View.GONE, b.findViewById(R.id.rbOpen).getVisibility());
        JodiActivity j = TestApp.open(JodiActivity.class, with(m));
        TestApp.waitUntil(() -> ((TextView) j.findViewById(R.id.bidType)).getText().toString().startsWith("Today's betting time is over"));
        assertTrue(j.findViewById(R.id.bidType).isShown());
    }

    @Test
    public void bidOverTheBalanceIsRefusedByTheServer() throws Exception {
        Singleactivity a = TestApp.open(Singleactivity.class, with(BidScreensTest.market()));
        TestApp.waitUntil(() -> a.findViewById(R.id.rbOpen).isShown());
        a.findViewById(R.id.rbOpen).performClick();
        // 1500 is more than the balance of 1000 read below; the screen still adds it, and only the
        // server refuses it on submit.
        add(a, "1500");
        a.findViewById(R.id.submit).performClick();
        // Taps the confirm button of the submit dialog.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestApp.waitForToast("Insufficient balance");
        // The stored balance is still 1000 after the refusal.
        assertEquals("1000", new SessionManager(a).getUserDetails().get("walletbalance"));
        // The refused bid stays in the list with its points.
        assertTrue(TestApp.texts(a).contains("Points: 1500"));
        // The server recorded nothing for this user.
        assertEquals("No bids yet", TestApp.api().bidHistory(TestApp.userId(), "bid").execute().body().getMessage());
    }

    @Test
    public void sangamTakesOnlyKnownPattis() throws Exception {
        HalfSangamActivity a = TestApp.open(HalfSangamActivity.class, with(BidScreensTest.market()).putExtra("flag", "half"));
        TestApp.waitUntil(() -> a.findViewById(R.id.rbOpen).isShown());
        a.findViewById(R.id.rbOpen).performClick();
        ((EditText) a.findViewById(R.id.openAnk)).setText("5");
        ((EditText) a.findViewById(R.id.closePatti)).setText("321");
        add(a, "10");
        // The close patti 321 is not one the screen accepts, so the add is refused and submit
        // stays hidden.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enter Valid Number"));
        assertEquals(View.GONE, a.findViewById(R.id.submit).getVisibility());

        // Full sangam uses the second points field and add button. Here closeAnk holds the single
        // digit 5, while an accepted full-sangam bid puts a three-digit patti (128) there.
        HalfSangamActivity f = TestApp.open(HalfSangamActivity.class, with(BidScreensTest.market()).putExtra("flag", "full"));
        TestApp.waitUntil(() -> f.findViewById(R.id.rbOpen).isShown());
        f.findViewById(R.id.rbOpen).performClick();
        ((EditText) f.findViewById(R.id.closeAnk)).setText("5");
        ((EditText) f.findViewById(R.id.openPatti)).setText("128");
        ((EditText) f.findViewById(R.id.pointtxt2)).setText("10");
        f.findViewById(R.id.addbtn2).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enter Valid Number"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the bid list under the form
    public void deletingABidTakesItOffTheTotals() throws Exception {
        Singleactivity a = twoBids();
        assertTrue(TestApp.texts(a).contains("Points: 35"));
        RecyclerView list = a.findViewById(R.id.datarecycler);
        // Waits until both rows are laid out before reaching child views.
        TestApp.waitUntil(() -> list.getChildCount() == 2);
        // Row 0 holds the 10-point bid: deleting it drops the totals from 2 bids and 35 points to
        // 1 and 25.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> list.getChildCount() == 1); // the dialog's button answers through the looper
        // The message argument prints the screen's texts if the check fails.
        assertTrue(TestApp.texts(a), TestApp.texts(a).contains("Bids: 1") && TestApp.texts(a).contains("Points: 25"));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the last bid hides submit again.
        TestApp.waitUntil(() -> a.findViewById(R.id.submit).getVisibility() == View.GONE);
    }

    /** Another date reloads its sessions: the earlier pick is dropped, and a new tap on Open takes. */
    @Test
    public void anotherDateAsksForTheSessionAgain() throws Exception {
        // Each screen in SCREENS opens with the "half" flag, so HalfSangamActivity takes the same
        // date-and-session form.
        for (Class<?> c : BidScreensTest.SCREENS) {
            android.app.Activity a = BidScreensTest.openScreen(c);
            TestApp.waitUntil(() -> a.findViewById(R.id.rbOpen).isShown());
            a.findViewById(R.id.rbOpen).performClick();
            // Tapping the date opens a DialogFragment tagged "dialogD" that lists the dates.
            a.findViewById(R.id.bidDate).performClick();
            TestApp.waitUntil(() -> ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("dialogD") != null);
            RecyclerView dates = ((DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("dialogD"))
                    .getDialog().findViewById(R.id.recyclerView);
            // At least two rows are needed to pick the second date.
            TestApp.waitUntil(() -> dates.getChildCount() > 1);
            // Row 1 is the next day, as the assertion below checks.
            dates.getChildAt(1).performClick();
            TestApp.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("2026-12-18", ((TextView) a.findViewById(R.id.bidDate)).getText().toString());
            ShadowToast.reset();
            add(a, "10");
            // The new date cleared the earlier Open pick, so the add asks for the type again; the
            // message names the screen if it fails.
            assertTrue(c + " " + ShadowToast.getTextOfLatestToast(), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Lottery Type"));
            a.findViewById(R.id.rbOpen).performClick();
            // Open is offered for the new date and stays checked once tapped.
            assertTrue(c.toString(), ((android.widget.RadioButton) a.findViewById(R.id.rbOpen)).isChecked());
        }
    }

    /** A double tap on a bid's delete button opens two confirmations; confirming both leaves the totals at zero. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void confirmingTwoDeletionsKeepsTheTotals() throws Exception {
        Singleactivity a = twoBids();
        RecyclerView list = a.findViewById(R.id.datarecycler);
        TestApp.waitUntil(() -> list.getChildCount() == 2);
        View delete = list.getChildAt(0).findViewById(R.id.delete);
        delete.performClick();
        // Keeps the first dialog, because the second click replaces the latest one.
        android.app.AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        delete.performClick();
        // The newer confirmation runs first, then the older one for the same row; together they
        // must empty the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> a.findViewById(R.id.submit).getVisibility() == View.GONE);
        // A new 10-point bid must show exactly 1 bid and 10 points, so the two deletions left no
        // stale or negative totals.
        add(a, "10");
        assertTrue(TestApp.texts(a), TestApp.texts(a).contains("Bids: 1") && TestApp.texts(a).contains("Points: 10"));
    }
}
