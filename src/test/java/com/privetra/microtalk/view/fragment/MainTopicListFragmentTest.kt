/*
 * Runs the topic feed end to end against the test server. The test signs in, posts twelve topics
 * through AddTopicRepo, opens the host activity and then drives MainTopicListFragment by dragging
 * its refresh layout. Each step is checked against both the layout's refreshing and loading flags
 * and the view model's topic list, which is ordered newest first. With ten topics to a page, the
 * feed goes through a first page, a pull refresh, a partial second page and then a load that finds
 * nothing more.
 */
package com.privetra.microtalk.view.fragment

import android.os.Looper
import android.view.View
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.core.MicroTalkBuilder
import com.privetra.microtalk.drag
import com.privetra.microtalk.example.MicroTalkExample
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.AddTopicRepo
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainTopicListFragmentTest {

    /**
     * Blocks until the repository's callback has run. This way each topic exists on the server
     * before the next one is posted, and the feed's order matches the posting order.
     */
    private fun post(content: String) {
        var done = false
        AddTopicRepo.addTopic(Topic().also { it.content = content }) { _, _ -> done = true }
        waitUntil("posting $content") { done }
    }

    @Test
    fun feedLoadsThenPullRefreshesAndLoadsMoreUntilNoMore() {
        server
        val app = RuntimeEnvironment.getApplication()
        MicroTalk.init(app, 51)
        MicroTalkBuilder.Builder().userId("feed-user").userName("Feeder").headImg("http://127.0.0.1/feeder.png").build()
        waitUntil("sign-in") { server.microTalk.users.containsKey("feed-user") }
        (1..12).forEach { post("topic $it") }

        val host = Robolectric.buildActivity(MicroTalkExample.HostActivity::class.java).setup().get()
        val fragment = host.supportFragmentManager.fragments[0] as MainTopicListFragment
        val binding = fragment.binding!!
        // Right after setup the layout is hidden; it only turns visible once the first page has
        // arrived.
        assertEquals(View.GONE, binding.refresh.visibility)
        waitUntil("the first page", clockStepMs = 20) { binding.refresh.visibility == View.VISIBLE && binding.topicList.childCount > 0 }
        // The first page holds topics 12 down to 3, the ten newest of the twelve.
        assertEquals((12 downTo 3).map { "topic $it" }, fragment.vm.topics.map { it.content })

        post("topic 13")
        // A positive drag pulls down and starts a refresh. A negative drag, as used further down,
        // pulls up at the list's end and starts a load of the next page.
        drag(binding.refresh, 400f)
        assertTrue(binding.refresh.isRefreshing)
        waitUntil("the refresh", clockStepMs = 20) { fragment.vm.topics.firstOrNull()?.content == "topic 13" && !binding.refresh.isRefreshing }
        // The refresh replaces the page, so topic 13 comes in at the top and topic 3 drops out,
        // which still leaves ten topics.
        assertEquals((13 downTo 4).map { "topic $it" }, fragment.vm.topics.map { it.content })

        binding.topicList.scrollToPosition(9)
        waitUntil("the list's end", clockStepMs = 20) { !binding.topicList.canScrollVertically(1) }
        drag(binding.refresh, -300f)
        assertTrue(binding.refresh.isLoading)
        // The second page appends the three older topics 3, 2 and 1 after the ten refreshed ones,
        // giving 13.
        waitUntil("the second page", clockStepMs = 20) { fragment.vm.topics.size == 13 && !binding.refresh.isLoading }
        assertEquals((13 downTo 1).map { "topic $it" }, fragment.vm.topics.map { it.content })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        binding.topicList.scrollToPosition(12)
        waitUntil("the list's new end", clockStepMs = 20) { !binding.topicList.canScrollVertically(1) }
        drag(binding.refresh, -300f)
        assertTrue(binding.refresh.isLoading)
        waitUntil("the end of the feed", clockStepMs = 20) { !binding.refresh.isLoading }
        assertEquals(13, fragment.vm.topics.size)
        // The last load appends nothing, and the page counter still ends at 3.
        assertEquals(3, fragment.vm.topicPage)
    }
}
