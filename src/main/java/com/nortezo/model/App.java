/*
 * Gson-mapped holder for app-level settings read from JSON: package name, file upload location and
 * directory, app and database versions, and payment availability flags with a payment URL. Each
 * field is bound to a JSON key by @SerializedName, and the getters and setters only read and write
 * the fields.
 */
package com.nortezo.model;

import com.google.gson.annotations.SerializedName;

public class App {
    /**
     * The annotation strings, spelling and case included, must match the JSON keys exactly;
     * renaming the Java field leaves the mapping intact, but editing the string does not.
     */
    @SerializedName("Packagename")
    private String packageName;
    @SerializedName("FileUploadURL")
    private String fileUploadUrl;
    @SerializedName("FileUploadAPI")
    private String fileUploadApi;
    @SerializedName("FileUploadDirectory")
    private String fileUploadDirectory;
    @SerializedName("AppVersion")
    private String appVersion;
    /**
     * Version values are kept as text; nothing here parses or compares them numerically.
     */
    @SerializedName("DBVersion")
    private String dbVersion;

    /**
     * The availability flags are Strings, not booleans, so callers compare their text; a key
     * absent from the JSON leaves the field null.
     */
    @SerializedName("isOnlinePaymentAvalible")
    private String isOnlinePaymentAvalible;

    @SerializedName("isRazorPayAvalible")
    private String isRazorPayAvalible;

    @SerializedName("isICICPayAvalible")
    private String isICICPayAvalible;

    @SerializedName("isICICPayURL")
    private String isICICPayURL;


    public App() {
    }

    /**
     * Sets only five fields; dbVersion and the four payment fields stay null until their setters
     * run.
     */
    public App(String packageName, String fileUploadUrl, String fileUploadApi, String fileUploadDirectory, String appVersion) {
        this.packageName = packageName;
        this.fileUploadUrl = fileUploadUrl;
        this.fileUploadApi = fileUploadApi;
        this.fileUploadDirectory = fileUploadDirectory;
        this.appVersion = appVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFileUploadUrl() {
        return fileUploadUrl;
    }

    public void setFileUploadUrl(String fileUploadUrl) {
        this.fileUploadUrl = fileUploadUrl;
    }

    public String getFileUploadApi() {
        return fileUploadApi;
    }

    public void setFileUploadApi(String fileUploadApi) {
        this.fileUploadApi = fileUploadApi;
    }

    public String getFileUploadDirectory() {
        return fileUploadDirectory;
    }

    public void setFileUploadDirectory(String fileUploadDirectory) {
        this.fileUploadDirectory = fileUploadDirectory;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getIsOnlinePaymentAvalible() {
        return isOnlinePaymentAvalible;
    }

    public void setIsOnlinePaymentAvalible(String isOnlinePaymentAvalible) {
        this.isOnlinePaymentAvalible = isOnlinePaymentAvalible;
    }

    public String getIsRazorPayAvalible() {
        return isRazorPayAvalible;
    }

    public void setIsRazorPayAvalible(String isRazorPayAvalible) {
        this.isRazorPayAvalible = isRazorPayAvalible;
    }

    public String getIsICICPayAvalible() {
        return isICICPayAvalible;
    }

    public void setIsICICPayAvalible(String isICICPayAvalible) {
        this.isICICPayAvalible = isICICPayAvalible;
    }

    public String getIsICICPayURL() {
        return isICICPayURL;
    }

    public void setIsICICPayURL(String isICICPayURL) {
        this.isICICPayURL = isICICPayURL;
    }
}
