/*
 * Gson-mapped record describing a document or video entry: id, date, audience, section, type,
 * title, text, file name and URL, creation date, image name and URL, creator, four extra UDF
 * values and an offline URL. Each field binds to a JSON key through @SerializedName, and accessors
 * only read or write the fields.
 */
package com.nortezo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, the implicit one leaves every String null and uDF1 at 0.0 until
 * Gson or setters assign them.
 */
public class OfflineVideoUrl {
    /**
     * Java names differ from the JSON keys, so the annotation carries the binding; for example,
     * field documentsDate reads key "DocumentsDATE". Gson uses fields, not accessors, so getID and
     * the other accessor names do not affect mapping.
     */
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("DocumentsDATE")
    @Expose
    private String documentsDate;
    @SerializedName("DocumentsFOR")
    @Expose
    private String documentsFOR;
    @SerializedName("Section")
    @Expose
    private String section;
    @SerializedName("DocumentsType")
    @Expose
    private String documentsType;
    @SerializedName("DocumentsTitle")
    @Expose
    private String documentsTitle;
    @SerializedName("DocumentsTEXT")
    @Expose
    private String documentsTEXT;
    @SerializedName("DocumentsName")
    @Expose
    private String documentsName;
    @SerializedName("DocumentsNameURL")
    @Expose
    private String documentsNameURL;
    /**
     * Dates are plain strings; no format is parsed or enforced here.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    @SerializedName("ImageNameURL")
    @Expose
    private String imageNameURL;
    @SerializedName("CreatedbyUser")
    @Expose
    private String createdbyUser;
    /**
     * UDF1 is a double, unlike the other UDF fields: a missing or null value leaves it 0.0, and a
     * value Gson cannot read as a number makes parsing fail instead of storing text.
     */
    @SerializedName("UDF1")
    @Expose
    private double uDF1;
    @SerializedName("UDF2")
    @Expose
    private String uDF2;
    @SerializedName("UDF3")
    @Expose
    private String uDF3;
    @SerializedName("UDF4")
    @Expose
    private String uDF4;
    /**
     * offlineURL is separate from documentsNameURL and imageNameURL; this class never derives one
     * from another.
     */
    @SerializedName("OfflineURL")
    @Expose
    private String offlineURL;

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getDocumentsDATE() {
        return documentsDate;
    }

    public void setDocumentsDATE(String documentsDate) {
        this.documentsDate = documentsDate;
    }

    public String getDocumentsFOR() {
        return documentsFOR;
    }

    public void setDocumentsFOR(String documentsFOR) {
        this.documentsFOR = documentsFOR;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getDocumentsType() {
        return documentsType;
    }

    public void setDocumentsType(String documentsType) {
        this.documentsType = documentsType;
    }

    public String getDocumentsTitle() {
        return documentsTitle;
    }

    public void setDocumentsTitle(String documentsTitle) {
        this.documentsTitle = documentsTitle;
    }

    public String getDocumentsTEXT() {
        return documentsTEXT;
    }

    public void setDocumentsTEXT(String documentsTEXT) {
        this.documentsTEXT = documentsTEXT;
    }

    public String getDocumentsName() {
        return documentsName;
    }

    public void setDocumentsName(String documentsName) {
        this.documentsName = documentsName;
    }

    public String getDocumentsNameURL() {
        return documentsNameURL;
    }

    public void setDocumentsNameURL(String documentsNameURL) {
        this.documentsNameURL = documentsNameURL;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageNameURL() {
        return imageNameURL;
    }

    public void setImageNameURL(String imageNameURL) {
        this.imageNameURL = imageNameURL;
    }

    public String getCreatedbyUser() {
        return createdbyUser;
    }

    public void setCreatedbyUser(String createdbyUser) {
        this.createdbyUser = createdbyUser;
    }

    /**
     * Returns a primitive, so callers cannot tell an absent value from a real 0.0.
     */
    public double getUDF1() {
        return uDF1;
    }

    public void setUDF1(double uDF1) {
        this.uDF1 = uDF1;
    }

    public String getUDF2() {
        return uDF2;
    }

    public void setUDF2(String uDF2) {
        this.uDF2 = uDF2;
    }

    public String getUDF3() {
        return uDF3;
    }

    public void setUDF3(String uDF3) {
        this.uDF3 = uDF3;
    }

    public String getUDF4() {
        return uDF4;
    }

    public void setUDF4(String uDF4) {
        this.uDF4 = uDF4;
    }

    public String getOfflineURL() {
        return offlineURL;
    }

    public void setOfflineURL(String offlineURL) {
        this.offlineURL = offlineURL;
    }

}
