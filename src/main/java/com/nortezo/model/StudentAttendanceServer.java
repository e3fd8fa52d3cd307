/*
 * Holds one attendance entry as seven text fields. They are set all at once through the
 * constructor, whose parameters follow the field order, or one at a time through setters. Nothing
 * is parsed, so AttendanceDate keeps whatever format the caller supplied.
 */
package com.nortezo.model;

public class StudentAttendanceServer {

    private String Name;
    private String CLASS;
    private String SECTION;
    private String ROLLNO;
    private String AttendanceID;
    private String AttendanceDate;
    private String AttendanceType;

    public StudentAttendanceServer() {
    }

    /**
     * The compiler accepts swapped arguments among these seven positional String parameters, so
     * callers must keep this exact order.
     */
    public StudentAttendanceServer(String Name, String CLASS, String SECTION, String ROLLNO, String AttendanceID, String AttendanceDate, String AttendanceType) {
        this.Name = Name;
        this.CLASS = CLASS;
        this.SECTION = SECTION;
        this.ROLLNO = ROLLNO;
        this.AttendanceID = AttendanceID;
        this.AttendanceDate = AttendanceDate;
        this.AttendanceType = AttendanceType;
    }

    public String getName() {
        return Name;
    }

    /**
     * Each parameter shares its field's name, so the this qualifier is what makes the setter write
     * the field. Without it the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCLASS() {
        return CLASS;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }

    public String getSECTION() {
        return SECTION;
    }

    public void setSECTION(String SECTION) {
        this.SECTION = SECTION;
    }

    public String getROLLNO() {
        return ROLLNO;
    }

    public void setROLLNO(String ROLLNO) {
        this.ROLLNO = ROLLNO;
    }

    public String getAttendanceID() {
        return AttendanceID;
    }

    public void setAttendanceID(String AttendanceID) {
        this.AttendanceID = AttendanceID;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(String AttendanceDate) {
        this.AttendanceDate = AttendanceDate;
    }

    public String getAttendanceType() {
        return AttendanceType;
    }

    public void setAttendanceType(String AttendanceType) {
        this.AttendanceType = AttendanceType;
    }

}
