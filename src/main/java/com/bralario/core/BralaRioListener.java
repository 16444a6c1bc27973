package com.bralario.core;

/**
 * Receives the outcome of a payment started with BralaRioPay.makePayment.
 */
public interface BralaRioListener {

    void onTransactionSuccess(String txnId);

    void onTransactionFailure(String status, String txnId);

    void onTransactionPending(String status, String txnId);
}
