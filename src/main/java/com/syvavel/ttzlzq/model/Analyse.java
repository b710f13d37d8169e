package com.syvavel.ttzlzq.model;

/**
 * One statistics entry or one answer record, bound from server JSON by field name: a day's steps
 * (totalAnswerInDay) and goal rate (answerRate), a category share (category, category_name,
 * percent), or an answered question (question_id, title, a1..a4, answer, choose, is_right).
 */
public class Analyse {
    /**
     * Field names match the server's JSON keys and must not be renamed. Which fields are filled
     * depends on the kind of entry; the rest keep their defaults.
     */
    public String create_time;
    public int totalAnswerInDay;
    public int answerRate;
    public int category;
    public String category_name;
    public int percent;
    public String title;
    public int is_right;
    public String question_id;
    public String a1;
    public String a2;
    public String a3;
    public String a4;
    public String answer;
    public int choose;

    /**
     * Leaves out the answer-record fields.
     */
    @Override
    public String toString() {
        return "Analyse{create_time='" + create_time + "', totalAnswerInDay=" + totalAnswerInDay
                + ", answerRate=" + answerRate + ", category=" + category + ", category_name='"
                + category_name + "', percent=" + percent + ", question_id='" + question_id + "'}";
    }
}
