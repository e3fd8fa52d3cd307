/*
 * Carries one subscription plan between Android components as a Parcelable, with every value,
 * including days, prices and discount, kept as a string that callers must parse. The Parcel
 * constructor and writeToParcel move the same eight fields in the same order, and CREATOR hands
 * that constructor to the framework when it rebuilds objects.
 */
package com.nortezo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscription implements Parcelable {
    private String SubsID;
    private String SubsDays;
    private String SubsDescription;
    private String SubsMRP;
    private String SubsRate;
    private String SubsSummary;
    private String WalletDiscountper;
    private String SubsTitle;

    /**
     * Reads must stay in exactly the order writeToParcel writes them, since inserting or swapping
     * one field shifts every later value into the wrong member. A field written as null comes back
     * as null.
     */
    protected Subscription(Parcel in) {
        SubsID = in.readString();
        SubsDays = in.readString();
        SubsDescription = in.readString();
        SubsMRP = in.readString();
        SubsRate = in.readString();
        SubsSummary = in.readString();
        WalletDiscountper = in.readString();
        SubsTitle = in.readString();
    }

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    public String getSubsID() {
        return SubsID;
    }


    public String getSubsDays() {
        return SubsDays;
    }


    public String getSubsDescription() {
        return SubsDescription;
    }


    public String getSubsMRP() {
        return SubsMRP;
    }


    public String getSubsRate() {
        return SubsRate;
    }


    public String getSubsSummary() {
        return SubsSummary;
    }


    public String getWalletDiscountper() {
        return WalletDiscountper;
    }


    public String getSubsTitle() {
        return SubsTitle;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(SubsID);
        parcel.writeString(SubsDays);
        parcel.writeString(SubsDescription);
        parcel.writeString(SubsMRP);
        parcel.writeString(SubsRate);
        parcel.writeString(SubsSummary);
        parcel.writeString(WalletDiscountper);
        parcel.writeString(SubsTitle);
    }
}
