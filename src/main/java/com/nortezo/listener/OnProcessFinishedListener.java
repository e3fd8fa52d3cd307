/*
 * Callback reporting completion with one boolean status to its implementer.
 */
package com.nortezo.listener;

public interface OnProcessFinishedListener {
    void onFinish(boolean status);
}
