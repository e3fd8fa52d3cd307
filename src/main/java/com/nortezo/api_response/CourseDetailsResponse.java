/*
 * Gson target for the course details reply: the RESPONSE status list, the Result course list, and
 * a banner image name matched by its field name. A key missing from the JSON leaves its field
 * null.
 */
package com.nortezo.api_response;

import com.google.gson.annotations.SerializedName;
import com.nortezo.model.CourseDetails;

import java.util.List;

public class CourseDetailsResponse {

    @SerializedName("RESPONSE")
    private List<CommonResponse> commonResponses;
    private String bannerimagename;
    @SerializedName("Result")
    private List<CourseDetails> courseDetailsList;

    public List<CommonResponse> getCommonResponses() {
        return commonResponses;
    }

    public List<CourseDetails> getCourseDetailsList() {
        return courseDetailsList;
    }

    public String getBannerimagename() {
        return bannerimagename;
    }
}
