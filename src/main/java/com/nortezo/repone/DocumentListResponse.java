/*
 * Gson fills this from a JSON object, mapping the key "SET" to setList and "Notes" to noteList. A
 * missing key leaves that list null.
 */
package com.nortezo.repone;

import com.google.gson.annotations.SerializedName;
import com.nortezo.model.PdfNotes;
import com.nortezo.model.Set;

import java.util.List;

public class DocumentListResponse {
    @SerializedName("SET")
    private List<Set> setList;

    @SerializedName("Notes")
    private List<PdfNotes> noteList;

    public DocumentListResponse() {
    }

    public List<Set> getSetList() {
        return setList;
    }

    public List<PdfNotes> getNoteList() {
        return noteList;
    }
}
