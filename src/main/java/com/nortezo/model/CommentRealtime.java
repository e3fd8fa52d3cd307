/*
 * Plain model with string fields for sender, receiver, document, discussion and file. Its only
 * behavior is the ordering by id.
 */
package com.nortezo.model;

/**
 * A video comment as stored under video_comments in the realtime database. Firebase fills it
 * through the no-arg constructor and the setters. id is the child's position, set after reading;
 * the natural order follows it, so a reversed sort puts the newest comment first.
 */
public class CommentRealtime implements Comparable<CommentRealtime> {

    /**
     * Defaults to 0 until setId is called. Comments not yet given an id all compare equal to each
     * other.
     */
    private int id;
    private String documentId;
    private String senderID;
    private String receiverID;
    private String sentBy;
    private String senderName;
    private String receiverName;
    private String documentDiscussionID;
    private String discussionDetails;
    private String originalFileName;
    /**
     * The creation date is a String and plays no part in compareTo; ordering comes only from id.
     */
    private String createdDate;

    public CommentRealtime() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public String getSentBy() {
        return sentBy;
    }

    public void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getDocumentDiscussionID() {
        return documentDiscussionID;
    }

    public void setDocumentDiscussionID(String documentDiscussionID) {
        this.documentDiscussionID = documentDiscussionID;
    }

    public String getDiscussionDetails() {
        return discussionDetails;
    }

    public void setDiscussionDetails(String discussionDetails) {
        this.discussionDetails = discussionDetails;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Integer.compare returns a negative value when this id is smaller, for example -1 for ids 3
     * and 7. This avoids the overflow a subtraction could hit with extreme values. Because equals
     * is not overridden, two distinct comments with the same id compare as 0. A sorted set would
     * hold only one of them.
     */
    @Override
    public int compareTo(CommentRealtime other) {
        return Integer.compare(id, other.id);
    }
}
