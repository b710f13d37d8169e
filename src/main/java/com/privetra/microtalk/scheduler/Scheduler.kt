package com.privetra.microtalk.scheduler

import android.os.Handler
import android.os.Looper
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

object Scheduler {

    var handler = Handler(Looper.getMainLooper())

    var timerMap = HashMap<Int,Timer>()

    var nextLoopId = 0

    /**
     * Runs r on the main thread after delay milliseconds.
     */
    fun delay(r:() -> Unit,delay:Long) {
        handler.postDelayed({
           r()
        },delay)
    }

    /**
     * Runs r on a new Timer's background thread, not the main thread.
     */
    fun delayAsync(r: () -> Unit,delay: Long) {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                r()
            }
        },delay)
    }

    // Returns an id that can be passed to cancelAsyncLoop
    fun delayAsyncLoop(r: () -> Unit,delay: Long,peroid:Long):Int {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                r()
            }
        },delay,peroid)
        // Ids count up and are never reused, so a new loop never replaces a running timer.
        val index = nextLoopId++
        timerMap[index] = timer
        return index
    }


    fun cancelAsyncLoop(id:Int) {
        timerMap[id]?.cancel()
        timerMap.remove(id)
    }
}
