/*
 * Holds a status message and code that Gson fills from keys named exactly like these fields.
 */
package com.nortezo.api_response;

public class CommonResponse {

    private String ResponseMessage;
    private String ResponseCode;

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public String getResponseCode() {
        return ResponseCode;
    }
}
