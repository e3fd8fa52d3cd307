package com.nortezo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A RESULT row of RequestGetDocumentListByCategory, filled by Gson. Type "1" is a document
 * (video, PDF or Q&A), any other type a sub-category; isAccessible "1" opens it.
 */
public class VideoCategory implements Serializable {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("DocumentsTitle")
    @Expose
    private String title;
    @SerializedName("DocumentsNameURL")
    @Expose
    private String fileUrl;
    @SerializedName("ImageNameURL")
    @Expose
    private String thumbUrl;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("isaccessible")
    @Expose
    private String isAccessible;
    @SerializedName("DocumentsType")
    @Expose
    private String documentType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getType() {
        return type;
    }

    public String getIsAccessible() {
        return isAccessible;
    }

    public String getdocumentType() {
        return documentType;
    }
}
