/*
 * Parcelable holder for an item with an ID, name, description and image name, all Strings.
 * writeToParcel writes the four fields, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.nortezo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MockTestItem implements Parcelable{
    private String ID;
    private String CLASSNAME;
    private String CLASSDESC;
    private String ImageName;

    public MockTestItem() {
    }

    /**
     * Reads must stay in the exact order writeToParcel writes: ID, CLASSNAME, CLASSDESC,
     * ImageName; reordering either side silently swaps values.
     */
    protected MockTestItem(Parcel in) {
        ID = in.readString();
        CLASSNAME = in.readString();
        CLASSDESC = in.readString();
        ImageName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<MockTestItem> CREATOR = new Creator<MockTestItem>() {
        @Override
        public MockTestItem createFromParcel(Parcel in) {
            return new MockTestItem(in);
        }

        @Override
        public MockTestItem[] newArray(int size) {
            return new MockTestItem[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCLASSNAME() {
        return CLASSNAME;
    }

    public void setCLASSNAME(String CLASSNAME) {
        this.CLASSNAME = CLASSNAME;
    }

    public String getCLASSDESC() {
        return CLASSDESC;
    }

    public void setCLASSDESC(String CLASSDESC) {
        this.CLASSDESC = CLASSDESC;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(CLASSNAME);
        parcel.writeString(CLASSDESC);
        parcel.writeString(ImageName);
    }
}
