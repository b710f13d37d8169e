package com.syvavel.ttzlzq

import android.os.Looper
import java.io.IOException
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The stand-in server that the build's system properties point the base URLs at. */
val server: StubServer by lazy { StubServer.start(System.getProperty("stub.port").toInt()) }

/**
 * Runs the main looper until the condition holds, as the app's Rx callbacks arrive there; with
 * [clockStepMs] the looper's clock also moves on that much each round, so delayed posts and frames run.
 */
fun waitUntil(what: String, timeoutMs: Long = 10000, clockStepMs: Long = 0, condition: () -> Boolean) {
    // The timeout uses the wall clock, because idleFor moves only the looper's clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs))
        // The sleep gives the request threads time to deliver answers between looper rounds.
        Thread.sleep(10)
    }
}

/** Runs [block] while the server answers [path] (e.g. "/ttzlzq/account/bind") with an HTTP 500 error. */
fun <T> failing(path: String, block: () -> T): T {
    // route returns the handler it replaced, and the finally restores it even when block throws.
    val route = server.route(path) { throw IOException("down") }
    try {
        return block()
    } finally {
        server.route(path, route)
    }
}
