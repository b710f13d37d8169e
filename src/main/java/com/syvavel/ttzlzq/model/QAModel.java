package com.syvavel.ttzlzq.model;

/**
 * One question and its answer text on the Q&A screen.
 */
public class QAModel {
    /**
     * Unset fields stay null and show as empty text in the Q&A rows.
     */
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
