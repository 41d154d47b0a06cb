/*
 * Plain holder of eight strings, each null until its setter runs; nothing here checks or converts
 * them, and a row fills only the fields its use needs.
 */
package com.welreren.bfftest.other;

/**
 * One row of data: an ad-id entry from the splash (id, name, path, category, link) or a quiz
 * question's three answers.
 */
public class Image {
    private String id, name, path, category, link;
    /**
     * The three answer texts of a quiz row, read back by their getters; any of them not set stays
     * null.
     */
    private String answer1, answer2, answer3;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns the stored reference as is, so a caller sees null for an answer that was never set.
     */
    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }
}
