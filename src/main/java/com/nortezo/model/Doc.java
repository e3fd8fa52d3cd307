/*
 * Carries every attribute of a document row as strings, plus two booleans. It is built through the
 * empty constructor and setters or by Gson. With no SerializedName annotations, Gson uses the
 * field names themselves as JSON keys.
 */
package com.nortezo.model;

/**
 * One document row of the course trees, e-books and notes. It travels between screens as Gson
 * JSON in the "data" extra. viewType "QA" opens the answer list, "html" a web view.
 */
public class Doc {

    /**
     * Field names double as the JSON keys of the data extra. Renaming one changes the key, so
     * sender and reader must use the same class shape.
     */
    private String id;
    private String categoryId;
    private String categoryName;
    private String subCategoryId;
    private String subCategoryName;
    private String date;
    private String title;
    private String text;
    private String name;
    private String documentUrl;
    private String imageName;
    private String imageUrl;
    private String documentLinkType;
    private String viewType;
    private String forWhat;
    private String section;
    private String type;
    private String createdDate;
    private String createdBy;
    /**
     * Price and size are kept as text. Any numeric use needs the caller to parse them and handle
     * null or non-numeric values.
     */
    private String price;
    private String size;
    /**
     * When the JSON has no key for a boolean, Gson leaves it false, because the no-arg constructor
     * is used.
     */
    private boolean hasSubItems;
    private boolean purchased;

    public Doc() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDocumentLinkType(String documentLinkType) {
        this.documentLinkType = documentLinkType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setForWhat(String forWhat) {
        this.forWhat = forWhat;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Gson reads the field directly, so the name of this getter has no effect on serialization.
     */
    public boolean hasSubItems() {
        return hasSubItems;
    }

    public void setHasSubItems(boolean hasSubItems) {
        this.hasSubItems = hasSubItems;
    }

    /**
     * Returns false unless setPurchased(true) was called or the JSON supplied true.
     */
    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
