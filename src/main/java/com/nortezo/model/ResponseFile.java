/*
 * Carries four text values (file, temp_file, extension and destination) through getters and
 * setters, with no checks or derived values.
 */
package com.nortezo.model;

public class ResponseFile {
    private String file ;
    private String temp_file ;
    private String extension ;
    private String destination ;

    /**
     * Leaves all four fields null until setters run. The four-argument constructor instead fills
     * them in declaration order.
     */
    public ResponseFile() {

    }

    public ResponseFile(String file, String temp_file, String extension, String destination) {
        this.file = file;
        this.temp_file = temp_file;
        this.extension = extension;
        this.destination = destination;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getTemp_file() {
        return temp_file;
    }

    public void setTemp_file(String temp_file) {
        this.temp_file = temp_file;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
