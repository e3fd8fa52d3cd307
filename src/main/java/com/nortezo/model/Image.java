package com.nortezo.model;

import android.net.Uri;

/**
 * An image picked for a post; a null uri marks an empty slot.
 */
public class Image {

    private Uri uri;

    public Image() {
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
