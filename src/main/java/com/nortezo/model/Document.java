/*
 * Plain holder for one document record with twelve String fields: id and autonum, date, audience,
 * type, title, text, name, created and updated dates, section and creator user id. Values are
 * stored and returned unchanged; no field is parsed, checked or derived from another.
 */
package com.nortezo.model;

public class Document {

    private String ID;
    private String DocumentsDATE;
    private String DocumentsFOR;
    private String DocumentsType;
    private String DocumentsTitle;
    private String DocumentsTEXT;
    private String DocumentsName;
    /**
     * CreatedDate and UpdatedDate are free text, separate from DocumentsDATE; nothing keeps them
     * consistent.
     */
    private String CreatedDate;
    private String UpdatedDate;
    private String SECTION;
    private String CreateBYUserID;
    /**
     * autonum is declared last but comes first in the full constructor.
     */
    private String autonum;


    /**
     * Leaves every field null until setters or a reflection-based mapper fill them.
     */
    public Document() {
    }

    /**
     * Argument order here is autonum then ID, unlike the field order; since all twelve are
     * Strings, a caller who swaps two compiles fine and stores wrong values.
     */
    public Document(String autonum, String ID, String DocumentsDATE, String DocumentsFOR, String DocumentsType, String DocumentsTitle, String DocumentsTEXT, String DocumentsName, String CreatedDate, String UpdatedDate, String SECTION, String CreateBYUserID) {
        this.autonum = autonum;
        this.ID = ID;
        this.DocumentsDATE = DocumentsDATE;
        this.DocumentsFOR = DocumentsFOR;
        this.DocumentsType = DocumentsType;
        this.DocumentsTitle = DocumentsTitle;
        this.DocumentsTEXT = DocumentsTEXT;
        this.DocumentsName = DocumentsName;
        this.CreatedDate = CreatedDate;
        this.UpdatedDate = UpdatedDate;
        this.SECTION = SECTION;
        this.CreateBYUserID = CreateBYUserID;
    }

    /**
     * Returns the raw text; no numeric conversion happens in this class.
     */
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

    public String getDocumentsDATE() {
        return DocumentsDATE;
    }

    public void setDocumentsDATE(String DocumentsDATE) {
        this.DocumentsDATE = DocumentsDATE;
    }

    public String getDocumentsFOR() {
        return DocumentsFOR;
    }

    public void setDocumentsFOR(String DocumentsFOR) {
        this.DocumentsFOR = DocumentsFOR;
    }

    public String getDocumentsType() {
        return DocumentsType;
    }

    public void setDocumentsType(String DocumentsType) {
        this.DocumentsType = DocumentsType;
    }

    public String getDocumentsTitle() {
        return DocumentsTitle;
    }

    public void setDocumentsTitle(String DocumentsTitle) {
        this.DocumentsTitle = DocumentsTitle;
    }

    public String getDocumentsTEXT() {
        return DocumentsTEXT;
    }

    public void setDocumentsTEXT(String DocumentsTEXT) {
        this.DocumentsTEXT = DocumentsTEXT;
    }

    public String getDocumentsName() {
        return DocumentsName;
    }

    public void setDocumentsName(String DocumentsName) {
        this.DocumentsName = DocumentsName;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String UpdatedDate) {
        this.UpdatedDate = UpdatedDate;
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

    public void setCreateBYUserID(String CreateBYUserID) {
        this.CreateBYUserID = CreateBYUserID;
    }
}
