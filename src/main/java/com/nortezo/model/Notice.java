/*
 * Plain holder for one notice with eight String fields: autonum, id, date, audience, text,
 * section, title and creator user id, stored and returned unchanged.
 */
package com.nortezo.model;

public class Notice {

    private String ID;
    /**
     * NOTICEDATE is kept as raw text and never parsed, so its format is whatever the source sent.
     */
    private String NOTICEDATE;
    private String NOTICEFOR;
    private String NOTICETEXT;
    private String SECTION;
    private String Title;
    /**
     * CreateBYUserID is stored as text with no link checked to any user record.
     */
    private String CreateBYUserID;
    private String autonum;

    /**
     * Leaves every field null until setters or a reflection-based mapper fill them.
     */
    public Notice() {
    }

    /**
     * autonum comes first here though declared last, and Title follows SECTION; all eight are
     * Strings, so swapped arguments compile silently.
     */
    public Notice(String autonum, String ID, String NOTICEDATE, String NOTICEFOR, String NOTICETEXT, String SECTION, String Title, String CreateBYUserID) {
        this.autonum = autonum;
        this.ID = ID;
        this.NOTICEDATE = NOTICEDATE;
        this.NOTICEFOR = NOTICEFOR;
        this.NOTICETEXT = NOTICETEXT;
        this.SECTION = SECTION;
        this.Title = Title;
        this.CreateBYUserID = CreateBYUserID;
    }

    public String getAutonum() {
        return autonum;
    }

    public void setAutonum(String autonum) {
        this.autonum = autonum;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNOTICEDATE() {
        return NOTICEDATE;
    }

    public void setNOTICEDATE(String NOTICEDATE) {
        this.NOTICEDATE = NOTICEDATE;
    }

    public String getNOTICEFOR() {
        return NOTICEFOR;
    }

    public void setNOTICEFOR(String NOTICEFOR) {
        this.NOTICEFOR = NOTICEFOR;
    }

    public String getNOTICETEXT() {
        return NOTICETEXT;
    }

    public void setNOTICETEXT(String NOTICETEXT) {
        this.NOTICETEXT = NOTICETEXT;
    }

    public String getSECTION() {
        return SECTION;
    }

    public void setSECTION(String SECTION) {
        this.SECTION = SECTION;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getCreateBYUserID() {
        return CreateBYUserID;
    }

    public void setCreateBYUserID(String CreateBYUserID) {
        this.CreateBYUserID = CreateBYUserID;
    }

}
