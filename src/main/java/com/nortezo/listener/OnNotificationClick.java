/*
 * Callback interface delivering one Notification object through its single method.
 */
package com.nortezo.listener;

import com.nortezo.model.Notification;

public interface OnNotificationClick {
    void onNotificationCLick(Notification notification);
}
