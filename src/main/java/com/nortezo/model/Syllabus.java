package com.nortezo.model;

/**
 * A syllabus file entry.
 */
public class Syllabus {

    private String id;
    private String fileName;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
