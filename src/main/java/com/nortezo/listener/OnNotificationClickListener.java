/*
 * Callback interface delivering one Notification object through its onItemClick method.
 */
package com.nortezo.listener;

import com.nortezo.model.Notification;

public interface OnNotificationClickListener {
    void onItemClick(Notification notification);
}
