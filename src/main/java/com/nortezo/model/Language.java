package com.nortezo.model;

/**
 * A content language offered to the student.
 */
public class Language {

    private String languageId;
    private String languageName;

    public Language() {
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
