package com.nortezo.model;

/**
 * A discussion subject for the subject spinner.
 */
public class Subject {

    private String id;
    private String name;

    public Subject() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The spinner's ArrayAdapter shows this text.
        return name;
    }

}
