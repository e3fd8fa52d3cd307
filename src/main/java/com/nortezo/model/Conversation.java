/*
 * Plain holder for one conversation history entry: ids of the entry, its interaction, student and
 * teacher, created and updated dates, and three name fields, all as Strings. It has no
 * annotations, so a field-name-matching mapper such as Gson would read JSON keys spelled exactly
 * like these fields.
 */
package com.nortezo.model;

public class Conversation {

    /**
     * The capitalised field names are kept as they stand; renaming one would change the key any
     * name-based mapping expects.
     */
    private String InteractionHistoryID;
    private String InteractionID;
    private String HistoryDetails;
    private String StudentID;
    private String TeacherID;
    /**
     * Dates are stored as raw text and never parsed here, so their format is whatever the source
     * supplied.
     */
    private String CreatedDate;
    private String UpdatedDate;
    private String StdName;
    private String TeacherName;
    /**
     * Name is separate from StdName and TeacherName; this class sets no relation between the
     * three.
     */
    private String Name;

    public Conversation() {
    }

    /**
     * Argument order follows field declaration order; all ten are plain Strings, so a swapped pair
     * compiles without error.
     */
    public Conversation(String InteractionHistoryID, String InteractionID, String HistoryDetails, String StudentID, String TeacherID, String CreatedDate, String UpdatedDate, String StdName, String TeacherName, String Name) {
        this.InteractionHistoryID = InteractionHistoryID;
        this.InteractionID = InteractionID;
        this.HistoryDetails = HistoryDetails;
        this.StudentID = StudentID;
        this.TeacherID = TeacherID;
        this.CreatedDate = CreatedDate;
        this.UpdatedDate = UpdatedDate;
        this.StdName = StdName;
        this.TeacherName = TeacherName;
        this.Name = Name;

    }

    public String getInteractionHistoryID() {
        return InteractionHistoryID;
    }

    public void setInteractionHistoryID(String InteractionHistoryID) {
        this.InteractionHistoryID = InteractionHistoryID;
    }


    public String getInteractionID() {
        return InteractionID;
    }

    public void setInteractionID(String InteractionID) {
        this.InteractionID = InteractionID;
    }


    public String getHistoryDetails() {
        return HistoryDetails;
    }

    public void setHistoryDetails(String HistoryDetails) {
        this.HistoryDetails = HistoryDetails;
    }


    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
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


    public String getStdName() {
        return StdName;
    }

    public void setStdName(String StdName) {
        this.StdName = StdName;
    }


    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }


    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

}
