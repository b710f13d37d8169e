/*
 * Keeps one process-wide SoundPool for short effects, built lazily on the first init call; later
 * calls leave the existing pool as it is.
 */
package com.syvavel.ttzlzq.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Holds the app's sound-effect pool.
 */
public class SoundPlayUtils {

    /**
     * Static, so it outlives every screen; it stays null until init runs.
     */
    private static SoundPool soundPool;

    /** Creates the pool once. */
    public static void init(Context context) {
        if (soundPool == null) {
            // Up to four effects can play at once, tagged as game audio.
            soundPool = new SoundPool.Builder().setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME).build())
                    .build();
        }
    }
}
