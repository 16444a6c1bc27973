/*
 * Robolectric tests of the account flows: sign-up checks, splash routing by device, MPIN creation
 * and verification, the idle lock on a bid screen, and logout. The static helpers wrap repeated
 * steps: started waits for the next started activity and checks its class, steps drives a form
 * through a chain of expected toasts, and withMpin signs a user in and sets their MPIN both on the
 * server and in the session. State passes between steps through SessionManager, which session()
 * builds anew on each call over the test context, and through the test server reached by
 * TestApp.api().
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavia.UI.GameActivity;
import com.ixtavia.UI.HomeActivity;
import com.ixtavia.UI.LoginActivity;
import com.ixtavia.UI.PasscodeActivity;
import com.ixtavia.UI.RegisterActivity;
import com.ixtavia.UI.Singleactivity;
import com.ixtavia.UI.SplashActivity;
import com.ixtavia.Utilities.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new instance per call; the assertions rely on it reading the same stored session that the
     * activities write.
     */
    static SessionManager session() {
        return new SessionManager(TestApp.context());
    }

    /** Waits for the activity to start one of the given class and answers its intent. */
    static Intent started(Activity a, Class<?> c) {
        // A one-element array lets the lambda keep the intent it polls for; waitUntil keeps
        // calling TestApp.next until it returns one.
        Intent[] next = new Intent[1];
        TestApp.waitUntil(() -> (next[0] = TestApp.next(a)) != null);
        // Compares full class names, so a same-named screen in another package would not pass.
        assertEquals(c.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the button and waits for a toast holding the text. */
    static void tapFor(Activity a, int id, String toast) {
        // Cleared first so that a toast shown before the click cannot satisfy the wait.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        TestApp.waitForToast(toast);
    }

    /** Logs out as the app does and drops the login screen that started (started activities pop last first). */
    static void logout() {
        session().logoutUser();
        // Clears the queued activity starts so the login screen that logoutUser starts is not the
        // intent the next started() call sees.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** For each (field id or 0, text, toast): types the text, taps the button and waits for the toast. */
    static void steps(Activity a, int button, Object... s) {
        // Steps come in triples of (field id or 0, text, expected toast); a length that is not a
        // multiple of 3 throws on s[i + 1] or s[i + 2].
        for (int i = 0; i < s.length; i += 3) {
            // The cast unboxes the Integer; 0 means tap without typing, as in the first sign-up
            // step, which taps on an empty form.
            if ((int) s[i] != 0) type(a, (int) s[i], (String) s[i + 1]);
            tapFor(a, button, (String) s[i + 2]);
        }
    }

    static PasscodeActivity passcode(String flag) {
        // The flag picks the screen's mode; these tests use "create" and "verify".
        return TestApp.open(PasscodeActivity.class, new Intent().putExtra("flag", flag));
    }

    /** A signed-in user whose MPIN is already set on the server. */
    static String withMpin(String pin) throws Exception {
        String name = TestApp.login();
        // The server's answer must carry status 1, the value these tests treat as success.
        assertEquals(1, (int) TestApp.api().createMpin(TestApp.userId(), pin).execute().body().getStatus());
        // Records the MPIN in the session too, so the local state matches what the server holds.
        session().createMpin();
        return name;
    }

    @Test
    public void serverErrorsLeaveSignUpAndMpinScreensUsable() throws Exception {
        // A real MPIN on the server gives the verify step below a pin to check while the server is
        // failing.
        String name = withMpin("2468");
        RegisterActivity r = TestApp.open(RegisterActivity.class, null);
        type(r, R.id.username, name);
        type(r, R.id.mobile, "9812300009");
        type(r, R.id.password, "abc123");
        type(r, R.id.repasswd, "abc123");
        // Inside the block the listed server calls fail; each screen must end up usable and start
        // no next activity.
        TestApp.withServer("server.fail", "doOtpget,doRegister,createMpin,checkmpin", () -> {
            r.findViewById(R.id.registerbtn).performClick();
            // Clicks register and also calls the OTP sign-up request directly, so both paths meet
            // the failing calls.
            r.RegisterwithOtpVerificationAPI();
            // Usable means the button is enabled again and the latest dialog has closed.
            TestApp.waitUntil(() -> r.findViewById(R.id.registerbtn).isEnabled() && !ShadowDialog.getLatestDialog().isShowing());
            assertNull(TestApp.next(r));

            PasscodeActivity p = passcode("create");
            TestApp.dismissed(); // the greeting's name request
            type(p, R.id.mpinView, "1357");
            type(p, R.id.confirmMpinView, "1357");
            p.findViewById(R.id.validateButton).performClick();
            TestApp.dismissed();
            PasscodeActivity v = passcode("verify");
            TestApp.dismissed(); // the greeting's name request
            type(v, R.id.mpinViewVerify, "2468");
            TestApp.dismissed();
            // Neither mode may move on while the server fails.
            assertNull(TestApp.next(p));
            assertNull(TestApp.next(v));
        });
        // a refused sign-up leaves the button for another try
        r.RegisterwithOtpVerificationAPI();
        TestApp.waitForToast("already taken");
        assertTrue(r.findViewById(R.id.registerbtn).isEnabled());
    }

    @Test
    public void knownDeviceLogsInAndLeadsToMpin() throws Exception {
        // Seeds ANDROID_ID and then registers an account for that device, so the splash screen can
        // find it by device.
        Settings.Secure.putString(TestApp.context().getContentResolver(), Settings.Secure.ANDROID_ID, "device-known");
        TestApp.api().doOtpget("devuser1", "9811100001", "secret1", "device-known", "model").execute();
        // On a known device the splash screen skips login and opens the MPIN screen in create
        // mode, having filled the session.
        Intent next = started(TestApp.open(SplashActivity.class, null), PasscodeActivity.class);
        assertEquals("create", next.getStringExtra("flag"));
        assertEquals("devuser1", session().getUserName());
        assertTrue(session().isLoggedIn());
        // once the device's account has an MPIN, the start asks for it
        TestApp.api().createMpin(TestApp.userId(), "2468").execute();
        // After logout, the next splash start rebuilds the session from the server, which now
        // reports an MPIN, so the mode becomes verify.
        logout();
        assertEquals("verify", started(TestApp.open(SplashActivity.class, null), PasscodeActivity.class).getStringExtra("flag"));
        assertTrue(session().isMpinSet());
    }

    @Test
    public void signUpChecksItsInputAndRefusesATakenName() throws Exception {
        LoginActivity l = TestApp.open(LoginActivity.class, null);
        l.findViewById(R.id.register).performClick();
        // Opens the register screen with the intent the login screen started, as Android would.
        RegisterActivity r = TestApp.open(RegisterActivity.class, started(l, RegisterActivity.class));
        // Each tap fixes one more field, so every toast is the first check still failing: name,
        // mobile, password, re-entry, match, then success. For example, "short" has 5 characters,
        // one under the 6 the toast asks for, and "98123" has 5 digits where 10 are needed.
        steps(r, R.id.registerbtn, 0, "", "Please enter user name", R.id.username, "short", "User name must be at least 6 characters",
                R.id.username, "newuser", "Please enter mobile number", R.id.mobile, "98123", "Mobile number must be 10 digits",
                R.id.mobile, "9812300001", "Please enter password", R.id.password, "abc12", "Password is too short",
                R.id.password, "abc123", "Please re-enter password", R.id.repasswd, "abc124", "Passwords do not match",
                R.id.repasswd, "abc123", "Registered successfully");
        started(r, LoginActivity.class);
        // Shows that the account exists on the server with that password.
        assertEquals(1, (int) TestApp.api().login("newuser", "abc123").execute().body().getStatus());

        RegisterActivity again = TestApp.open(RegisterActivity.class, null);
        type(again, R.id.username, "New User!"); // spaces and signs are stripped as typed
        assertEquals("NewUser", ((TextView) again.findViewById(R.id.username)).getText().toString());
        type(again, R.id.mobile, "9812300002");
        type(again, R.id.password, "abc123");
        type(again, R.id.repasswd, "abc123");
        // "NewUser" differs from the earlier "newuser" only in case, yet the server refuses it as
        // taken.
        tapFor(again, R.id.registerbtn, "already taken");
        assertNull(TestApp.next(again));
    }

    @Test
    public void createMpinNeedsMatchingPins() throws Exception {
        TestApp.login();
        PasscodeActivity p = passcode("create");
        type(p, R.id.mpinView, "1357");
        type(p, R.id.confirmMpinView, "1358");
        tapFor(p, R.id.validateButton, "mPIN does not matched.");
        // A mismatch must not start the next screen.
        assertNull(TestApp.next(p));
        type(p, R.id.confirmMpinView, "1357");
        p.findViewById(R.id.validateButton).performClick();
        started(p, HomeActivity.class);
        assertTrue(session().isMpinSet());
        // Shows the pin reached the server: checkmpin with it answers status 1.
        assertEquals(1, (int) TestApp.api().checkmpin(TestApp.userId(), "1357", "x").execute().body().getStatus());
    }

    @Test
    public void verifyMpinGreetsAndChecksThePin() throws Exception {
        String name = withMpin("8642");
        String mobile = session().getMobile();
        // Corrupts the stored name and clears the mobile, so the greeting and the restored mobile
        // show that the verify screen fetches them again.
        session().setUsername("stale");
        session().setMobile("");
        PasscodeActivity p = passcode("verify");
        TestApp.waitUntil(() -> ("Hello " + name).contentEquals(((TextView) p.findViewById(R.id.usenName)).getText()));
        assertEquals(mobile, session().getMobile());
        assertEquals("9000000001", ((TextView) p.findViewById(R.id.txtAdminMobile)).getText().toString());
        ShadowToast.reset();
        // Typing the full pin starts the check; no button is tapped.
        type(p, R.id.mpinViewVerify, "1111");
        TestApp.waitForToast("Wrong MPIN");
        assertNull(TestApp.next(p));
        type(p, R.id.mpinViewVerify, "8642");
        started(p, HomeActivity.class);
    }

    static void touch(Activity a) {
        // The down event uses the current uptime, the clock that idleFor advances, so the activity
        // sees a touch at the simulated time.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void idleBidScreenLocksAfterTenMinutes() throws Exception {
        TestApp.login();
        GameActivity g = TestApp.open(GameActivity.class, new Intent().putExtra("data",
                TestApp.api().getHomeData(TestApp.userId()).execute().body().getLiveresult().get(0)));
        g.findViewById(R.id.tvsingle).performClick();
        Singleactivity s = TestApp.open(Singleactivity.class, started(g, Singleactivity.class));
        // 9 idle minutes stay under the 10-minute limit, so the touch after them must not lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        touch(s);
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        touch(s);
        // The latest dialog is unchanged: 18 minutes have passed since opening, but only 9 since
        // the last touch, so touches restart the count.
        assertEquals(before, ShadowDialog.getLatestDialog());
        // 10 minutes and 1 second with no touch goes past the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        touch(s);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && d != before);
        // Not cancelable, so the back key cannot dismiss the lock.
        assertFalse(shadowOf(d).isCancelable());
        d.findViewById(R.id.btnclose).performClick();
        // Closing it leads to the MPIN screen in verify mode and finishes the bid screen.
        assertEquals("verify", started(s, PasscodeActivity.class).getStringExtra("flag"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void logOutClearsTheSession() {
        TestApp.login();
        HomeActivity h = TestApp.open(HomeActivity.class, null);
        MenuItem logOut = null;
        // The menu is built by hand and the item is found by its title, so changing the title text
        // breaks this lookup.
        android.view.Menu m = new org.robolectric.fakes.RoboMenu(h);
        h.onCreateOptionsMenu(m);
        for (int i = 0; i < m.size(); i++) if ("Log Out".contentEquals(m.getItem(i).getTitle())) logOut = m.getItem(i);
        h.onOptionsItemSelected(logOut);
        assertEquals(LoginActivity.class.getName(), shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(h.isFinishing());
        assertFalse(session().isLoggedIn());
        // Logout leaves empty strings for the id and the name rather than removing them.
        assertEquals("", session().getUserDetails().get(SessionManager.KEY_ID));
        assertEquals("", session().getUserName());
    }
}
