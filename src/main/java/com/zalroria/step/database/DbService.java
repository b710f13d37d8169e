/*
 * A SQLiteOpenHelper for step.db, whose four tables are created together in onCreate. Each model
 * turns a cursor row into an object with setModelData and itself into ContentValues with
 * getDbData. The methods here add only the table, selection and order. Every read opens its cursor
 * in try-with-resources, so it is closed on return or on an exception.
 */
package com.zalroria.step.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The step module's own SQLite database: steps per day, sport records, body records and the
 * custom step target.
 */
public class DbService extends SQLiteOpenHelper {
    public static final int DEFAULT_TARGET = 10000;

    public DbService(Context context) {
        // Version 1 with an empty onUpgrade: raising the version would run no migration and leave
        // the tables as they are.
        super(context, "step.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // date has no UNIQUE constraint, so two rows of one day are possible, and findStepPerDay
        // then returns only one of them.
        db.execSQL("CREATE TABLE step_per_day (ID INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, step_count INTEGER, date TEXT, state INTEGER, backup1 INTEGER)");
        db.execSQL("CREATE TABLE steps_count (ID INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, start_time INTEGER, use_time INTEGER, steps INTEGER, distance TEXT, cal TEXT, speed TEXT)");
        db.execSQL("CREATE TABLE body_record (ID INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, data TEXT, unit TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE custom_target (ID INTEGER PRIMARY KEY AUTOINCREMENT, target INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<StepsCountModel> findAll() {
        return findSportRecords(null, null);
    }

    public List<StepsCountModel> findAllByType(int type) {
        return findSportRecords("type = ?", new String[]{String.valueOf(type)});
    }

    private List<StepsCountModel> findSportRecords(String selection, String[] args) {
        List<StepsCountModel> list = new ArrayList<>();
        // A null selection reads every row; ordering by start_time DESC puts the latest session
        // first.
        try (Cursor c = getReadableDatabase().query("steps_count", null, selection, args, null, null, "start_time DESC")) {
            while (c.moveToNext()) {
                list.add(new StepsCountModel().setModelData(c));
            }
        }
        return list;
    }

    public void addSportRecord(StepsCountModel model) {
        getWritableDatabase().insert("steps_count", null, model.getDbData());
    }

    /** Newest first. */
    public List<BodyRecordModel> findBodyRecordsByType(int type) {
        List<BodyRecordModel> list = new ArrayList<>();
        // ID DESC breaks ties, so of two records with equal time the one inserted later comes
        // first.
        try (Cursor c = getReadableDatabase().query("body_record", null, "type = ?", new String[]{String.valueOf(type)}, null, null, "time DESC, ID DESC")) {
            while (c.moveToNext()) {
                list.add(new BodyRecordModel().setModelData(c));
            }
        }
        return list;
    }

    public void addBodyRecord(BodyRecordModel model) {
        getWritableDatabase().insert("body_record", null, model.getDbData());
    }

    public void updateBodyRecord(BodyRecordModel model) {
        // Writes every column from getDbData, so type, unit and time are rewritten along with
        // data.
        getWritableDatabase().update("body_record", model.getDbData(), "ID = ?", new String[]{String.valueOf(model.id)});
    }

    public void deleteBodyRecord(BodyRecordModel model) {
        // Matches by id alone; an id of 0, as on a placeholder, matches no row, since
        // AUTOINCREMENT ids start at 1.
        getWritableDatabase().delete("body_record", "ID = ?", new String[]{String.valueOf(model.id)});
    }

    /** The last target saved, or DEFAULT_TARGET. */
    public int getTarget() {
        // Takes the single row with the highest ID, which is the last insert; the time column
        // plays no part.
        try (Cursor c = getReadableDatabase().query("custom_target", new String[]{"target"}, null, null, null, null, "ID DESC", "1")) {
            return c.moveToFirst() ? c.getInt(0) : DEFAULT_TARGET;
        }
    }

    public void saveTarget(int target) {
        ContentValues cv = new ContentValues();
        cv.put("target", target);
        cv.put("time", System.currentTimeMillis());
        // Older targets stay in the table; only the newest row is read.
        getWritableDatabase().insert("custom_target", null, cv);
    }

    /** The row of the given day ("yyyy-MM-dd"), or null. */
    public StepPerDayModel findStepPerDay(String date) {
        // There is no ordering, so which row comes back for a duplicated date is not defined.
        try (Cursor c = getReadableDatabase().query("step_per_day", null, "date = ?", new String[]{date}, null, null, null, "1")) {
            return c.moveToFirst() ? new StepPerDayModel().setModelData(c) : null;
        }
    }

    public void saveStepPerDay(StepPerDayModel model) {
        if (model.id == 0) {
            // insert returns the new row id, and keeping it on the model makes later saves of the
            // same object update that row.
            model.id = (int) getWritableDatabase().insert("step_per_day", null, model.getDbData());
        } else {
            getWritableDatabase().update("step_per_day", model.getDbData(), "ID = ?", new String[]{String.valueOf(model.id)});
        }
    }
}
