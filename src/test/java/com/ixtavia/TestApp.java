package com.ixtavia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixtavia.Model.Login;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import localpay.LocalPay;
import localserver.AppServer;

/** Shared by the job tests: the local server replacement and payment stand-in, a signed-in user, waiting and reading screens. */
public final class TestApp {
    public static String baseUrl;
    private static int users;

    /** Starts the app's server replacement and the payment stand-in once per sandbox, before RetrofitClientInstance reads their settings. */
    public static synchronized void start() {
        if (baseUrl != null) return;
        // Retrofit posts callbacks to the main thread only on a VM it takes for Android.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            baseUrl = AppServer.start(0);
            LocalPay.settings(LocalPay.start(0)).forEach(System::setProperty);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("remote_config.base_url", baseUrl);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static APIInterface api() {
        start();
        return RetrofitClientInstance.getClient().create(APIInterface.class);
    }

    /** Signs up a new user on the server and keeps its session as the app's login does; returns the user name. */
    public static String login() {
        try {
            String name = "player" + (++users) + (System.nanoTime() % 100000), mobile = "98" + String.format("%08d", System.nanoTime() % 100000000);
            api().doOtpget(name, mobile, "secret1", "device-" + name, "model").execute();
            Login l = api().login(name, "secret1").execute().body();
            SessionManager s = new SessionManager(context());
            s.setUsername(name);
            s.setMobile(mobile);
            s.createLoginSession("" + l.getId(), l.getAuth_key());
            s.setWalletBalance(l.getWalletbalance());
            return name;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs a new user in before each test, with the server's clock at now (null: the real clock), and gives the clock back after it. */
    public static TestRule loggedInAt(String now) {
        return new ExternalResource() {
            @Override
            protected void before() {
                if (now != null) System.setProperty("server.now", now);
                login();
            }

            @Override
            protected void after() {
                System.clearProperty("server.now");
            }
        };
    }

    public static String userId() {
        return new SessionManager(context()).getUserDetails().get(SessionManager.KEY_ID);
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps while the server answers the named calls as the setting says: server.fail with HTTP 500 (Retrofit gives a null body), server.drop with a closed connection. */
    public static void withServer(String setting, String calls, Steps s) throws Exception {
        System.setProperty(setting, calls);
        try {
            s.run();
        } finally {
            System.clearProperty(setting);
        }
    }

    /** Waits until the latest dialog, the screen's progress dialog, is dismissed. */
    public static void dismissed() {
        waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the main looper until the condition holds (network answers come in on it). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void waitForToast(String part) {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part));
    }

    /** The next activity the given one started, or null. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        start();
        return Robolectric.buildActivity(c, i == null ? new Intent(context(), c) : i.setClass(context(), c)).setup().get();
    }

    /** Every visible text below the view, one per line. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Creates the manifest's content providers as Android does at process start (Robolectric waits for first use); Picasso takes its context from one. */
    public static void providers() throws Exception {
        for (android.content.pm.ProviderInfo p : context().getPackageManager().getPackageInfo(context().getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers)
            context().getContentResolver().acquireContentProviderClient(p.authority).close();
    }

    /** Taps row i of a list as a finger does. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int i) {
        waitUntil(() -> list.getChildCount() > i);
        tap(list.getChildAt(i));
    }

    /** Taps the view's middle as a finger does (a press and a release, sent to its window), so a view above it takes the tap. */
    public static void tap(View v) {
        waitUntil(() -> !v.isLayoutRequested());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
