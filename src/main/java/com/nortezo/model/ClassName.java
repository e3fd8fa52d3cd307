/*
 * Holder pairing a class ID with its CLASSNAME string.
 */
package com.nortezo.model;

public class ClassName {
    private String ID;
    private String CLASSNAME;

    public ClassName() {
    }

    public ClassName(String ID, String CLASSNAME) {
        this.ID = ID;
        this.CLASSNAME = CLASSNAME;
    }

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

    /**
     * Returns the bare CLASSNAME, so anything that renders this object through toString shows only
     * the name; null when unset.
     */
    @Override
    public String toString() {
        return CLASSNAME;
    }
}
