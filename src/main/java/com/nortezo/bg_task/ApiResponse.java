/*
 * Callback through which SubmitQuestionTask hands its result string to the main thread.
 */
package com.nortezo.bg_task;

public interface ApiResponse {

    void onPostExecute(String data);

}
