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
 * Posts a video's discussion entries (a JSON array) and passes the raw response text to
 * apiResponse. It posts to the server that answers RequestGetDocumentDiscussion, under the
 * matching save name.
 */
public class SaveDocumentDiscussion extends AsyncTask<String, Void, String> {
    private final static String TAG = "SaveDocumentDiscussion";
    public ApiResponse apiResponse = null;

    private static final String URL = "https://service14.backend.example/api/Response/RequestSaveDocumentDiscussion/000001";

    // args: username, password, JSON request body
    @Override
    protected String doInBackground(String... args) {
        try {
            URL url = new URL(URL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            connection.setRequestProperty("username", args[0]);
            connection.setRequestProperty("password", args[1]);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("MPID", "com.nortezo");
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.write(args[2]);
            writer.flush();
            writer.close();
            outputStream.close();

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = br.readLine();
                br.close();
                return line == null ? "" : line;
            }
            return "false : " + responseCode;
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: " + e.getMessage());
            return e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String response) {
        apiResponse.onPostExecute(response);
    }
}
