/*
 * A holder for one steps_count row, with public fields and getter/setter pairs. setModelData fills
 * it from a cursor positioned on a row and returns the model itself for chaining. getDbData gives
 * the columns used for insert. The defaults 0 and empty string are stored for anything a caller
 * leaves unset.
 */
package com.zalroria.step.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One sport record (type 1..7, see SportRecordTypeDialog.getTypeTitle), stored in the
 * steps_count table of DbService.
 */
public class StepsCountModel {
    /**
     * Read from the ID column but left out of getDbData, so SQLite assigns it on insert.
     */
    public int id = 0;
    public int type = 0;
    public long startTime = 0;
    /**
     * Whole minutes times 1000, as CountTimeActivity stores it and the adapter divides it, so 25
     * minutes is 25000.
     */
    public long useTime = 0;
    public int steps = 0;
    /**
     * distance, cal and speed are free text, stored and shown exactly as given.
     */
    public String distance = "";
    public String cal = "";
    public String speed = "";

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCal() {
        return cal;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public StepsCountModel setModelData(Cursor c) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the
        // cursor must carry every column of steps_count, as DbService's queries with null columns
        // do.
        id = c.getInt(c.getColumnIndexOrThrow("ID"));
        type = c.getInt(c.getColumnIndexOrThrow("type"));
        startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
        useTime = c.getLong(c.getColumnIndexOrThrow("use_time"));
        steps = c.getInt(c.getColumnIndexOrThrow("steps"));
        // getString can return null for a NULL column, which replaces the "" default.
        distance = c.getString(c.getColumnIndexOrThrow("distance"));
        cal = c.getString(c.getColumnIndexOrThrow("cal"));
        speed = c.getString(c.getColumnIndexOrThrow("speed"));
        return this;
    }

    public ContentValues getDbData() {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        cv.put("start_time", startTime);
        cv.put("use_time", useTime);
        cv.put("steps", steps);
        cv.put("distance", distance);
        cv.put("cal", cal);
        cv.put("speed", speed);
        return cv;
    }
}
