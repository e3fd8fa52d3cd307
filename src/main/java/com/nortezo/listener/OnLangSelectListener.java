/*
 * Callback that passes the chosen Language object to its implementer.
 */
package com.nortezo.listener;

import com.nortezo.model.Language;

public interface OnLangSelectListener {
    void onLangSelected(Language language);
}
