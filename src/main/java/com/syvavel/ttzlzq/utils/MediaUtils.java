/*
 * Plays raw sound resources through MediaPlayer in two ways. One way uses a single looping test
 * player held in one static field. The other uses layered looping players stored in a map under
 * resId + "_0" and resId + "_1". Layered playback is skipped unless a stored sound setting equals
 * 1, and it first releases any earlier pair for the same resource. The first layer starts at once,
 * and the second starts on a background thread three seconds later, if it is still registered and
 * its control flag is not false.
 */
package com.syvavel.ttzlzq.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.privetra.microtalk.database.ShareData;
import com.syvavel.ttzlzq.config.Config;

import java.util.HashMap;
import java.util.Timer;

public class MediaUtils {
    public static final int SENCE_MAIN = 1;
    public static final int SENCE_SLEEP = 2;
    static MediaPlayer mTestPlayer;

    public static boolean getMusicControll(String resId) {
        // A sound with no entry in the control map plays its second layer.
        return !Boolean.FALSE.equals(mPlayerControll.get(resId));
    }

    /**
     * Only one test player is held at a time: any earlier one is stopped and dropped before the
     * new looping one starts, and stop() also releases it.
     */
    public static void playSound(Context context, int resId) {
        if (mTestPlayer != null) {
            mTestPlayer.stop();
            mTestPlayer = null;
        }

        mTestPlayer = MediaPlayer.create(context, resId);
        //设置声音流
        mTestPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mTestPlayer.setLooping(true);//设置循环
        mTestPlayer.start();//开始播放
    }

    public static void stop() {
        if (mTestPlayer != null) {
            mTestPlayer.stop();
            mTestPlayer.release();
            mTestPlayer = null;
        }
    }

    /**
     * Keys combine the resource id and layer suffix, so resource 42 maps to "42_0" and "42_1".
     */
    private static HashMap<String, MediaPlayer> mPlayerList = new HashMap<>();
    private static HashMap<String, Boolean> mPlayerControll = new HashMap<>();
    private static Context mContext;
    private static Timer mTimer;
    private static Handler mHandler = new Handler();
    private static long mLastTime = -1;
    private static long mPastTime;

    /**
     * @param volume   音量1-100
     */
    public static void playSound(Context context, int resId, MediaPlayer.OnCompletionListener listener, int volume) {
        // An unset setting defaults to 1, so sound plays until the setting is changed.
        if (ShareData.INSTANCE.getInt(Config.SHAREDATA.INSTANCE.getYINXIAO(), 1) != 1) {
            return;
        }

        // Players left from an earlier play of the same sound are released before they are replaced.
        release(resId);
        MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(true);//设置循环
        mediaPlayer.start();//开始播放
        // volume 1-100 is scaled to 0.01-1.0 for both channels; 50 becomes 0.5.
        mediaPlayer.setVolume(volume * 1.0f / 100.0f, volume * 1.0f / 100.0f);

        mPlayerList.put(resId + genSuffix(0), mediaPlayer);

        // 第二个播放器延迟3秒后叠加播放
        final MediaPlayer mPlayer2 = MediaPlayer.create(context, resId);
        mPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
        final String key2 = resId + genSuffix(1);
        // The second player is registered before its delayed start, so release can free it during
        // the wait.
        mPlayerList.put(key2, mPlayer2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);

                    // If release ran during the three-second wait, the key is gone and this layer
                    // never starts.
                    if (!mPlayerList.containsKey(key2)) return;

                    // An exception here, such as a player released meanwhile, leaves the second
                    // layer silent and is printed.
                    if (getMusicControll(resId + "")) {
                        mPlayer2.setLooping(true);//设置循环
                        mPlayer2.start();//开始播放
                        mPlayer2.setVolume(volume * 1.0f / 100.0f, volume * 1.0f / 100.0f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    private static int sence = SENCE_MAIN;
    /**
     * COM_NUM is the number of layers per sound and matches the suffixes 0 and 1 used in
     * playSound.
     */
    private static int COM_NUM = 2;

    public static String genSuffix(int i) {
        return "_" + i;
    }

    public static void release(int resId) {
        release(resId + "");
    }

    /**
     * Each layer present is released and removed; absent keys are skipped, so releasing a sound
     * that never played does nothing.
     */
    public static void release(String resId) {
        try {
            for (int i = 0; i < COM_NUM; i++) {
                MediaPlayer mediaPlayer = mPlayerList.get(resId + genSuffix(i));
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mPlayerList.remove(resId + genSuffix(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
