/*
 * Exposes thirteen String fields through getters only. The class never assigns them itself, so
 * outside code can fill them only through reflection; otherwise every getter returns null.
 */
package com.nortezo.model;

/**
 * The simple name Set is the same as java.util.Set, so a file that uses both must write one of
 * them fully qualified.
 */
public class Set {

    private String ID;
    private String PackageID;
    private String PackageName;
    private String SetName;
    private String isaccessible;
    private String Examtime;
    private String Passpe;
    private String negativeper;
    private String totalques;
    private String NoExamEachSetAllowed;
    private String TestGiven;
    private String AvaliableTest;
    private String LangCode;
    public String getPackageID() {
        return PackageID;
    }
    public String getLangCode() {
        return LangCode;
    }
    public String getPackageName() {
        return PackageName;
    }
    public String getID() {
        return ID;
    }
    public String getSetName() {
        return SetName;
    }
    public String getIsaccessible() {
        return isaccessible;
    }
    public String getExamtime() {
        return Examtime;
    }
    public String getPasspe() {
        return Passpe;
    }
    public String getNegativeper() {
        return negativeper;
    }
    public String getTotalques() {
        return totalques;
    }
    public String getNoExamEachSetAllowed() {
        return NoExamEachSetAllowed;
    }
    public String getTestGiven() {
        return TestGiven;
    }
    public String getAvaliableTest() {
        return AvaliableTest;
    }
}
