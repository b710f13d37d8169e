package com.zalroria.step.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One body measurement of kind 1..8 (height, weight and six girths), stored in the body_record
 * table of DbService.
 */
public class BodyRecordModel {
    /**
     * Index 0 is empty so a type 1..8 indexes its title directly; any other type gets "".
     */
    private static final String[] TITLES = {"", "身高", "体重", "胸围", "腰围", "臀围", "上臂围", "大腿围", "小腿围"};

    public int id = 0;
    public int type = 0;
    public String data = "";
    public String unit = "";
    public long time = 0;
    /** Set by the list that shows the records, for the month header. */
    public boolean firstDataOfMonth = false;

    public int getType() {
        return type;
    }

    public boolean isFirstDataOfMonth() {
        return firstDataOfMonth;
    }

    public static String getTitleByType(int type) {
        return type > 0 && type < TITLES.length ? TITLES[type] : "";
    }

    public static String getUnitByType(int type) {
        // Only kind 2 is in kg. Every other value, in range or not, gives cm.
        return type == 2 ? "kg" : "cm";
    }

    /**
     * Column names must match the body_record table; getColumnIndexOrThrow throws on a missing
     * one.
     */
    public BodyRecordModel setModelData(Cursor c) {
        id = c.getInt(c.getColumnIndexOrThrow("ID"));
        type = c.getInt(c.getColumnIndexOrThrow("type"));
        data = c.getString(c.getColumnIndexOrThrow("data"));
        unit = c.getString(c.getColumnIndexOrThrow("unit"));
        time = c.getLong(c.getColumnIndexOrThrow("time"));
        return this;
    }

    /**
     * The id is left out, so insert gets a new ID and update keeps the old one. firstDataOfMonth
     * is never stored.
     */
    public ContentValues getDbData() {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        cv.put("data", data);
        cv.put("unit", unit);
        cv.put("time", time);
        return cv;
    }
}
