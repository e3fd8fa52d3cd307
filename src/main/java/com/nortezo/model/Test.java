package com.nortezo.model;

/**
 * A test entry of the test list.
 */
public class Test {

    private String title;
    private String expiryDate;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getPrice() {
        return price;
    }
}
