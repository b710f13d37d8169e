package com.syvavel.ttzlzq.model;

/**
 * A task as the server sends it. type 0 is an achievement, any other a daily task; state 0 means
 * the reward can be claimed, 1 done, 2 not finished yet. limite is how often the condition must be
 * met and finishCount how often it was.
 */
public class TaskModel {
    public int taskId;
    public int type;
    public int state;
    public String taskName;
    public String des;
    public int amount;
    /**
     * Spelled limite as the server sends it; progress reads as finishCount of limite, e.g. 2 of 5.
     */
    public int limite;
    public int finishCount;

    @Override
    public String toString() {
        return "TaskModel{taskId=" + taskId + ", type=" + type + ", state=" + state + ", taskName='"
                + taskName + "', amount=" + amount + ", finishCount=" + finishCount + "/" + limite + "}";
    }
}
