/*
 * Sends one JSON body by POST on a background thread, with username, password and app id as
 * request headers, and hands the outcome to apiResponse on the main thread. The target comes from
 * url(), which subclasses override to send the same kind of body elsewhere. The result is always a
 * string: the first response line on HTTP 200, "false : " plus the code otherwise, or "error" when
 * anything throws.
 */
package com.nortezo.bg_task;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts one insert/update request (TableName, PrimaryColumnName, InsertOrUpdate, ColumnNameVaues ...)
 * as JSON to RequestSaveData and passes the response text to apiResponse.
 */
public class InsertOrUpdateTask extends AsyncTask<String, Void, String> {
    private final static String TAG = "InsertOrUpdateTask";
    public ApiResponse apiResponse = null;

    private static final String URL = "https://service14.api-host.example/api//Response/RequestSaveData/000003";

    // args: username, password, JSON request body
    @Override
    protected String doInBackground(String... args) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(url());
            connection = (HttpURLConnection) url.openConnection();

            // Each limit is 15000 ms: 15 s for connecting and 15 s for each read.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            connection.setRequestProperty("username", args[0]);
            connection.setRequestProperty("password", args[1]);
            connection.setRequestProperty("MPID", "com.nortezo");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            // args[2] is written as UTF-8. Fewer than three args throws inside the try and yields
            // "error".
            writer.write(args[2]);
            writer.flush();
            writer.close();
            outputStream.close();

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer buffer = new StringBuffer();
                // only the first line of the response is read
                String line = br.readLine();
                if (line != null) {
                    buffer.append(line);
                }
                br.close();
                return buffer.toString();
            }
            // For example, a server answer of 500 comes back as "false : 500".
            return "false : " + responseCode;
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: " + e);
            return "error";
        } finally {
            if (connection != null) {
                // finally disconnects on every path, including the return in the HTTP 200 branch
                // and the "error" return.
                connection.disconnect();
            }
        }
    }

    /** Where the JSON goes. */
    protected String url() {
        return URL;
    }

    @Override
    protected void onPostExecute(String response) {
        // Runs on the main thread. apiResponse must be assigned before execute().
        apiResponse.onPostExecute(response);
    }
}
