/*
 * Holds one question-and-answer entry: the question text, up to four option strings, the correct
 * answer, an explanation and a free answer. Every field is set through setters after the no-arg
 * constructor runs, and all fields start as null or false.
 */
package com.nortezo.model;

/**
 * A Q&A item of the answer list; MCQ when it has options.
 */
public class Answer {

    private String id;
    private String slNo;
    private String question;
    private String opA;
    private String opB;
    private String opC;
    private String opD;
    /**
     * The correct answer is kept as plain text. No code here ties it to one of opA to opD.
     */
    private String correctAnswer;
    private String explanation;
    private String answer;
    /**
     * This flag is stored exactly as set. Nothing in this class derives it from whether the option
     * fields are filled, so callers must keep the two consistent.
     */
    private boolean MCQ;

    public Answer() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOpA() {
        return opA;
    }

    public void setOpA(String opA) {
        this.opA = opA;
    }

    public String getOpB() {
        return opB;
    }

    public void setOpB(String opB) {
        this.opB = opB;
    }

    public String getOpC() {
        return opC;
    }

    public void setOpC(String opC) {
        this.opC = opC;
    }

    public String getOpD() {
        return opD;
    }

    public void setOpD(String opD) {
        this.opD = opD;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isMCQ() {
        return MCQ;
    }

    public void setMCQ(boolean MCQ) {
        this.MCQ = MCQ;
    }
}
