package com.syvavel.ttzlzq

/**
 * The shared counter of testVoliate in Test.kt.
 */
class Demo {
    /**
     * Writes are seen by other threads at once, but index++ is still not atomic.
     */
    @Volatile
    var index = 0
}
