package localpay;

/** Test code alone sets the payment stand-in to paid. */
public final class LocalPayPaid {
    public static void set(boolean paid) {
        LocalPay.paid = paid;
    }
}
