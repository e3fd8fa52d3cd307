/*
 * Read-only Index, Name, Value text triple; without setters or a constructor, values arrive only
 * through reflection.
 */
package com.nortezo.model;

public class CourseDetails {
    private String Index;
    private String Name;
    private String Value;

    public String getIndex() {
        return Index;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }
}
