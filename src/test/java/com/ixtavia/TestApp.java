package com.ixtavia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixtavia.Model.Login;
import com.ixtavia.UI.HomeActivity;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import localpay.LocalPay;
import localserver.AppServer;

/**
 * Shared by the job tests: starts the app's server replacement and the payment stand-in once per
 * JVM (settings set before RetrofitClientInstance loads), logs a user in, waits for answers.
 */
public final class TestApp {
    private static int users;

    static {
        try {
            // Retrofit picks its callback thread from java.vm.name when it loads: on a device (Dalvik)
            // answers come back on the main thread, as the screens expect.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform");
            System.setProperty("java.vm.name", vm);
            System.setProperty("remote_config.base_url", AppServer.start(0));
            LocalPay.settings(LocalPay.start(0)).forEach(System::setProperty);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Touch this (any call) before the app's classes load. */
    public static void start() {
    }

    /** Creates a new user on the server and stores its session as the app does. */
    public static SessionManager login() throws Exception {
        String name = "tester" + (++users), mobile = "98" + String.format("%08d", users), device = "device-" + name;
        APIInterface api = RetrofitClientInstance.getClient().create(APIInterface.class);
        api.doRegister("SUCCESS", name, mobile, "secret1", device, "", "robolectric").execute();
        Login l = api.loginbydevice_id(device, "fcm-" + name).execute().body();
        SessionManager manager = new SessionManager(RuntimeEnvironment.getApplication());
        manager.setUsername(l.getUsername());
        manager.createLoginSession("" + l.getId(), l.getAuth_key());
        manager.addwalletbalance(l.getWalletbalance());
        manager.setMobile(mobile);
        HomeActivity.token = l.getAuth_key();
        return manager;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in 5 s", condition.getAsBoolean());
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
