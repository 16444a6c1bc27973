/*
 * Checks how the app starts: the splash screen on a fresh install leads to login and hands the
 * push token to a background service; a failed login by device id also leads to login; a
 * maintenance screen destroyed before the main looper runs starts nothing. It also checks that a
 * password login leads to MPIN creation and that login without a network stops at a toast.
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtavia.UI.LoginActivity;
import com.ixtavia.UI.MaintenanceActivity;
import com.ixtavia.UI.PasscodeActivity;
import com.ixtavia.UI.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallLeadsToLogin() {
        SplashActivity s = TestApp.open(SplashActivity.class, null);
        // A one-element array lets the lambda keep the intent it found, because next() takes each
        // started intent only once.
        Intent[] next = new Intent[1];
        TestApp.waitUntil(() -> (next[0] = TestApp.next(s)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // the token service runs once: it keeps the push token and marks it sent
        Intent service = org.robolectric.Shadows.shadowOf(s).getNextStartedService();
        // The splash screen only asked for the service, so the test builds the service from that
        // intent and runs a single start command.
        org.robolectric.Robolectric.buildService(com.ixtavia.Model.service.CashbackIntentService.class, service).create().startCommand(0, 1);
        assertTrue(new com.ixtavia.Utilities.SessionManager(s).isFirebaseSent());
        // Running it stores that the token was sent and subscribes to the JACKPOT_MARKET topic.
        assertTrue(com.google.firebase.messaging.FirebaseMessaging.getInstance().topics.contains("JACKPOT_MARKET"));
    }

    @Test
    public void failedDeviceLoginLeadsToLogin_closedMaintenanceScreenStaysClosed() throws Exception {
        // Even when the device login call's connection is dropped, the splash screen still goes on
        // to login.
        TestApp.withServer("server.drop", "loginbydevice_id", () -> {
            SplashActivity s = TestApp.open(SplashActivity.class, null);
            Intent[] next = new Intent[1];
            TestApp.waitUntil(() -> (next[0] = TestApp.next(s)) != null);
            assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        });
        // closed before its first snapshot (maintenance off), it starts no splash screen
        org.robolectric.android.controller.ActivityController<MaintenanceActivity> m = org.robolectric.Robolectric.buildActivity(MaintenanceActivity.class,
                new Intent().putExtra("data", "Back soon")).create();
        // The screen is destroyed before the main looper runs, so none of its queued work has run
        // yet.
        m.destroy();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling after the destroy lets queued work run, and still no splash screen is started.
        assertEquals(null, TestApp.next(m.get()));
    }

    @Test
    public void loginWithPasswordLeadsToMpinCreation() {
        TestApp.start();
        String name = TestApp.login();
        // Logging out leaves the user on the server, so the login screen must sign in with the
        // name and password.
        new com.ixtavia.Utilities.SessionManager(TestApp.context()).logoutUser();
        LoginActivity l = TestApp.open(LoginActivity.class, null);
        ((android.widget.EditText) l.findViewById(R.id.username)).setText(name);
        ((android.widget.EditText) l.findViewById(R.id.password)).setText("secret1");
        l.findViewById(R.id.loginbtn).performClick();
        Intent[] next = new Intent[1];
        // Other started screens are skipped until the passcode screen appears, which must open in
        // "create" mode.
        TestApp.waitUntil(() -> (next[0] = TestApp.next(l)) != null && next[0].getComponent().getClassName().equals(PasscodeActivity.class.getName()));
        assertEquals("create", next[0].getStringExtra("flag"));
        assertTrue(new com.ixtavia.Utilities.SessionManager(l).isLoggedIn());
    }

    @Test
    public void withoutNetworkLoginAsksForIt() {
        LoginActivity l = TestApp.open(LoginActivity.class, null);
        // With no active network the login button must not reach the server.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) l.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ((android.widget.EditText) l.findViewById(R.id.username)).setText("player");
        ((android.widget.EditText) l.findViewById(R.id.password)).setText("secret1");
        l.findViewById(R.id.loginbtn).performClick();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Check your network connection."));
        assertEquals(null, TestApp.next(l));
    }
}
