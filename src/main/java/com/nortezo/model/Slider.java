package com.nortezo.model;

/**
 * A home slider entry; image is the picture URL.
 */
public class Slider {

    private String id;
    private String title;
    private String subTitle;
    private String image;
    private String type;

    public Slider(String id, String title, String subTitle, String image, String type) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
