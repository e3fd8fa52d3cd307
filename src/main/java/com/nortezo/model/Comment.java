/*
 * Read-only view of one discussion entry: sender name and message text, with no setters.
 */
package com.nortezo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A DATA row of RequestGetDocumentDiscussion, filled by Gson.
 */
public class Comment {

    @SerializedName("SenderName")
    @Expose
    private String senderName;
    /**
     * This field is filled from the DiscussionDetails key, not from a key named message.
     */
    @SerializedName("DiscussionDetails")
    @Expose
    private String message;

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }
}
