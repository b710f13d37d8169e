/*
 * Collects user profile values, an Application and two callbacks through chained setters. Each
 * setter stores its argument in a public field and returns the same builder. build() logs the
 * whole state, registers the login callback with the MicroTalk singleton if one was given, then
 * calls MicroTalk's init with the stored values. The fields are public, so they can also be
 * assigned directly. Nothing checks for null or missing values before build runs.
 */
package com.privetra.microtalk.core;

import android.app.Application;

import androidx.annotation.NonNull;

import com.privetra.microtalk.utils.LogUtils;

public class MicroTalkBuilder {

    public Application context;

    public String userId;

    public String userName;

    /**
     * Stays 0 unless sex(int) is called.
     */
    public int sex = 0;

    public String headImg;

    public String locale;

    public String tips;

    public String showId;

    public String backWall;

    public BuildCallback buildCallback;

    public  LoginCallback loginCallback;

    /**
     * Same as calling the constructor; gives a starting point for a chain of calls.
     */
    public static MicroTalkBuilder Builder() {
        return new MicroTalkBuilder();
    }

    public MicroTalkBuilder() {

    }

    public MicroTalkBuilder context(Application context) {
        this.context = context;
        return this;
    }

    public MicroTalkBuilder userId(String userId) {
        this.userId = userId;
        return this;
    }

    public MicroTalkBuilder userName(String userName) {
        this.userName = userName;
        return this;
    }

    public MicroTalkBuilder sex(int sex) {
        this.sex = sex;
        return this;
    }

    public MicroTalkBuilder headImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public MicroTalkBuilder locale(String locale) {
        this.locale = locale;
        return this;
    }

    public MicroTalkBuilder tips(String tips) {
        this.tips = tips;
        return this;
    }

    public MicroTalkBuilder backWall(String backWall) {
        this.backWall = backWall;
        return this;
    }

    public MicroTalkBuilder showId(String showId) {
        this.showId = showId;
        return this;
    }

    public MicroTalkBuilder loginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        return this;
    }

    public MicroTalkBuilder buildCallback(BuildCallback buildCallback) {
        this.buildCallback = buildCallback;
        return this;
    }

    /**
     * The user fields and buildCallback reach init, which reports the login's result to it; a
     * loginCallback is registered with MicroTalk. The context is not passed along here.
     */
    public void build() {
        LogUtils.INSTANCE.d("MicroTalk init => "+ toString());
        // The login callback is registered before init is called, and only when it is non-null.
        if (loginCallback != null) {
            MicroTalk.INSTANCE.registerLoginCallback(loginCallback);
        }
        // The argument order differs from the field order: backWall comes before showId here.
        MicroTalk.INSTANCE.init(userId,userName,sex,headImg,locale,tips,backWall,showId,buildCallback);
    }

    @NonNull
    @Override
    public String toString() {
        // Unset strings print as a quoted null, e.g. userId='null'. The context and callbacks
        // print through their own toString.
        return "MicroTalkBuilder{" +
                "context=" + context +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", headImg='" + headImg + '\'' +
                ", locale='" + locale + '\'' +
                ", tips='" + tips + '\'' +
                ", showId='" + showId + '\'' +
                ", backWall='" + backWall + '\'' +
                ", buildCallback=" + buildCallback +
                ", loginCallback=" + loginCallback +
                '}';
    }

}
