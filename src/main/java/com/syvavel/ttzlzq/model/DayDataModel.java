/*
 * Plain record of one player's figures for a single day: an id, a task finish count, the date and
 * outGold, each exposed as a public field and also through a matching getter and setter.
 */
package com.syvavel.ttzlzq.model;

import java.util.Date;

//用于玩家每天的游戏数据以及提现记录
public class DayDataModel {
    public int id;//每个记录的唯一性
    public int task_finish_count;
    /**
     * A mutable java.util.Date; getDate and setDate hand out and keep the same instance, so a
     * caller changing it changes this record.
     */
    public Date date;
    public int outGold;//当天的提现金额

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTask_finish_count() {
        return task_finish_count;
    }

    public void setTask_finish_count(int task_finish_count) {
        this.task_finish_count = task_finish_count;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getOutGold() {
        return outGold;
    }

    public void setOutGold(int outGold) {
        this.outGold = outGold;
    }
}
