package dev.shreyaspatil.easyupipayment.model;

/** Stand-in for the UPI payment library's transaction status (library not available here). */
public enum TransactionStatus {
    SUBMITTED, SUCCESS, FAILURE
}
