/*
 * Callback delivering one Syllabus object through its single onItemClick method.
 */
package com.nortezo.listener;

import com.nortezo.model.Syllabus;

public interface OnSyllabusClickListener {
    void onItemClick(Syllabus syllabus);


}
