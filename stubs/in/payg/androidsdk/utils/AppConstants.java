package in.payg.androidsdk.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the payg SDK's constants (SDK not available here). The payment API's base URL comes
 * from the classpath file payment.properties (key ipp_pay_url); a JVM system property of the same
 * key overrides it.
 */
public class AppConstants {
    public static boolean SHOW_DIALOG = true;

    public static String getIppPayUrl(String publicKey, String secret) {
        Properties p = new Properties();
        try (InputStream in = AppConstants.class.getResourceAsStream("/payment.properties")) {
            if (in != null) p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty("ipp_pay_url", p.getProperty("ipp_pay_url", "http://127.0.0.1:8090/"));
    }
}
