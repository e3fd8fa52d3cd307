/*
 * Holds one video record as a mutable bean of eleven strings, with dates and ids kept as raw text
 * rather than parsed values. It can be built empty and filled through the setters, or filled at
 * once through the positional constructor.
 */
package com.nortezo.model;

/**
 * It has no SerializedName annotations, so if Gson maps JSON into it, the keys must match these
 * field names exactly, including case, such as VideoURL and SECTION.
 */
public class Video {
    private String autonum;
    private String ID;
    private String VideoDATE;
    private String VideoFOR;
    private String VideoTitle;
    private String VideoTEXT;
    private String CreatedDate;
    private String UpdatedDate;
    private String SECTION;
    private String CreateBYUserID;
    private String VideoURL;

    /**
     * Leaves every field null, so callers must set the ones they later read.
     */
    public Video() {
    }

    /**
     * All eleven parameters are strings, so a call with two arguments swapped still compiles and
     * stores them in the wrong fields. The order is autonum, ID, VideoDATE, VideoFOR, VideoTitle,
     * VideoTEXT, CreatedDate, UpdatedDate, SECTION, CreateBYUserID, VideoURL.
     */
    public Video(String autonum, String ID, String videoDATE, String videoFOR, String videoTitle, String videoTEXT, String createdDate, String updatedDate, String SECTION, String createdBYUserID, String videoURL) {
        this.autonum = autonum;
        this.ID = ID;
        this.VideoDATE = videoDATE;
        this.VideoFOR = videoFOR;
        this.VideoTitle = videoTitle;
        this.VideoTEXT = videoTEXT;
        this.CreatedDate = createdDate;
        this.UpdatedDate = updatedDate;
        this.SECTION = SECTION;
        this.CreateBYUserID = createdBYUserID;
        this.VideoURL = videoURL;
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

    public String getVideoDATE() {
        return VideoDATE;
    }

    public void setVideoDATE(String videoDATE) {
        this.VideoDATE = videoDATE;
    }

    public String getVideoFOR() {
        return VideoFOR;
    }

    public void setVideoFOR(String videoFOR) {
        this.VideoFOR = videoFOR;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.VideoTitle = videoTitle;
    }

    public String getVideoTEXT() {
        return VideoTEXT;
    }

    public void setVideoTEXT(String videoTEXT) {
        this.VideoTEXT = videoTEXT;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.UpdatedDate = updatedDate;
    }

    public String getSECTION() {
        return SECTION;
    }

    public void setSECTION(String SECTION) {
        this.SECTION = SECTION;
    }

    public String getCreateBYUserID() {
        return CreateBYUserID;
    }

    public void setCreateBYUserID(String createBYUserID) {
        this.CreateBYUserID = createBYUserID;
    }

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String videoURL) {
        this.VideoURL = videoURL;
    }
}
