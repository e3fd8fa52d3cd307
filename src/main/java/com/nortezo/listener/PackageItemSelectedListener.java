/*
 * Callback delivering the selected PackageItem object through its single method.
 */
package com.nortezo.listener;

import com.nortezo.model.PackageItem;

public interface PackageItemSelectedListener {
    void onPackageItemSelected(PackageItem packageItem);
}
