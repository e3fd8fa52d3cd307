/*
 * Posts a JSON question submission on a background thread and returns a result string through an
 * ApiResponse callback on the main thread. Credentials and the set id travel as request headers,
 * and the body is written as UTF-8. The callback gets the first line of a 200 reply, a text such
 * as false : 404 for other codes, or the exception message on failure.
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

public class SubmitQuestionTask extends AsyncTask<String, Void, String> {
    private final static String TAG = "InsertOrUpdateTask";
    /**
     * Must be assigned before execute, since onPostExecute calls it without a null check.
     */
    public ApiResponse apiResponse = null;

    private static final String URL = "https://service14.api.example/api/Response/RequestSubmitQuestions/000001";

    // args: username, password, setId, JSON request body
    @Override
    protected String doInBackground(String... args) {

        Log.d(TAG, "doInBackground: arg count = " + (args == null ? 0 : args.length));

        HttpURLConnection connection = null;
        try {
            URL url = new URL(URL);
            connection = (HttpURLConnection) url.openConnection();

            // Each timeout is 15000 ms, so connecting and each read fail after 15 s without
            // progress.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            // Needs four arguments; fewer throws ArrayIndexOutOfBoundsException, which the catch
            // turns into its message.
            connection.setRequestProperty("username", args[0]);
            connection.setRequestProperty("password", args[1]);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("MPID", "com.nortezo");
            connection.setRequestProperty("setId", args[2]);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));

            // The body is fully written and closed before getResponseCode, which completes the
            // request and reads the status.
            writer.write(args[3]);
            writer.flush();
            writer.close();
            outputStream.close();

            int responseCode = connection.getResponseCode();
            Log.d(TAG, "doInBackground: responseMessage = " + connection.getResponseMessage());
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer buffer = new StringBuffer();
                // Only the first line of the body is kept; an empty body gives an empty string.
                String line = br.readLine();
                if (line != null) {
                    buffer.append(line);
                }
                br.close();
                return buffer.toString();
            }
            // Non-200 codes return a string such as false : 500 instead of throwing.
            return "false : " + responseCode;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doInBackground failed", e);
            // getMessage can be null, so the callback may receive null here.
            return e.getMessage();
        } finally {
            // Disconnect runs on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String response) {
        // Runs on the main thread with whatever doInBackground returned.
        apiResponse.onPostExecute(response);
    }
}
