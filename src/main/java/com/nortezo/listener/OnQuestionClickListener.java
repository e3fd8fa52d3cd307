/*
 * Callback passing an int id through its single onQuestionSelected method.
 */
package com.nortezo.listener;

public interface OnQuestionClickListener {
    void onQuestionSelected(int id);
}
