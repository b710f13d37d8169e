package com.syvavel.ttzlzq.model;

/**
 * A quiz question as the server sends it; the client sends its id and category back with an
 * answer.
 */
public class Question {
    /**
     * Bound from JSON by field name, so both names must stay as they are.
     */
    public String question_id;
    public int category;
}
