package com.nortezo.model;

/**
 * A cell of the question palette: its number and state (as Question.state).
 */
public class QuestionNo {

    private int no;
    private int state;

    public QuestionNo(int no, int state) {
        this.no = no;
        this.state = state;
    }

    public int getNo() {
        return no;
    }

    public int getState() {
        return state;
    }
}
