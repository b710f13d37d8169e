/*
 * Holds one day's step record and converts it between three forms: an Android Parcel, a database
 * Cursor row and ContentValues for writes. writeToParcel and CREATOR must handle the fields in the
 * same order: id, date, time, steps, state, backup. setModelData reads columns by name, and
 * getDbData writes the same columns except ID, so the id is read from rows but never written back.
 */
package com.zalroria.step.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class StepPerDayModel implements Parcelable {
    public int id = 0;
    public String date = "";
    public long time = 0;
    public int steps = 0; // 步数
    public int state = 0;
    public int backup = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBackup() {
        return backup;
    }

    public void setBackup(int backup) {
        this.backup = backup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel exactly; if one side changes alone, later
        // fields are read from the wrong bytes, for example the date string would be read where
        // the time long was written.
        dest.writeInt(id);
        dest.writeString(date);
        dest.writeLong(time);
        dest.writeInt(steps);
        dest.writeInt(state);
        dest.writeInt(backup);
    }

    public static final Creator<StepPerDayModel> CREATOR = new Creator<StepPerDayModel>() {

        @Override
        public StepPerDayModel createFromParcel(Parcel source) {
            // Starts from a default instance, then reads each field in the order writeToParcel
            // wrote it.
            StepPerDayModel temp = new StepPerDayModel();
            temp.setId(source.readInt());
            temp.setDate(source.readString());
            temp.setTime(source.readLong());
            temp.setSteps(source.readInt());
            temp.setState(source.readInt());
            temp.setBackup(source.readInt());
            return temp;
        }

        @Override
        public StepPerDayModel[] newArray(int size) {
            return new StepPerDayModel[size];
        }
    };

    @Override
    public String toString() {
        // The state field is labelled "type" here, and time and backup are left out of the text.
        return "id:" + id + ",date:" + date + ",steps:" + steps + ",type:" + state;
    }

    /**
     * Fills this same instance and returns it, so calls can be chained; a null cursor returns null
     * and changes nothing. The cursor must already be positioned on a row.
     */
    public StepPerDayModel setModelData(Cursor c) {
        if (null == c) {
            return null;
        }
        // Columns missing from the cursor leave the current values untouched
        int index = c.getColumnIndex("ID");
        if (index != -1) {
            setId(c.getInt(index));
        }

        index = c.getColumnIndex("time");
        if (index != -1) {
            setTime(c.getLong(index));
        }

        index = c.getColumnIndex("step_count");
        if (index != -1) {
            setSteps(c.getInt(index));
        }
        index = c.getColumnIndex("date");
        if (index != -1) {
            setDate(c.getString(index));
        }
        index = c.getColumnIndex("state");
        if (index != -1) {
            setState(c.getInt(index));
        }

        index = c.getColumnIndex("backup1");
        if (index != -1) {
            setBackup(c.getInt(index));
        }

        return this;
    }

    public ContentValues getDbData() {
        // ID is not put, and the backup field goes to the column named backup1.
        ContentValues cv = new ContentValues();
        cv.put("time", getTime());
        cv.put("state", getState());
        cv.put("step_count", getSteps());
        cv.put("date", getDate());
        cv.put("backup1", getBackup());
        return cv;
    }
}
