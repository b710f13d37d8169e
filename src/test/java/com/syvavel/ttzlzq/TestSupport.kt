package com.syvavel.ttzlzq

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The stand-in server that the build's system properties point the base URLs at. */
val server: StubServer by lazy { StubServer.start(System.getProperty("stub.port").toInt()) }

/** Runs the main looper until the condition holds, as the app's Rx callbacks arrive there. */
fun waitUntil(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
