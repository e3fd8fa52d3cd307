/*
 * Callback with one method that passes an int position to its implementer.
 */
package com.nortezo.listener;

public interface OnItemClickListener {
    void onClicked(int position);
}
