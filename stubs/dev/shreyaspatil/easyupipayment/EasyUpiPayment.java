package dev.shreyaspatil.easyupipayment;

/**
 * Stand-in for the UPI payment library's payment object (library not available here). The app
 * only keeps a field of this type and never builds one, so no payment is ever started through it
 * and no listener is ever registered.
 */
public class EasyUpiPayment {
    public void removePaymentStatusListener() {
    }
}
