/*
 * Callback delivering one Doc object through its single method to implementers.
 */
package com.nortezo.listener;

import com.nortezo.model.Doc;

public interface OnVideoItemClickListener {
    void onVideoItemClicked(Doc doc);
}
