/*
 * Keeps one row per calendar day in the step_per_day table. Steps parsed from an external JSON
 * payload are written into today's row, getTodaySteps reads it back, and syncSteps posts a count
 * to the server. The day key is the local date as "yyyy-MM-dd", computed afresh on each call, so a
 * call after midnight works on the new day's row. The only state is the lazily made singleton; all
 * data goes through the application's DbService.
 */
package com.zalroria.step;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privetra.microtalk.utils.LogUtils;
import com.syvavel.ttzlzq.AppApplication;
import com.syvavel.ttzlzq.database.DbManager;
import com.syvavel.ttzlzq.http.RetrofitManager;
import com.syvavel.ttzlzq.http.service.StepService;
import com.zalroria.step.database.DbService;
import com.zalroria.step.database.StepPerDayModel;
import com.zalroria.step.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Today's steps, kept per day in the step database. They come from the WeChat step
 * mini-program, whose payload is the WeRun list {"stepInfoList":[{"timestamp":s,"step":n},...]}.
 */
public class StepUserManager {
    private static StepUserManager instance;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized StepUserManager getInstance() {
        if (instance == null) {
            instance = new StepUserManager();
        }
        return instance;
    }

    private static DbService service() {
        return AppApplication.Companion.getInstance().getService();
    }

    private static String today() {
        return DateUtils.getDate2String(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** Whether the payload holds today's steps. */
    public boolean checkWXSteps(String extMsg) {
        // An entry of 0 steps for today still counts; only a missing entry or an unreadable
        // payload gives false.
        return stepsOfToday(extMsg) >= 0;
    }

    /** Today's entry of the payload, -1 if it has none. */
    private int stepsOfToday(String extMsg) {
        try {
            JSONArray list = JSON.parseObject(extMsg).getJSONArray("stepInfoList");
            // A missing stepInfoList gives null and falls through to -1. If several entries fall
            // on today, the first one wins.
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject item = list.getJSONObject(i);
                // Timestamps in the payload are seconds, so they are multiplied by 1000 before
                // being formatted as a local date.
                if (today().equals(DateUtils.getDate2String(item.getLongValue("timestamp") * 1000, "yyyy-MM-dd"))) {
                    return item.getIntValue("step");
                }
            }
        } catch (RuntimeException e) {
            LogUtils.INSTANCE.d("wx steps: " + e);
        }
        return -1;
    }

    public void setTodaySteps(Context context, String extMsg) {
        int steps = stepsOfToday(extMsg);
        // With no entry for today, the stored row is left untouched.
        if (steps < 0) {
            return;
        }
        // Reuses today's stored row when there is one, so its id makes saveStepPerDay update
        // rather than insert.
        StepPerDayModel model = todayModel();
        model.setSteps(steps);
        model.setTime(System.currentTimeMillis());
        service().saveStepPerDay(model);
    }

    public int getTodaySteps() {
        StepPerDayModel model = service().findStepPerDay(today());
        // No row for today counts as 0 steps.
        return model == null ? 0 : model.getSteps();
    }

    private StepPerDayModel todayModel() {
        StepPerDayModel model = service().findStepPerDay(today());
        // The new model is not saved here; callers pass it to saveStepPerDay.
        if (model == null) {
            model = new StepPerDayModel();
            model.setDate(today());
            model.setTime(System.currentTimeMillis());
        }
        return model;
    }

    /** The first open of a day starts the day's row at 0 steps. */
    public void checkIsFirstOpenToday(Context context) {
        // Nothing is written when today's row already exists, so repeated opens keep the day's
        // steps.
        if (service().findStepPerDay(today()) == null) {
            service().saveStepPerDay(todayModel());
        }
    }

    /** Sends the day's steps to the server, for the statistics. */
    public void syncSteps(Context context, String steps) {
        // The steps go as a string, with today's date and the user id from DbManager. The response
        // and any error are only logged.
        RetrofitManager.INSTANCE.getInstance().create(StepService.class)
                .syncSteps(DbManager.Companion.getINSTANCE().dbUserId(), today(), steps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> LogUtils.INSTANCE.d("syncSteps " + response),
                        throwable -> LogUtils.INSTANCE.d("syncSteps " + throwable));
    }
}
