/*
 * Runs the three recovery paths of the forgot screen against the local server that TestApp starts,
 * each reached through a link that sets the "flag" extra the screen branches on: "pin", "password"
 * or "username". Each test first has a user signed up, using helpers from AccountTest, and the
 * session's stored mobile number serves as the number the server knows for that user. The tests
 * check the validation toasts, whether a next screen is started and, for the password path, which
 * password the server accepts afterwards.
 */
package com.ixtavia;

import static com.ixtavia.AccountTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixtavia.UI.ForgotpasswordActivity;
import com.ixtavia.UI.LoginActivity;
import com.ixtavia.UI.PasscodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Forgotten MPIN, password and user name (helpers in AccountTest). */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {
    @Test
    public void forgotMpinAsksTheStoredMobile() throws Exception {
        // An MPIN must already be set so that the passcode screen opened in "verify" mode offers
        // the forgot link.
        withMpin("1212");
        PasscodeActivity p = passcode("verify");
        p.findViewById(R.id.forgetMpin).performClick();
        Intent i = started(p, ForgotpasswordActivity.class);
        assertEquals("pin", i.getStringExtra("flag"));
        ForgotpasswordActivity f = TestApp.open(ForgotpasswordActivity.class, i);
        tapFor(f, R.id.forgetbtn, "Please enter mobile number");
        type(f, R.id.number, "9999999999");
        // A well-formed number that differs from the session's mobile is refused on the device,
        // and the next assertion shows that no screen was started.
        tapFor(f, R.id.forgetbtn, "Please Enter Correct Mobile No.!!");
        assertNull(TestApp.next(f));
        type(f, R.id.number, session().getMobile());
        f.findViewById(R.id.forgetbtn).performClick();
        // With the matching number, the pin path goes straight on to the passcode screen in
        // "create" mode so that a new MPIN can be set.
        assertEquals("create", started(f, PasscodeActivity.class).getStringExtra("flag"));
    }

    /** Opens the forgot screen from the login screen's link. */
    static ForgotpasswordActivity forgot(int link, String flag) {
        LoginActivity l = TestApp.open(LoginActivity.class, null);
        l.findViewById(link).performClick();
        Intent i = started(l, ForgotpasswordActivity.class);
        // The flag is checked before the screen is opened, so a link that sets the wrong mode
        // fails here rather than somewhere inside the flow.
        assertEquals(flag, i.getStringExtra("flag"));
        return TestApp.open(ForgotpasswordActivity.class, i);
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String name = TestApp.login(), mobile = session().getMobile();
        logout();
        ForgotpasswordActivity f = forgot(R.id.forgotpassword, "password");
        // This number was never signed up, so the refusal comes from the server.
        type(f, R.id.number, "9000000999");
        tapFor(f, R.id.forgetbtn, "is not registered");
        type(f, R.id.number, mobile);
        f.findViewById(R.id.forgetbtn).performClick();
        // Once the server knows the number, the password path puts the user name into the otp
        // field; the test waits for it because the answer arrives on the main looper.
        TestApp.waitUntil(() -> name.contentEquals(((TextView) f.findViewById(R.id.otp)).getText()));
        assertTrue(f.findViewById(R.id.forgetbtnsave_pwd).isShown());
        // Each step types into a field and expects a toast on save: an empty password fails,
        // "newpw1" (6 characters) is too short, "newpw12" (7) passes but needs the confirmation,
        // and a confirmation that differs is refused.
        steps(f, R.id.forgetbtnsave_pwd, 0, "", "Please enter password", R.id.password, "newpw1", "Password is too short",
                R.id.password, "newpw12", "Please re-enter password", R.id.cpassword, "newpw13", "Passwords do not match",
                R.id.cpassword, "newpw12", "Password changed");
        started(f, LoginActivity.class);
        // Status 1 with the new password and 0 with "secret1", the password TestApp.login signs up
        // with, shows that the server replaced the old one.
        assertEquals(1, (int) TestApp.api().login(name, "newpw12").execute().body().getStatus());
        assertEquals(0, (int) TestApp.api().login(name, "secret1").execute().body().getStatus());
    }

    @Test
    public void serverErrorsLeaveTheForgotScreenAsItWas() throws Exception {
        TestApp.login();
        String mobile = session().getMobile();
        logout();
        // Both lookup calls answer HTTP 500, so neither the username mode nor the password mode
        // may leave the number step.
        TestApp.withServer("server.fail", "findusernamebymobile,doforgotpassowrd_otpgenreat", () -> {
            for (String flag : new String[]{"username", "password"}) {
                ForgotpasswordActivity f = TestApp.open(ForgotpasswordActivity.class, new Intent().putExtra("flag", flag));
                type(f, R.id.number, mobile);
                f.findViewById(R.id.forgetbtn).performClick();
                TestApp.dismissed();
                // After the progress dialog closes, the first button is still shown, so the screen
                // did not move on to the save step.
                assertTrue(f.findViewById(R.id.forgetbtn).isShown());
            }
        });
        // With the server working again, the password path gets past the number step, so only the
        // save call can fail in the block that follows.
        ForgotpasswordActivity f = TestApp.open(ForgotpasswordActivity.class, new Intent().putExtra("flag", "password"));
        type(f, R.id.number, mobile);
        f.findViewById(R.id.forgetbtn).performClick();
        TestApp.dismissed();
        type(f, R.id.password, "newpw12");
        type(f, R.id.cpassword, "newpw12");
        TestApp.withServer("server.fail", "doforgotpassowrd", () -> {
            f.findViewById(R.id.forgetbtnsave_pwd).performClick();
            TestApp.dismissed();
        });
        // The failed save starts no screen, so the user can try again.
        assertNull(TestApp.next(f));
    }

    @Test
    public void forgotUserNameNeedsTheOtp() throws Exception {
        String name = TestApp.login(), mobile = session().getMobile();
        logout();
        ForgotpasswordActivity f = forgot(R.id.forgotusername, "username");
        type(f, R.id.number, mobile);
        f.findViewById(R.id.forgetbtn).performClick();
        TestApp.waitUntil(() -> f.findViewById(R.id.forgetbtnsave_pwd).isShown());
        TextView resend = f.findViewById(R.id.resendotp);
        // Right after the OTP is sent, resend is shown but disabled while it counts down.
        assertTrue(resend.isShown() && !resend.isEnabled() && resend.getText().toString().startsWith("Resend in : "));
        // Advancing the main looper by 30 seconds of virtual time ends the countdown without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(resend.isEnabled() && "Resend OTP".contentEquals(resend.getText()));
        type(f, R.id.otp, "x");
        tapFor(f, R.id.forgetbtnsave_pwd, "Check Your OTP First!!");
        // the OTP the server sent (by SMS in real use)
        java.lang.reflect.Field otp = ForgotpasswordActivity.class.getDeclaredField("otpserver");
        otp.setAccessible(true);
        type(f, R.id.otp, (String) otp.get(f));
        tapFor(f, R.id.forgetbtnsave_pwd, "Your user name is " + name);
        started(f, LoginActivity.class);
    }
}
