/*
 * Covers the menu-reached screens (notifications, notices, winners, market rates, live results and
 * settings) plus contacting the admin. It also covers how these screens behave when the server
 * fails or when they close before an answer arrives. The static helpers `home`, `fromMenu`,
 * `rows`, `settle`, `closedAtOnce` and `installWhatsApp` are shared with the other test classes.
 * `fromMenu` captures the intent that a Home menu tap starts and builds that screen from it.
 * `withServer` wraps the failure cases, and `settle` gives late answers time to arrive before the
 * checks.
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.UI.HomeActivity;
import com.ixtavia.UI.NotificationActivity;
import com.ixtavia.UI.SettingsActivity;
import com.ixtavia.UI.fragments.HomeFragment;
import com.ixtavia.UI.fragments.NoticeFragment;
import com.ixtavia.Utilities.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Notifications, notices, winners, market rates, live results, settings, contact admin. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /** A signed-in user on Home, once HomeFragment got the balance and the admin mobile. */
    static HomeActivity home() {
        // Waits for HomeFragment, since the later steps rely on the balance and the admin mobile
        // it loads.
        TestApp.login();
        HomeActivity h = TestApp.open(HomeActivity.class, null);
        TestApp.waitUntil(() -> h.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        return h;
    }

    /** Taps the Home menu entry and opens the screen it starts, as started. */
    static Activity fromMenu(HomeActivity h, String entry, Class<? extends Activity> screen) {
        // Menu item ids are the entry's position plus one, so `Chat` is id 11. An entry not in the
        // list gives indexOf −1, which becomes id 0.
        shadowOf(h).clickMenuItem(Arrays.asList("My Points", "Passbook", "History", "Profile", "Notifications", "Notices",
                "Winners", "Market Rates", "Live Results", "Settings", "Chat", "Log Out").indexOf(entry) + 1);
        Intent i = TestApp.next(h);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // Robolectric records a started intent without launching it, so the screen is built from
        // that intent here.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    static int rows(Activity a, int list) {
        RecyclerView r = a.findViewById(list);
        // Gives −1 when no adapter is set, which separates "never loaded" from an empty list.
        return r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    @Test
    public void notificationsLoadPageByPageOnScroll() {
        Activity n = fromMenu(home(), "Notifications", NotificationActivity.class);
        // The first page brings 10 notifications. Scrolling to the bottom asks for the next page,
        // which brings the total to 12.
        TestApp.waitUntil(() -> rows(n, R.id.notificationlist) == 10);
        String t = TestApp.texts(n);
        assertTrue(t, t.contains("Result\nMORNING STAR 128-18-459\n2026-12-16 11:05"));
        RecyclerView list = n.findViewById(R.id.notificationlist);
        list.scrollBy(0, 100000);
        TestApp.waitUntil(() -> rows(n, R.id.notificationlist) == 12);
        // Row 11 is off screen until scrolled to, so its text is read only after the looper idles.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApp.texts(n).contains("MORNING STAR 578-00-235"));
    }

    @Test
    public void noticesShowUnderTheAdminMobile() {
        HomeActivity h = home();
        // Id 6 is `Notices`, position 5 plus one. It swaps the fragment inside Home rather than
        // starting a new screen.
        shadowOf(h).clickMenuItem(6);
        TestApp.waitUntil(() -> h.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NoticeFragment
                && TestApp.texts(h).contains("Withdrawals"));
        String t = TestApp.texts(h);
        assertTrue(t, t.contains("9000000001\n") && t.contains("Timings\nEach market takes bids until its open and close times."));
    }

    @Test
    public void winnersListEachMarketKind() {
        Activity w = fromMenu(home(), "Winners", com.ixtavia.UI.WinnerListActivity.class);
        // The three lists fill separately, so the wait holds until each one has at least one row.
        TestApp.waitUntil(() -> rows(w, R.id.notificationlist) > 0 && rows(w, R.id.starlineRecycler) > 0 && rows(w, R.id.jackpotRecycler) > 0);
        assertTrue(TestApp.texts(w.findViewById(R.id.notificationlist)).contains("ravi01 Won 100 in MORNING STAR Close with Rs. 9500 on Single"));
        assertTrue(TestApp.texts(w.findViewById(R.id.starlineRecycler)).contains("meena7 Won 50 in CITY STARLINE Close with Rs. 8000 on Single_patti"));
        assertTrue(TestApp.texts(w.findViewById(R.id.jackpotRecycler)).contains("arjun5 Won 20 in 36 Close with Rs. 1900 on Inner"));
    }

    @Test
    public void marketRatesShowFourteenRates() {
        Activity m = fromMenu(home(), "Market Rates", com.ixtavia.UI.MarketRatesActivity.class);
        // All 14 rates are in the adapter, but only the first rows are laid out. The check at the
        // end scrolls to position 13 first.
        TestApp.waitUntil(() -> rows(m, R.id.translist) == 14);
        RecyclerView list = m.findViewById(R.id.translist);
        String t = TestApp.texts(list);
        assertTrue(t, t.startsWith("Single Ank\n10 KA 95\nSingle Patti\n10 KA 1400\nDouble Patti\n10 KA 2800\n"));
        list.scrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApp.texts(list).endsWith("Bahar\n10 KA 95\nJodi Jackpot\n10 KA 950\n"));
    }

    @Test
    public void liveResultsShowEachMarket() {
        Activity l = fromMenu(home(), "Live Results", com.ixtavia.UI.LiveResultActivity.class);
        TestApp.waitUntil(() -> rows(l, R.id.notificationlist) == 4);
        String t = TestApp.texts(l);
        assertTrue(t, t.contains("MORNING STAR") && t.contains("128") && t.contains("459") && t.contains("10:00 AM"));
        // A market without a result yet shows asterisks in place of numbers.
        assertTrue(t, t.contains("NIGHT KING") && t.contains("***"));
    }

    @Test
    public void settingsSwitchesAreKeptInTheSession() {
        Activity s = fromMenu(home(), "Settings", SettingsActivity.class);
        CompoundButton main = s.findViewById(R.id.SwitchMain), star = s.findViewById(R.id.SwitchStarLine), jack = s.findViewById(R.id.SwitchJackPot);
        // Every switch starts on.
        assertTrue(main.isChecked() && star.isChecked() && jack.isChecked());
        main.performClick();
        jack.performClick();
        // A fresh SessionManager reads what the clicks stored, so each switch is saved as soon as
        // it is tapped.
        SessionManager m = new SessionManager(TestApp.context());
        assertFalse(m.isMainEnabled() || m.isJackpotEnabled());
        assertTrue(m.isStarlineEnabled());
        // The reopened screen reads its switches from the session, not from the earlier activity.
        Activity again = TestApp.open(SettingsActivity.class, null);
        assertFalse(((CompoundButton) again.findViewById(R.id.SwitchMain)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.SwitchStarLine)).isChecked());
        ((CompoundButton) again.findViewById(R.id.SwitchMain)).performClick();
        assertTrue(m.isMainEnabled());
    }

    @Test
    public void contactAdminByCallOrWhatsApp() {
        HomeActivity h = home();
        h.findViewById(R.id.txtAdminMobile).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.whatsapp).performClick(); // WhatsApp not installed: nothing starts
        assertNull(TestApp.next(h));
        // The call option starts a dial intent with the admin mobile and closes the dialog.
        d.findViewById(R.id.call).performClick();
        Intent call = TestApp.next(h);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9000000001", call.getDataString());
        assertFalse(d.isShowing());
        // Once the app can answer `https` views, the same option starts a send link aimed at its
        // package.
        installWhatsApp();
        h.findViewById(R.id.txtAdminMobile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.whatsapp).performClick();
        Intent w = TestApp.next(h);
        assertEquals("com.whatsapp", w.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=919000000001&text=Hello+Admin+%21", w.getDataString());
    }

    /** Runs the main looper for about ms of real time, so that answers on their way come in. */
    static void settle(long ms) {
        // Busy-waits on real time, because the answers being awaited run on other threads before
        // they post back.
        long end = System.currentTimeMillis() + ms;
        TestApp.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Opens the screen and closes it before its answer comes in; its dialog goes with it. */
    static Activity closedAtOnce(Class<? extends Activity> c) {
        // Calls only create, with no start or resume. The dialog shown during create is captured,
        // and destroy must dismiss it.
        ActivityController<? extends Activity> a = Robolectric.buildActivity(c).create();
        Dialog d = ShadowDialog.getLatestDialog();
        a.destroy();
        assertFalse(c.getSimpleName(), d.isShowing());
        return a.get();
    }

    @Test
    public void serverErrorsLeaveEachScreenUsable() throws Exception {
        TestApp.login();
        // The `server.fail` property makes the four listed requests fail. Each screen's dialog
        // must close, and the 300 ms settle gives any late callback time to land while the screen
        // is still open.
        TestApp.withServer("server.fail", "liveResult,getMarketRate,winnerList,donotificationlist", () -> {
            for (Class<? extends Activity> c : List.of(com.ixtavia.UI.LiveResultActivity.class, com.ixtavia.UI.MarketRatesActivity.class,
                    com.ixtavia.UI.WinnerListActivity.class, NotificationActivity.class)) {
                TestApp.open(c, null);
                Dialog d = ShadowDialog.getLatestDialog();
                TestApp.waitUntil(() -> !d.isShowing());
                settle(300);
            }
        });
    }

    @Test
    public void screensClosedBeforeTheirAnswerDropIt() {
        TestApp.login();
        Activity live = closedAtOnce(com.ixtavia.UI.LiveResultActivity.class), rates = closedAtOnce(com.ixtavia.UI.MarketRatesActivity.class);
        closedAtOnce(com.ixtavia.UI.WinnerListActivity.class);
        settle(1000);
        // A −1 count means no adapter was ever set, so the answers that came in after destroy were
        // dropped.
        assertEquals(-1, rows(live, R.id.notificationlist));
        assertEquals(-1, rows(rates, R.id.translist));
    }

    @Test
    public void notificationPageAfterAFailureOrAClose() throws Exception {
        TestApp.login();
        NotificationActivity n = TestApp.open(NotificationActivity.class, null);
        TestApp.waitUntil(() -> rows(n, R.id.notificationlist) == 10);
        RecyclerView list = n.findViewById(R.id.notificationlist);
        Dialog d = ShadowDialog.getLatestDialog();
        // While `server.drop` covers the notification list, the page 2 request is lost. The wait
        // runs past a second and until the dialog closes.
        TestApp.withServer("server.drop", "donotificationlist", () -> {
            long t = SystemClock.uptimeMillis();
            list.scrollBy(0, 100000);
            TestApp.waitUntil(() -> SystemClock.uptimeMillis() > t + 1000 && !d.isShowing());
        });
        // Scrolling away and back asks for page 2 again, and this time it loads.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000); // page 2 again
        TestApp.waitUntil(() -> rows(n, R.id.notificationlist) == 12);

        ActivityController<NotificationActivity> c = Robolectric.buildActivity(NotificationActivity.class).setup();
        TestApp.waitUntil(() -> rows(c.get(), R.id.notificationlist) == 10);
        ((RecyclerView) c.get().findViewById(R.id.notificationlist)).scrollBy(0, 100000);
        c.destroy(); // within the second before page 2 is asked
        settle(2500);
        // The destroyed screen still holds only its first 10 rows after 2.5 s.
        assertEquals(10, rows(c.get(), R.id.notificationlist));
    }

    /** Makes com.whatsapp answer its send links. */
    static void installWhatsApp() {
        // Registers an activity with an `https` VIEW filter, so send links resolve to that package
        // instead of starting nothing.
        ComponentName c = new ComponentName("com.whatsapp", "com.whatsapp.Send");
        shadowOf(TestApp.context().getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme("https");
        shadowOf(TestApp.context().getPackageManager()).addIntentFilterForActivity(c, f);
    }
}
