/*
 * Single-method callback that hands its implementer an int position value.
 */
package com.nortezo.listener;

public interface OnBuyClickListener {
    void onClicked(int position);
}
