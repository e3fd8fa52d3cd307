/*
 * Holds one package record as plain values: mostly text, plus an int set count and a purchase
 * flag. It is filled either all at once through the full constructor or one value at a time
 * through setters, and each getter returns exactly what was last stored. No method checks or
 * converts anything, so null, empty or malformed text reaches whoever reads it unchanged.
 */
package com.nortezo.model;

public class PackageItem {
    private String id;
    private String name;
    private String details;
    private String validity;
    private String ExpiryDate;
    private String defaultSetId;
    private String packageCategory;
    private String imageUrl;
    /**
     * The cost, mrp and discount values are text, so compareTo orders them by character: "100"
     * sorts before "99". Numeric work needs parsing first, and parsing null or non-numeric text
     * throws.
     */
    private String cost;
    private String mrp;
    private String discount;
    private String packageBenefits;
    private String isaccessible;
    private String type;
    /**
     * Stays 0, and isPurchased stays false, after the no-argument constructor, because nothing
     * assigns them there.
     */
    private int totalSet;
    private boolean isPurchased;

    public PackageItem() {
    }

    /**
     * The arguments are positional and nearly all String, so the compiler cannot catch two swapped
     * values. Here type comes before isaccessible, the reverse of the field order.
     */
    public PackageItem(String id, String name, String details, String validity, String expiryDate, String defaultSetId, String packageCategory, String imageUrl, String cost, String mrp, String discount, String packageBenefits, String type, String isaccessible, int totalSet, boolean isPurchased) {
        this.id = id;
        this.name = name;
        this.details = details;
        this.validity = validity;
        // The field differs from the parameter only in the case of its first letter, so the bare
        // assignment reaches the field without this.
        ExpiryDate = expiryDate;
        this.defaultSetId = defaultSetId;
        this.packageCategory = packageCategory;
        this.imageUrl = imageUrl;
        this.cost = cost;
        this.mrp = mrp;
        this.discount = discount;
        this.packageBenefits = packageBenefits;
        this.isaccessible = isaccessible;
        this.type = type;
        this.totalSet = totalSet;
        this.isPurchased = isPurchased;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public String getDefaultSetId() {
        return defaultSetId;
    }

    public void setDefaultSetId(String defaultSetId) {
        this.defaultSetId = defaultSetId;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPackageBenefits() {
        return packageBenefits;
    }

    public void setPackageBenefits(String packageBenefits) {
        this.packageBenefits = packageBenefits;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsaccessible() {
        return isaccessible;
    }

    public void setIsaccessible(String isaccessible) {
        this.isaccessible = isaccessible;
    }

    public int getTotalSet() {
        return totalSet;
    }

    public void setTotalSet(int totalSet) {
        this.totalSet = totalSet;
    }

    /**
     * Because the getter is isPurchased and the setter is setPurchased, bean-style tools see this
     * property as purchased, not isPurchased.
     */
    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }
}
