package com.nortezo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A DATA row of RequestGetAssignedCourse, filled by Gson. userCourseId "0" means not subscribed.
 */
public class AssignedCourse {

    @SerializedName("CLASSNAME")
    @Expose
    private String className;
    @SerializedName("UserCourseID")
    @Expose
    private String userCourseId;

    public String getClassName() {
        return className;
    }

    public String getUserCourseId() {
        return userCourseId;
    }
}
