/*
 * Holds two boolean switches, both false after the no-argument constructor, which callers read
 * through is-prefixed getters.
 */
package com.nortezo.model;

public class Setting {
    private boolean isPackagePurchaseRequire;
    private boolean isPackageLanguageSelectionRequired;

    public Setting() {
    }

    public Setting(boolean isPackagePurchaseRequire, boolean isPackageLanguageSelectionRequired) {
        this.isPackagePurchaseRequire = isPackagePurchaseRequire;
        this.isPackageLanguageSelectionRequired = isPackageLanguageSelectionRequired;
    }

    /**
     * Bean-style tools take the property names packagePurchaseRequire and
     * packageLanguageSelectionRequired from these getter and setter pairs, not from the field
     * names.
     */
    public boolean isPackagePurchaseRequire() {
        return isPackagePurchaseRequire;
    }

    public void setPackagePurchaseRequire(boolean packagePurchaseRequire) {
        isPackagePurchaseRequire = packagePurchaseRequire;
    }

    public boolean isPackageLanguageSelectionRequired() {
        return isPackageLanguageSelectionRequired;
    }

    public void setPackageLanguageSelectionRequired(boolean packageLanguageSelectionRequired) {
        isPackageLanguageSelectionRequired = packageLanguageSelectionRequired;
    }

}
