package com.nortezo.model;

/**
 * A payment of the wallet and transaction lists.
 */
public class Transaction {

    private String transactionId;
    private String userId;
    private String orderId;
    private String paymentId;
    private String amount;
    private String date;
    private String gateway;
    private String itemId;
    private String remarks;

    public Transaction() {
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
