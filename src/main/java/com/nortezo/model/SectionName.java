/*
 * Pairs an ID with a section name, and converts to text as just that name.
 */
package com.nortezo.model;

public class SectionName {


    private String ID;
    private String SectionNAME;


    public SectionName() {
    }

    public SectionName(String ID, String SectionNAME) {
        this.ID = ID;
        this.SectionNAME = SectionNAME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSectionNAME() {
        return SectionNAME;
    }

    public void setSectionNAME(String SectionNAME) {
        this.SectionNAME = SectionNAME;
    }

    /**
     * Returns the bare name, so concatenation or any display that calls toString shows only
     * SectionNAME. A null SectionNAME makes this return null.
     */
    @Override
    public String toString() {
        return SectionNAME;
    }

}
