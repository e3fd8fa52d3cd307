package com.nortezo.model;

/**
 * A pushed notification as listed by RequestGetNotifications.
 */
public class Notification {

    private String title;
    private String body;
    private String date;

    public Notification() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
