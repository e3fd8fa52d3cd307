package com.nortezo.model;

/**
 * An order as the payment gateway returns it (amounts in paise).
 */
public class RazorPayOrder {

    private String id;
    private String entity;
    private int amount;
    private int amount_paid;
    private int amount_due;
    private String currency;
    private String receipt;
    private String offer_id;
    private String status;
    private int attempts;
    private String notes;
    private long created_at;
    private String success;
    private String msg;

    public RazorPayOrder() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmount_paid(int amount_paid) {
        this.amount_paid = amount_paid;
    }

    public void setAmount_due(int amount_due) {
        this.amount_due = amount_due;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
