/*
 * Decides whether a server response string is usable by rejecting a fixed set of empty-looking
 * values.
 */
package com.nortezo.utils;

import android.content.Context;

public class ServerResponse {
    private Context ctx;
    private String msg = "An error occurred at our end";

    public ServerResponse(Context ctx) {
        this.ctx = ctx;
    }

    public boolean isValidResult(String response) {
        boolean isValid = true;

        // The response must be non-null, because equals is called on it directly. Only these exact
        // strings are rejected: "error", "", "null", "{}" and "[]". Anything else passes,
        // including " " or "[ ]".
        if (response.equals("error") | response.equals("") | response.equals("null") | response.equals("{}") | response.equals("[]")) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Same rejection set, but null-tolerant, and "error" counts as valid here.
     */
    public boolean validateJson(String json) {
        if (json == null) {
            return false;
        }
        boolean isValid = true;

        if (json.equals("null") | json.equals("") | json.equals("{}") | json.equals("[]")) {
            isValid = false;
        }

        return isValid;
    }

}
