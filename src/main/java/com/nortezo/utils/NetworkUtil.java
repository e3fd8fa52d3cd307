package com.nortezo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connectivity check and readers for the status block the servers send:
 * {"RESPONSE":[{"ResponseCode":"200","ResponseMessage":"..."}], ...}.
 */
public class NetworkUtil {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the text is a JSON object whose RESPONSE[0] holds a ResponseCode.
     */
    public static boolean isValidResponse(String json) {
        if (json == null) return false;
        try {
            return new JSONObject(json).getJSONArray("RESPONSE").getJSONObject(0).has("ResponseCode");
        } catch (JSONException e) {
            return false;
        }
    }

    public static String responseCode(JSONObject json) throws JSONException {
        return json.getJSONArray("RESPONSE").getJSONObject(0).getString("ResponseCode");
    }

    public static String responseMessage(JSONObject json) throws JSONException {
        return json.getJSONArray("RESPONSE").getJSONObject(0).getString("ResponseMessage");
    }

    /**
     * The upload_api.php reply carries its status as "code", next to the "data" file list.
     */
    public static int responseCodeFileUpload(JSONObject json) throws JSONException {
        return json.getInt("code");
    }
}
