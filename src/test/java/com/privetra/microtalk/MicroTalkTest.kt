package com.privetra.microtalk

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.core.MicroTalkBuilder
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.eventbus.UserLoginEvent
import com.privetra.microtalk.eventbus.UserLogoutEvent
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MicroTalkTest {

    class Recorder {
        val events = mutableListOf<Any>()
        @Subscribe fun on(e: UserLoginEvent) { events.add(e) }
        @Subscribe fun on(e: UserLogoutEvent) { events.add(e) }
    }

    private val recorder = Recorder()

    @Before fun setUp() {
        server
        MicroTalk.init(RuntimeEnvironment.getApplication(), 7)
        EventBus.getDefault().register(recorder)
    }

    @After fun tearDown() = EventBus.getDefault().unregister(recorder)

    @Test fun buildStoresUserLogsInAndLogoutBlanksIt() {
        MicroTalkBuilder.Builder().context(RuntimeEnvironment.getApplication())
                .userId("mt-u1").userName("Ann").sex(1).headImg("http://img/a.png").build()
        assertTrue(MicroTalk.isInit())
        assertEquals("Ann", ShareData.get(Config.SHAREDATA.NAME))
        waitUntil("login event") { recorder.events.any { it is UserLoginEvent } }
        assertEquals("Ann", server.microTalk.users["mt-u1"]!!["user_name"])
        assertEquals("7", server.microTalk.users["mt-u1"]!!["app_id"])

        MicroTalk.logout()
        assertFalse(MicroTalk.isInit())
        assertEquals("", ShareData.get(Config.SHAREDATA.USER))
        assertTrue(recorder.events.last() is UserLogoutEvent)
    }

    @Test fun builderWithoutNameOrAvatarStoresWhatItHasAndDoesNotLogIn() {
        MicroTalkBuilder.Builder().userId("mt-u2").build()
        assertEquals("mt-u2", ShareData.get(Config.SHAREDATA.USER))
        assertFalse(MicroTalk.isInit())
        Thread.sleep(300)
        waitUntil("idle") { true }
        assertNull(server.microTalk.users["mt-u2"])
        assertTrue(recorder.events.none { it is UserLoginEvent })
    }
}
