/*
 * Robolectric tests of MicroTalk's setup and helpers: builder sign-in with ShareData storage and
 * logout, the login callback hook, the progress dialog across activities, AlkLruCache eviction,
 * and cancelling Scheduler loops. Each test first runs MicroTalk.init with app id 7, so users
 * signed in here reach the server with app_id "7". Recorder keeps only login and logout events,
 * and EventBus registration is scoped to each test.
 */
package com.privetra.microtalk

import android.app.Activity
import android.graphics.Bitmap
import com.privetra.microtalk.cache.AlkLruCache
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.core.MicroTalkBuilder
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.eventbus.UserLoginEvent
import com.privetra.microtalk.eventbus.UserLogoutEvent
import com.privetra.microtalk.scheduler.Scheduler
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MicroTalkTest {

    /**
     * Only these two event types are kept, so other bus traffic cannot change the last() check
     * after logout.
     */
    class Recorder {
        val events = mutableListOf<Any>()
        @Subscribe fun on(e: UserLoginEvent) { events.add(e) }
        @Subscribe fun on(e: UserLogoutEvent) { events.add(e) }
    }

    private val recorder = Recorder()

    @Before fun setUp() {
        // Read only for its side effect, so the server object exists before any request.
        server
        MicroTalk.init(RuntimeEnvironment.getApplication(), 7)
        EventBus.getDefault().register(recorder)
    }

    @After fun tearDown() = EventBus.getDefault().unregister(recorder)

    @Test fun buildStoresUserLogsInAndLogoutBlanksIt() {
        MicroTalkBuilder.Builder().context(RuntimeEnvironment.getApplication())
                .userId("mt-u1").userName("Ann").sex(1).headImg("http://img/a.png").build()
        // isInit holds right after build(), while the server login finishes later and is awaited
        // below.
        assertTrue(MicroTalk.isInit())
        assertEquals("Ann", ShareData.get(Config.SHAREDATA.NAME))
        waitUntil("login event") { recorder.events.any { it is UserLoginEvent } }
        assertEquals("Ann", server.microTalk.users["mt-u1"]!!["user_name"])
        assertEquals("7", server.microTalk.users["mt-u1"]!!["app_id"])

        MicroTalk.logout()
        assertFalse(MicroTalk.isInit())
        // After logout the stored user id reads as an empty string.
        assertEquals("", ShareData.get(Config.SHAREDATA.USER))
        // No wait comes before this check, so the logout event is posted by the time logout()
        // returns.
        assertTrue(recorder.events.last() is UserLogoutEvent)
    }

    @Test fun builderWithoutNameOrAvatarStoresWhatItHasAndDoesNotLogIn() {
        // No context, name or avatar is given: the id is still stored, but no login follows.
        MicroTalkBuilder.Builder().userId("mt-u2").build()
        assertEquals("mt-u2", ShareData.get(Config.SHAREDATA.USER))
        assertFalse(MicroTalk.isInit())
        // Gives background work time to reach the server before checking that no login did.
        Thread.sleep(300)
        waitUntil("idle") { true }
        assertNull(server.microTalk.users["mt-u2"])
        assertTrue(recorder.events.none { it is UserLoginEvent })
    }

    @Test fun buildRegistersItsLoginCallbackAndReportsTheLogin() {
        var asked = 0
        val results = mutableListOf<Int>()
        MicroTalkBuilder.Builder().userId("mt-u3").userName("Cid").headImg("http://img/c.png")
                .loginCallback { asked++ }.buildCallback { code, _ -> results.add(code) }.build()
        waitUntil("the build's result") { results.isNotEmpty() }
        assertEquals(listOf(Config.RESP.OK), results)
        // triggerLogin runs the registered callback before returning, so the count is already 1.
        MicroTalk.triggerLogin()
        assertEquals(1, asked)
    }

    @Test fun progressShownForAnotherActivityIsItsOwnDialog() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        MicroTalk.showProgress(first.get())
        val dialog = MicroTalk.progressDialog
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        MicroTalk.showProgress(second.get())
        // Once the first activity is destroyed, showing progress for the second builds a new
        // dialog instead of reusing the old one.
        assertNotSame(dialog, MicroTalk.progressDialog)
        assertTrue(MicroTalk.progressDialog!!.isShowing)
        MicroTalk.closeProgress()
        second.pause().stop().destroy()
    }

    @Test fun cachedBitmapsAreEvictedLongBeforeTheyFillTheHeap() {
        AlkLruCache.clear()
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        // 512 x 512 pixels at 4 bytes each is 1048576 bytes, so kb is 1024.
        val kb = bitmap.rowBytes * bitmap.height / 1024
        // The same bitmap is put every time, so real memory use stays at one bitmap, while the
        // entries together add up to half the maximum heap in bitmap sizes; for a 512 MB heap that
        // is 256 puts.
        val half = (Runtime.getRuntime().maxMemory() / 1024 / 2 / kb).toInt()
        repeat(half) { AlkLruCache.put("bitmap $it", bitmap) }
        // The oldest entry is gone and the newest is still cached.
        assertNull(AlkLruCache.get("bitmap 0"))
        assertNotNull(AlkLruCache.get("bitmap ${half - 1}"))
        AlkLruCache.clear()
    }

    @Test fun cancellingALoopLeavesTheOthersCancellable() {
        val runs = IntArray(3)
        val first = Scheduler.delayAsyncLoop({ runs[0]++ }, 0, 10)
        val second = Scheduler.delayAsyncLoop({ runs[1]++ }, 0, 10)
        // Cancelling between creations checks that each handle still names its own loop after
        // another loop is removed.
        Scheduler.cancelAsyncLoop(first)
        val third = Scheduler.delayAsyncLoop({ runs[2]++ }, 0, 10)
        Scheduler.cancelAsyncLoop(second)
        Scheduler.cancelAsyncLoop(third)
        // The first sleep lets any run already under way finish; after that snapshot, no counter
        // may change during the next 100 ms.
        Thread.sleep(50)
        val after = runs.copyOf()
        Thread.sleep(100)
        assertEquals(after.toList(), runs.toList())
    }
}
