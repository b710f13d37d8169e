/*
 * Drives ReplyActivity, a topic with its replies, and SecondReplyActivity, the answers under one
 * reply. Both lists show ten at a time. With eleven stored, the first load shows ten plus the
 * load-more view, and one tap brings the eleventh and hides that view. Sending a reply reloads the
 * list to a first page of ten. names() reads the nick_name text of each row in order, which on the
 * answers screen names who answered whom.
 */
package com.privetra.microtalk.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.privetra.microtalk.R
import com.privetra.microtalk.ScreenTest
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReplyScreensTest : ScreenTest() {

    /**
     * A row without a nick_name view makes findViewById return null, and reading .text then
     * throws.
     */
    private fun names(container: android.view.ViewGroup) =
        (0 until container.childCount).map { container.getChildAt(it).findViewById<TextView>(R.id.nick_name).text.toString() }

    @Test fun topicShowsRepliesLoadsMoreTakesAReplyAndTogglesTheFavourite() {
        start(65)
        signIn("Bob")
        val bobs = post("Who runs on Sundays?")
        (1..11).forEach { reply(bobs, "note $it") }
        val ann = signIn("Ann")
        val feed = feed()
        row(feed, bobs).findViewById<View>(R.id.content).performClick()
        val topic = opened<ReplyActivity>()
        val replies = topic.binding.discussContainer
        waitUntil("the first replies", clockStepMs = 20) { replies.childCount == 10 && topic.binding.loadMoreView.isShown }
        assertEquals("Who runs on Sundays?", topic.binding.content.text)
        // relpyTotal is a label followed by the count, so only its end is checked.
        assertTrue(topic.binding.relpyTotal.text.endsWith(" 11"))

        topic.binding.loadMoreView.performClick()
        waitUntil("the last reply", clockStepMs = 20) { replies.childCount == 11 && !topic.binding.loadMoreView.isShown }

        topic.binding.replyLayout.performClick()
        topic.sendReply("Me, at seven")
        // The total rises to 12 while the list falls back to ten, so sending reloads the first
        // page.
        waitUntil("the reloaded replies", clockStepMs = 20) { topic.binding.relpyTotal.text.endsWith(" 12") && replies.childCount == 10 }
        assertEquals(ann, server.microTalk.replies.last()["user_id"])

        topic.binding.favor.performClick()
        waitUntil("the favourite", clockStepMs = 20) { topic.binding.favor.shows(R.drawable.microtalk_favor_already) }
        // One tap stores exactly one favourite record for Ann and this topic.
        assertEquals(1, server.microTalk.favors.count { it["user_id"] == ann && it["topic_id"] == bobs })
        topic.binding.favor.performClick()
        waitUntil("the unfavourite", clockStepMs = 20) { topic.binding.favor.shows(R.drawable.microtalk_favor) }
        assertTrue(server.microTalk.favors.none { it["user_id"] == ann })
    }

    @Test fun repliesUnderAReplyNameWhoAnswersWhomTakeAReplyAndLoadMore() {
        start(66)
        val bob = signIn("Bob")
        val bobs = post("Rain or shine?")
        val ann = signIn("Ann")
        val anns = reply(bobs, "Shine")
        signIn("Bob")
        repeat(11) { reply(bobs, "Rain too", parent = anns, toUser = ann) }
        signIn("Ann")
        val feed = feed()
        row(feed, bobs).findViewById<View>(R.id.content).performClick()
        val topic = opened<ReplyActivity>()
        // Bob's answers sit under Ann's reply, so the topic screen lists one row.
        waitUntil("Ann's reply", clockStepMs = 20) { topic.binding.discussContainer.childCount == 1 }
        val row = topic.binding.discussContainer.getChildAt(0)
        // The row names Bob, the one who answered Ann's reply.
        assertEquals("Bob", row.findViewById<TextView>(R.id.lastReplyName).text)
        row.findViewById<View>(R.id.second_reply_layout).performClick()

        val thread = opened<SecondReplyActivity>()
        val replies = thread.binding.discussContainer
        waitUntil("Bob's first answers", clockStepMs = 20) { replies.childCount == 10 && thread.binding.loadMoreView.isShown }
        assertEquals("Shine", thread.binding.content.text)
        // Each row names the answerer, then 回复, then the one answered.
        assertEquals(List(10) { "Bob 回复 Ann" }, names(replies))
        // Tapping Bob's row makes him the one answered, as the server record at the end shows.
        replies.getChildAt(0).performClick()
        thread.sendReply("See you there")
        waitUntil("the reloaded first page", clockStepMs = 20) { server.microTalk.replies.last()["content"] == "See you there" && replies.childCount == 10 && requestsDone() }
        // Idling lets the reload's posted work finish, so load more continues from the reloaded
        // first page.
        shadowOf(Looper.getMainLooper()).idle()
        thread.binding.loadMoreView.performClick()
        waitUntil("all 12 answers", clockStepMs = 20) { replies.childCount == 12 && !thread.binding.loadMoreView.isShown }
        // Ann's answer comes last, so rows run in posting order.
        assertEquals(List(11) { "Bob 回复 Ann" } + "Ann 回复 Bob", names(replies))
        val answer = server.microTalk.replies.last()
        assertEquals(listOf(anns, bob), listOf(answer["parent_reply_id"], answer["reply_user"]))
    }
}
