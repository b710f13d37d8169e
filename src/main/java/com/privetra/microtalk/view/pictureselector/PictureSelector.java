package com.privetra.microtalk.view.pictureselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick a picture with the system picker; the picture comes back to the activity's
 * onActivityResult as a PictureBean under PICTURE_RESULT. Cropping is not offered: the picture is
 * returned as chosen.
 */
public class PictureSelector {

    /**
     * Extra key under which PictureSelectActivity puts the PictureBean of the picked picture.
     */
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int aspectX, int aspectY) {
        // The result reaches the given activity's onActivityResult with the requestCode passed to
        // create.
        activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class), requestCode);
    }
}
