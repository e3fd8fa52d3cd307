/*
 * Plain holder for a category row with an id, a name, an index and a class id. All four are
 * strings set after construction.
 */
package com.nortezo.model;

/**
 * A course tab (TblCategory row).
 */
public class Category {

    /**
     * The id is held as a String, so any comparison against it is textual.
     */
    private String ID;
    private String Name;
    private String CatIndex;
    private String ClassID;

    public Category() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setCatIndex(String CatIndex) {
        this.CatIndex = CatIndex;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }
}
