/*
 * Carries one picture path across intents as a Parcelable. writeToParcel writes only the path, and
 * CREATOR rebuilds the bean by reading it back in the same order.
 */
package com.privetra.microtalk.view.pictureselector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The picked picture: a readable file path.
 */
public class PictureBean implements Parcelable {

    private final String path;

    public PictureBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote. Both sides must keep the same
            // order if fields are added.
            return new PictureBean(in.readString());
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
