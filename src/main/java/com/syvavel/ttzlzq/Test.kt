/*
 * Standalone console experiments on threads. Main runs only testVoliate, so the CountDownLatch
 * demo runs only if main is changed to call it.
 */
package com.syvavel.ttzlzq

import java.util.concurrent.CountDownLatch

fun main() {
    testVoliate()
}

fun testCountDownLatch() {
    // The count of 2 matches the two threads, each of which calls countDown once when its loop
    // ends.
    var countDownLatch = CountDownLatch(2);

    Thread {
        for (i in 0..2) {
            try {
                Thread.sleep(1000);
                println("线程1 执行");
            } catch (e: Exception) {
            }
        }
        println("线程1 结束");
        countDownLatch.countDown();
    }.start();

    Thread {
        // 0..5 is inclusive, so this thread prints six times, about six seconds, while thread 1
        // prints three times.
        for (i in 0..5) {
            try {
                Thread.sleep(1000);
                println("线程2 执行");
            } catch (e: Exception) {
            }
        }
        println("线程2 结束");
        countDownLatch.countDown();
    }.start();

    // Blocks until both threads have counted down, so "全部结束" always prints last.
    countDownLatch.await();
    println("全部结束");
}

fun testVoliate(){
    var demo = Demo();

    for (j in 0..2) {
        Thread{
            // Each of the three threads adds 10001 increments, so 30003 is the total if no
            // increment is lost.
            for (i in 0..10000) {
                demo.index++;
            }
        }.start();
    }

    // Waits a fixed two seconds rather than joining the threads.
    Thread.sleep(2000);
    println("index = ${demo.index }");
}
