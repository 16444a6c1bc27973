/*
 * Checks the home screen's market list, the one-time popup, the bid-times dialog and the buttons
 * that lead to other screens, with a user logged in at a fixed clock through the `user` rule. The
 * tall-screen qualifier lets all four market rows be laid out at once, which is what `rows` waits
 * for. `AppConstants.SHOW_DIALOG` is a static flag that outlives a test and decides whether the
 * popup appears, so each test sets it before opening Home.
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.Model.HomeDataOutputModel;
import com.ixtavia.UI.AddPointsActivity;
import com.ixtavia.UI.GameActivity;
import com.ixtavia.UI.HomeActivity;
import com.ixtavia.UI.MumbaiJackpotActivity;
import com.ixtavia.UI.StarlineActivity;
import com.ixtavia.UI.WithdrawActivity;
import com.ixtavia.UI.fragments.HomeFragment;

import in.payg.androidsdk.utils.AppConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's market list, its popups and its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // all four market rows on screen
public class HomeTest {
    @Rule
    public final TestRule user = TestApp.loggedInAt("2026-12-17T09:00");

    /**
     * Waits for four laid-out children rather than an adapter count. The h1200dp qualifier makes
     * all of them fit.
     */
    static RecyclerView rows(HomeActivity h) {
        TestApp.waitUntil(() -> h.findViewById(R.id.recyclerView) != null && ((RecyclerView) h.findViewById(R.id.recyclerView)).getChildCount() == 4);
        return h.findViewById(R.id.recyclerView);
    }

    static String className(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void marketsListedWithTimesAndResults_rowLeadsToGame() {
        AppConstants.SHOW_DIALOG = true;
        HomeActivity h = TestApp.open(HomeActivity.class, null);
        // TestApp.texts ends each text with a newline, which is why the expected strings carry
        // `\n` between fields.
        RecyclerView list = rows(h);
        View morning = list.getChildAt(0), sunday = list.getChildAt(3);
        assertEquals("MORNING STAR\n128 - 18 - 459\nOPEN-BIDS-10:00 AM | CLOSE-BIDS-11:00 AM\nBetting is running\n", TestApp.texts(morning));
        // A market still taking bids shows its status in green, while a closed one shows it in
        // red.
        assertEquals(h.getColor(R.color.green), ((TextView) morning.findViewById(R.id.txtStatus)).getCurrentTextColor());
        assertTrue(TestApp.texts(sunday).contains("Market closed"));
        assertEquals(h.getColor(R.color.red), ((TextView) sunday.findViewById(R.id.txtStatus)).getCurrentTextColor());

        // the Telegram popup, once
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.layoutOnline) != null);
        Dialog tg = ShadowDialog.getLatestDialog();
        // One tap opens the link, dismisses the popup and clears the static flag. All three are
        // checked.
        tg.findViewById(R.id.layoutOnline).performClick();
        assertEquals("tg://resolve?domain=localmarkets", TestApp.next(h).getDataString());
        assertFalse(tg.isShowing());
        assertFalse(AppConstants.SHOW_DIALOG);
        HomeFragment f = (HomeFragment) h.getSupportFragmentManager().findFragmentById(R.id.container);
        // After the reload, the latest dialog is still the same popup, which shows that a cleared
        // flag keeps it from coming back.
        f.getData(); // what a swipe does
        TestApp.waitUntil(() -> h.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(tg, ShadowDialog.getLatestDialog());

        // info icon: the bid times
        morning.findViewById(R.id.imgInfo).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        assertEquals("MORNING STAR 10:00 AM 11:00 AM", ((TextView) times.findViewById(R.id.txtLoteryName)).getText() + " "
                + ((TextView) times.findViewById(R.id.openBid)).getText() + " " + ((TextView) times.findViewById(R.id.closedBid)).getText());
        times.findViewById(R.id.btnclose).performClick();

        // A row click starts GameActivity, with that row's market passed as a Serializable `data`
        // extra.
        morning.performClick();
        Intent game = TestApp.next(h);
        assertEquals(GameActivity.class.getName(), className(game));
        HomeDataOutputModel.Liveresult m = (HomeDataOutputModel.Liveresult) game.getSerializableExtra("data");
        assertEquals("MORNING STAR 1-open 1-close", m.getLotteryName() + " " + m.getLotteryId() + " " + m.getCloselotteryId());
    }

    @Test
    public void closedHomeShowsNoTelegramPopup() {
        // The flag is false while Home loads, so no popup appears. It is set to true only after
        // the activity is finished.
        AppConstants.SHOW_DIALOG = false;
        HomeActivity closed = TestApp.open(HomeActivity.class, null);
        rows(closed);
        closed.finish();
        AppConstants.SHOW_DIALOG = true;
        ((HomeFragment) closed.getSupportFragmentManager().findFragmentById(R.id.container)).getData(); // the popup status comes in after
        TestApp.waitUntil(() -> closed.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Waits a further second of real time for any late popup, then checks that none was shown.
        // The flag must stay true for the next Home.
        long end = System.currentTimeMillis() + 1000;
        TestApp.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(AppConstants.SHOW_DIALOG); // still due on the next home screen
    }

    @Test
    public void buttonsLeadToStarlineJackpotDepositAndWithdraw() throws Exception {
        AppConstants.SHOW_DIALOG = false;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity h = home.get();
        rows(h);
        Object f = h.getSupportFragmentManager().findFragmentById(R.id.container);
        h.findViewById(R.id.llStarLine).performClick();
        assertEquals(StarlineActivity.class.getName(), className(TestApp.next(h)));
        h.findViewById(R.id.llMumbaiJackpot).performClick();
        assertEquals(MumbaiJackpotActivity.class.getName(), className(TestApp.next(h)));

        h.findViewById(R.id.depWithdraw).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.add).performClick();
        assertEquals(AddPointsActivity.class.getName(), className(TestApp.next(h)));
        popup.findViewById(R.id.with).performClick();
        Intent w = TestApp.next(h);
        assertEquals(WithdrawActivity.class.getName(), className(w));
        // Before any bids, Withdraw gets the admin mobile and a balance of 1000.
        assertEquals("9000000001 1000", w.getStringExtra("mobile") + " " + w.getStringExtra("points"));

        // bids placed from another screen: back on Home, Withdraw gets the server's balance
        home.pause().stop();
        WalletTest.bids();
        home.restart().resume();
        TestApp.waitUntil(() -> h.getSupportFragmentManager().findFragmentById(R.id.container) != f);
        rows(h);
        h.findViewById(R.id.depWithdraw).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.with).performClick();
        assertEquals("845", TestApp.next(h).getStringExtra("points"));
    }
}
