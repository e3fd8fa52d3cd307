/*
 * Holds one assigned ticket as a plain Serializable bean, so a whole Ticket can be put into an
 * Intent or Bundle and read back. The string fields are filled by either constructor or by the
 * setters. The urgent and assigned flags are set only by their setters and start as false. Every
 * value is stored as given, with no checks or conversion.
 */
package com.nortezo.model;

import android.util.Log;

import java.io.Serializable;

public class Ticket implements Serializable {
    private String assignmentID;

    private String ticketID;

    private String ticketNum;

    private String ticketURL;

    private String ticketCreatedDate;

    private String databaseName;

    private String assignBy;

    private String activityStatusName;

    private String activityDescription;

    private boolean isUrgent;

    private boolean assignTo;

    public Ticket() {
    }

    /**
     * Leaves activityStatusName and activityDescription null, so code that reads them after this
     * constructor must handle null.
     */
    public Ticket(String assignmentID, String ticketID, String ticketNum, String ticketURL, String ticketCreatedDate, String databaseName, String assignBy) {
        this.assignmentID = assignmentID;
        this.ticketID = ticketID;
        this.ticketNum = ticketNum;
        this.ticketURL = ticketURL;
        this.ticketCreatedDate = ticketCreatedDate;
        this.databaseName = databaseName;
        this.assignBy = assignBy;

    }

    /**
     * Same as the shorter constructor, plus the activity status and description. Every argument is
     * a String, so passing two in the wrong order still compiles and silently swaps fields.
     */
    public Ticket(String assignmentID, String ticketID, String ticketNum, String ticketURL, String ticketCreatedDate, String databaseName, String assignBy, String activityStatusName, String activityDescription) {
        this.assignmentID = assignmentID;
        this.ticketID = ticketID;
        this.ticketNum = ticketNum;
        this.ticketURL = ticketURL;
        this.ticketCreatedDate = ticketCreatedDate;
        this.databaseName = databaseName;
        this.assignBy = assignBy;
        this.activityStatusName = activityStatusName;
        this.activityDescription = activityDescription;
    }

    public String getAssignmentID() {
        return assignmentID;
    }

    public void setAssignmentID(String assignmentID) {
        this.assignmentID = assignmentID;
    }

    public String getTicketID() {
        return ticketID;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {

        this.ticketNum = ticketNum;
    }

    public String getTicketURL() {
        return ticketURL;
    }

    public void setTicketURL(String ticketURL) {
        this.ticketURL = ticketURL;
    }

    public String getTicketCreatedDate() {
        return ticketCreatedDate;
    }

    public void setTicketCreatedDate(String ticketCreatedDate) {
        this.ticketCreatedDate = ticketCreatedDate;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getAssignBy() {
        return assignBy;
    }

    public void setAssignBy(String assignBy) {
        this.assignBy = assignBy;
    }

    public String getActivityStatusName() {
        return activityStatusName;
    }

    public void setActivityStatusName(String activityStatusName) {
        this.activityStatusName = activityStatusName;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public void setActivityDescription(String activityDescription) {
        // Logs each new description at info level before storing it. String.valueOf turns a null
        // argument into the text "null", so a null description is logged and stored without an
        // exception.
        Log.i("Ticket", String.valueOf(activityDescription));
        this.activityDescription = activityDescription;
    }

    /**
     * Returns false for any Ticket whose setUrgent has never been called, whichever constructor
     * built it.
     */
    public boolean getUrgent() {
        return isUrgent;
    }

    public void setUrgent(boolean urgent) {
        isUrgent = urgent;
    }

    /**
     * Also false until setAssignTo is called, because no constructor sets it.
     */
    public boolean getAssignTo() {
        return assignTo;
    }

    public void setAssignTo(boolean assignTo) {
        this.assignTo = assignTo;
    }

}
