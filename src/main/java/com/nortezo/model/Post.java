package com.nortezo.model;

/**
 * A discussion feed post (Interaction row); MCQ when InteractionType is "1".
 */
public class Post {

    private String id;
    private String date;
    private String name;
    private String subject;
    private String desc;
    private String optA;
    private String optB;
    private String optC;
    private String optD;
    private String correctAns;
    private String solution;
    private String postImg;
    private String solImg;
    private boolean MCQ;

    public Post() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOptA() {
        return optA;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public String getOptB() {
        return optB;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public String getOptC() {
        return optC;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public String getOptD() {
        return optD;
    }

    public void setOptD(String optD) {
        this.optD = optD;
    }

    public void setCorrectAns(String correctAns) {
        this.correctAns = correctAns;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getPostImg() {
        return postImg;
    }

    public void setPostImg(String postImg) {
        this.postImg = postImg;
    }

    public void setSolImg(String solImg) {
        this.solImg = solImg;
    }

    public boolean isMCQ() {
        return MCQ;
    }

    public void setMCQ(boolean MCQ) {
        this.MCQ = MCQ;
    }
}
