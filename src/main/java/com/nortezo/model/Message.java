/*
 * Plain holder for one interaction message: ids of the interaction, student and teacher, subject
 * and details, created and updated dates, a location as X, Y and address, plus a name, class,
 * section and roll number. All fourteen fields are Strings stored and returned as given.
 */
package com.nortezo.model;

public class Message {
    private String InteractionID;
    private String InteractionSubject;
    private String InteractionDetails;
    /**
     * StudentID and TeacherID are the only id links here; the Name field is not checked against
     * either.
     */
    private String StudentID;
    private String TeacherID;
    private String CreatedDate;
    private String UpdatedDate;
    /**
     * LocationX and LocationY are Strings; this class never parses them, so a caller needing
     * numbers must convert and handle null or malformed text itself.
     */
    private String LocationX;
    private String LocationY;
    private String LocationAddress;
    private String Name;
    /**
     * CLASS and Section are separate fields; nothing here ties a section to a class.
     */
    private String CLASS;
    private String Section;
    /**
     * RollNo is text as well, so ordering by it compares characters: "10" sorts before "9".
     */
    private String RollNo;

    /**
     * Leaves every field null until setters or a reflection-based mapper assign them.
     */
    public Message() {
    }

    /**
     * Fourteen String parameters in declaration order; the compiler cannot catch two swapped
     * arguments, for example StudentID and TeacherID.
     */
    public Message(String InteractionID, String InteractionSubject, String InteractionDetails, String StudentID, String TeacherID, String CreatedDate, String UpdatedDate, String LocationX, String LocationY, String LocationAddress, String Name, String CLASS, String Section, String RollNo) {
        this.InteractionID = InteractionID;
        this.InteractionSubject = InteractionSubject;
        this.InteractionDetails = InteractionDetails;
        this.StudentID = StudentID;
        this.TeacherID = TeacherID;
        this.CreatedDate = CreatedDate;
        this.UpdatedDate = UpdatedDate;
        this.LocationX = LocationX;
        this.LocationY = LocationY;
        this.LocationAddress = LocationAddress;
        this.Name = Name;
        this.CLASS = CLASS;
        this.Section = Section;
        this.RollNo = RollNo;
    }

    public String getInteractionID() {
        return InteractionID;
    }

    public void setInteractionID(String InteractionID) {
        this.InteractionID = InteractionID;
    }


    public String getInteractionSubject() {
        return InteractionSubject;
    }

    public void setInteractionSubject(String InteractionSubject) {
        this.InteractionSubject = InteractionSubject;
    }


    public String getInteractionDetails() {
        return InteractionDetails;
    }

    public void setInteractionDetails(String InteractionDetails) {
        this.InteractionDetails = InteractionDetails;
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


    public String getLocationX() {
        return LocationX;
    }

    public void setLocationX(String LocationX) {
        this.LocationX = LocationX;
    }


    public String getLocationY() {
        return LocationY;
    }

    public void setLocationY(String LocationY) {
        this.LocationY = LocationY;
    }


    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String LocationAddress) {
        this.LocationAddress = LocationAddress;
    }


    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }


    public String getCLASS() {
        return CLASS;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }


    public String getSection() {
        return Section;
    }

    public void setSection(String Section) {
        this.Section = Section;
    }


    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String RollNo) {
        this.RollNo = RollNo;
    }

}
