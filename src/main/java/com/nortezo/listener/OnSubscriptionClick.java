/*
 * Callback passing one Subscription object through its single method.
 */
package com.nortezo.listener;

import com.nortezo.model.Subscription;

public interface OnSubscriptionClick {
    void onSubscriptionClick(Subscription subscription);
}
