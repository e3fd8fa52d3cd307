/*
 * Holds one reply entry with id, date, sender id, sender name and text. Every field is a String
 * set through setters after the empty constructor.
 */
package com.nortezo.model;

/**
 * A reply in a discussion thread (InteractionHistory row).
 */
public class Discuss {

    private String id;
    /**
     * The date stays as the text it was given. No parsing happens here, so any ordering by date
     * falls to the caller.
     */
    private String date;
    private String senderId;
    private String senderName;
    private String description;

    public Discuss() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
