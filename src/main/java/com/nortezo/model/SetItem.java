/*
 * Holds thirteen String fields that parallel those of Set under different names, with a setter for
 * each, so code can build and change an instance itself. Nothing here validates a value.
 */
package com.nortezo.model;

public class SetItem {
    private String id;
    private String packageId;
    private String packageName;
    private String setName;
    private String isaccessible;
    private String examTime;
    /**
     * Percentages, exam time and question counts are all text. Arithmetic on them needs parsing
     * first, which throws on null or non-numeric text, and comparing them as text puts "100"
     * before "50".
     */
    private String passingPercentage;
    private String negativePercentage;
    private String totalQuestion;
    private String eachSetAllowed;
    private String testGiven;
    private String availableTest;
    /**
     * Capitalized unlike its neighbours. setLangCode can assign it without this because its
     * parameter langCode differs in case.
     */
    private String LangCode;

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String langCode) {
        LangCode = langCode;
    }

    public String getId() {
        return id;
    }

    /**
     * Each setter stores the given reference as it is. Since String is immutable, a getter can
     * hand it back without a copy and callers cannot change the stored value through it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getPassingPercentage() {
        return passingPercentage;
    }

    public void setPassingPercentage(String passingPercentage) {
        this.passingPercentage = passingPercentage;
    }

    public String getNegativePercentage() {
        return negativePercentage;
    }

    public void setNegativePercentage(String negativePercentage) {
        this.negativePercentage = negativePercentage;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getEachSetAllowed() {
        return eachSetAllowed;
    }

    public void setEachSetAllowed(String eachSetAllowed) {
        this.eachSetAllowed = eachSetAllowed;
    }

    public String getTestGiven() {
        return testGiven;
    }

    public void setTestGiven(String testGiven) {
        this.testGiven = testGiven;
    }

    public String getAvailableTest() {
        return availableTest;
    }

    public void setAvailableTest(String availableTest) {
        this.availableTest = availableTest;
    }

    public String getIsaccessible() {
        return isaccessible;
    }

    public void setIsaccessible(String isaccessible) {
        this.isaccessible = isaccessible;
    }
}
