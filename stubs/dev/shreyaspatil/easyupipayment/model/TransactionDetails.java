/*
 * Holds the four values passed to its constructor; each getter returns one of them as given.
 */
package dev.shreyaspatil.easyupipayment.model;

/** Stand-in for the UPI payment library's transaction result (library not available here). */
public class TransactionDetails {
    private final String transactionId, approvalRefNo, transactionRefId;
    private final TransactionStatus transactionStatus;

    public TransactionDetails(String transactionId, String approvalRefNo, String transactionRefId, TransactionStatus transactionStatus) {
        this.transactionId = transactionId;
        this.approvalRefNo = approvalRefNo;
        this.transactionRefId = transactionRefId;
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getApprovalRefNo() {
        return approvalRefNo;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }
}
