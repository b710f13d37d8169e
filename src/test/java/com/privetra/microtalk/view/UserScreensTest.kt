/*
 * Drives the screens around a user: the user page with paged topics and its follow button, the
 * following and follower lists, favourites, notifications with the feed's badge, and user search.
 * It also checks what happens when favourites or notifications are recreated, when a row is
 * reused, and when one's own page is covered. Data is seeded through ScreenTest's signIn, post and
 * reply and through the repositories before a screen opens. follow() has the current user follow
 * another and waits for FollowRepo's answer. Results are checked on the views and in
 * server.microTalk's follow, favourite, topic and reply records.
 */
package com.privetra.microtalk.view

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.privetra.microtalk.R
import com.privetra.microtalk.ScreenTest
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkMainTopicItemBinding
import com.privetra.microtalk.model.Notification
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.drag
import com.privetra.microtalk.repository.FavorRepo
import com.privetra.microtalk.repository.FollowRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.view.adapter.NotificationViewHolder
import com.privetra.microtalk.view.adapter.UserInfoViewHolder
import com.privetra.microtalk.view.fragment.MyBeFollowFragment
import com.privetra.microtalk.view.fragment.MyFollowFragment
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class UserScreensTest : ScreenTest() {

    private fun follow(other: String) {
        var done = false
        // UserRepo.userId() is whoever is signed in at the call. The callback's arguments are
        // ignored, so done means an answer came, not a success.
        FollowRepo.addFollow(UserRepo.userId(), other) { _, _ -> done = true }
        waitUntil("following $other") { done }
    }

    @Test fun userPageShowsTopicsPagesFollowsAndListsFollowingAndFollowers() {
        start(67)
        val ann = signIn("Ann")
        val bob = signIn("Bob")
        val bobs = (1..11).map { post("Bob's run $it") }
        // Bob, now signed in, follows Ann, which later fills Ann's followers list.
        follow(ann)
        signIn("Ann")
        val feed = feed()
        row(feed, bobs.last()).findViewById<View>(R.id.head_img).performClick()
        val page = opened<UserInfoActivity>()
        // Eleven topics give a first page of ten.
        waitUntil("Bob's topics", clockStepMs = 20) { page.binding.nickName.text == "Bob" && page.binding.container.childCount == 10 }
        // Dragging up by 300 px loads the next page, the eleventh topic.
        drag(page.binding.refresh, -300f)
        waitUntil("Bob's first topic", clockStepMs = 20) { page.binding.container.childCount == 11 }
        assertEquals(app.getString(R.string.microtalk_add_follow), page.binding.followBtn.text)

        page.binding.followBtn.performClick()
        waitUntil("the follow", clockStepMs = 20) { page.binding.followBtn.text == app.getString(R.string.microtalk_add_follow_already) }
        // fans counts Bob's followers, so Ann's follow moves it from 0 to 1 and back.
        assertEquals("1", page.binding.fans.text)
        page.binding.followBtn.performClick()
        waitUntil("the unfollow", clockStepMs = 20) { page.binding.followBtn.text == app.getString(R.string.microtalk_add_follow) }
        assertEquals("0", page.binding.fans.text)
        assertTrue(server.microTalk.follows.none { it["user_id"] == ann })
        page.binding.followBtn.performClick()
        // Following again leaves Ann following Bob for the lists below.
        waitUntil("following again", clockStepMs = 20) { page.binding.fans.text == "1" }

        back()
        menu(feed, R.id.my_page)
        val mine = opened<UserInfoActivity>()
        // follow 1 is Ann following Bob; fans 1 is Bob following Ann.
        waitUntil("my page", clockStepMs = 20) { mine.binding.follow.text == "1" && mine.binding.fans.text == "1" }
        mine.binding.clickFollowBtn.performClick()
        val lists = opened<MyFollowActivity>()
        val following = lists.supportFragmentManager.fragments.filterIsInstance<MyFollowFragment>().single()
        waitUntil("the people I follow", clockStepMs = 20) { following.binding!!.listview.childCount == 1 }
        assertEquals("Bob", following.binding!!.listview.getChildAt(0).findViewById<TextView>(R.id.nick_name).text)
        // The followers fragment is looked up only after the pager moves to it.
        lists.binding.viewPager.currentItem = 1
        val followers = lists.supportFragmentManager.fragments.filterIsInstance<MyBeFollowFragment>().single()
        waitUntil("my followers", clockStepMs = 20) { followers.binding!!.listview.childCount == 1 }
        val follower = followers.binding!!.listview.getChildAt(0)
        assertEquals("Bob ${app.getString(R.string.microtalk_follow_you)}", follower.findViewById<TextView>(R.id.nick_name).text)
        // Bob both follows Ann and is followed by her. This button drops Ann's follow while Bob's
        // stays.
        follower.findViewById<View>(R.id.follow_btn).performClick()
        waitUntil("unfollowing Bob", clockStepMs = 20) { server.microTalk.follows.none { it["user_id"] == ann } }
        assertEquals(1, server.microTalk.follows.count { it["user_id"] == bob })
    }

    @Test fun favouritesListOpenTheTopicAndAuthorAndRemoveAFavourite() {
        start(68)
        val bob = signIn("Bob")
        val bobs = post("Bob's tip")
        val ann = signIn("Ann")
        val anns = post("Ann's tip")
        var favoured = 0
        // addFavor answers with three arguments, all ignored, so favoured counts answers as
        // follow() does.
        listOf(bobs, anns).forEach { FavorRepo.addFavor(ann, it) { _, _, _ -> favoured++ } }
        waitUntil("the favourites") { favoured == 2 }
        val feed = feed()
        menu(feed, R.id.favor)
        val favours = opened<FavorActivity>()
        val cards = favours.binding.container
        waitUntil("the favourite cards", clockStepMs = 20) { cards.childCount == 2 }
        // Cards carry their topic id as tag, which tells them apart.
        val bobsCard = all(cards).first { it.tag == bobs }
        // Bob's card hides its delete button; the one on the card for Ann's own topic is used
        // below.
        assertEquals(View.GONE, bobsCard.findViewById<View>(R.id.delete).visibility)

        bobsCard.findViewById<View>(R.id.user_info_layout).performClick()
        val author = opened<UserInfoActivity>()
        waitUntil("Bob's page", clockStepMs = 20) { author.binding.nickName.text == "Bob" }
        assertEquals(bob, author.userId)
        back()
        bobsCard.findViewById<View>(R.id.content).performClick()
        val topic = opened<ReplyActivity>()
        waitUntil("Bob's topic", clockStepMs = 20) { topic.binding.content.text == "Bob's tip" }
        back()

        all(cards).first { it.tag == anns }.findViewById<View>(R.id.delete).performClick()
        favours.view<View>(R.id.confirm).performClick()
        waitUntil("the removed favourite", clockStepMs = 20) { cards.childCount == 1 }
        assertEquals(listOf(bobs), server.microTalk.favors.filter { it["user_id"] == ann }.map { it["topic_id"] })
        // Removing a favourite leaves the topic itself on the server.
        assertTrue(server.microTalk.topics.any { it["topic_id"] == anns })
    }

    @Test fun notificationsShowRepliesAndFollowsTakeAnAnswerAndClearTheBadge() {
        start(69)
        val ann = signIn("Ann")
        val anns = post("Ann's plan")
        val bob = signIn("Bob")
        val bobs = reply(anns, "Count me in")
        follow(ann)
        signIn("Ann")
        val feed = feed()
        // The badge counts Bob's reply and his follow: 2.
        assertEquals("2", feed.binding!!.newMsgNum.text)
        assertTrue(feed.binding!!.newMsgNum.isShown)
        feed.binding!!.goNotification.performClick()
        val notes = opened<NotificationActivity>()
        val list = notes.binding.notificationList
        waitUntil("the notifications", clockStepMs = 20) { list.childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("Bob", "Count me in", app.getString(R.string.microtalk_follow_you))))
        // a row shown without tips is reused for a notification with tips
        val reused = list.getChildViewHolder(list.getChildAt(0)) as NotificationViewHolder
        assertEquals(View.GONE, reused.binding.tips.visibility)
        reused.bindData(Notification().also { it.src_user_name = "Bob"; it.tips = "New" })
        // bindData must show tips again on a holder whose earlier binding hid them.
        assertEquals(View.VISIBLE, reused.binding.tips.visibility)
        assertEquals("New", reused.binding.tips.text)
        // Rebinding from the adapter puts the real notifications back after the hand-made one.
        notes.binding.notificationList.adapter!!.notifyDataSetChanged()

        // Only a direct child of the list counts as a row; tapping this one targets Bob's reply.
        all(list).first { it.parent == list && texts(it).contains("Count me in") }.performClick()
        notes.sendReply("Great, at eight")
        val answer = server.microTalk.replies.last()
        // Ann answers Bob's reply: its id becomes the parent, and Bob the one answered.
        assertEquals(listOf(ann, bobs, bob), listOf(answer["user_id"], answer["parent_reply_id"], answer["reply_user"]))

        back()
        val again = feed()
        // Visiting the notifications clears the badge on the shown feed.
        waitUntil("the cleared badge", clockStepMs = 20) { !again.binding!!.newMsgNum.isShown }

        // a new reply arrives and a later refresh of the user counts it on the badge again
        signIn("Bob")
        reply(anns, "Bring water")
        signIn("Ann")
        feed()
        // The result of feed() is dropped and the badge is read on again, so that fragment itself
        // must take the new count. The count is one, the reply sent after the earlier ones were
        // seen.
        waitUntil("the badge again", clockStepMs = 20) { again.binding!!.newMsgNum.text == "1" }
        assertEquals(View.VISIBLE, again.binding!!.newMsgNum.visibility)
    }

    @Test fun searchFindsUsersByNameInPagesIgnoresShortQueriesAndOpensAResult() {
        start(70)
        (1..11).forEach { signIn("Runner$it") }
        signIn("Ann")
        val feed = feed()
        menu(feed, R.id.search)
        val search = opened<SearchUserActivity>()
        // A single letter leaves the results empty and no request outstanding.
        search.binding.search.setText("r")
        waitUntil("no request", clockStepMs = 20) { requestsDone() }
        assertEquals(0, search.vm.users.size)

        // Lower-case "runner" finds the "Runner" names, so matching ignores case.
        search.binding.search.setText("runner")
        waitUntil("the first page", clockStepMs = 20) { search.binding.searchList.childCount == 10 }
        drag(search.binding.refresh, -300f)
        // Eleven matches give ten on the first page and one more after dragging up.
        waitUntil("the second page", clockStepMs = 20) { search.vm.users.size == 11 && !search.binding.refresh.isLoading }
        assertTrue(search.vm.users.all { it.user_name.startsWith("Runner") })

        search.binding.searchList.getChildAt(0).performClick()
        val found = opened<UserInfoActivity>()
        waitUntil("the runner's page", clockStepMs = 20) { found.binding.nickName.text == search.vm.users[0].user_name }
        back()
        search.binding.search.setText("")
        // Clearing the query empties the results at once, with no wait.
        assertEquals(0, search.vm.users.size)
        search.binding.search.setText("runner")
        waitUntil("the first page again", clockStepMs = 20) { search.vm.users.size >= 10 && requestsDone() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Idling 500 ms more lets any delayed search run. A count still at 10 shows the new query
        // was answered with one first page only.
        assertEquals(10, search.vm.users.size)
    }

    @Test fun aTurnedFavouritesScreenLetsTheOldOneGo() {
        start(73)
        signIn("Bob")
        val bobs = (1..11).map { post("Bob's tip $it") }
        val ann = signIn("Ann")
        var favoured = 0
        bobs.forEach { FavorRepo.addFavor(ann, it) { _, _, _ -> favoured++ } }
        waitUntil("the favourites") { favoured == 11 }
        menu(feed(), R.id.favor)
        val favours = opened<FavorActivity>()
        waitUntil("the first cards", clockStepMs = 20) { favours.binding.container.childCount == 10 }
        val turned = recreate() as FavorActivity
        // The turned screen ends with one card while the old screen keeps its ten, so loads after
        // recreate reach only the new screen.
        waitUntil("the last card on the turned screen", clockStepMs = 20) { turned.binding.container.childCount == 1 }
        assertEquals(10, favours.binding.container.childCount)
    }

    @Test fun aTurnedNotificationsScreenLetsTheOldOneGo() {
        start(74)
        val ann = signIn("Ann")
        signIn("Bob")
        follow(ann)
        signIn("Ann")
        feed().binding!!.goNotification.performClick()
        val notes = opened<NotificationActivity>()
        waitUntil("the notification", clockStepMs = 20) { notes.binding.notificationList.childCount == 1 }
        var redrawn = 0
        notes.notificationAdapter.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redrawn++ }
        })
        val turned = recreate() as NotificationActivity
        turned.vm.notifications.add(Notification().also { it.src_user_name = "Cid" })
        // Adding to the new screen's notifications raises no change on the old adapter.
        assertEquals(0, redrawn)
    }

    @Test fun aReusedTopicRowShowsEveryPictureOfItsNewTopic() {
        start(75)
        signIn("Ann")
        val feed = feed()
        val holder = UserInfoViewHolder(MicrotalkMainTopicItemBinding.inflate(LayoutInflater.from(feed.requireActivity())))
        holder.bindData(Topic().also { it.images.add(picture()) })
        holder.bindData(Topic().also { topic -> repeat(3) { topic.images.add(picture()) } })
        val cells = listOf(R.id.col1, R.id.col2, R.id.col3).map { holder.binding.row1.findViewById<View>(it).visibility }
        // A row first bound with one picture, then with three, must show all three cells of row1.
        assertEquals(List(3) { View.VISIBLE }, cells)
    }

    @Test fun myPageKeepsItsTopicsOnceWhenAnotherPageOpensOverIt() {
        start(77)
        val bob = signIn("Bob")
        signIn("Ann")
        (1..11).forEach { post("Ann's walk $it") }
        follow(bob)
        menu(feed(), R.id.my_page)
        val mine = opened<UserInfoActivity>()
        waitUntil("my first topics", clockStepMs = 20) { mine.binding.container.childCount == 10 && mine.binding.follow.text == "1" }
        mine.binding.clickFollowBtn.performClick()
        val lists = opened<MyFollowActivity>()
        val following = lists.supportFragmentManager.fragments.filterIsInstance<MyFollowFragment>().single()
        waitUntil("the people I follow", clockStepMs = 20) { following.binding!!.listview.childCount == 1 }
        following.binding!!.listview.getChildAt(0).findViewById<View>(R.id.head_img).performClick()
        val bobs = opened<UserInfoActivity>()
        waitUntil("Bob's page", clockStepMs = 20) { bobs.binding.nickName.text == "Bob" && requestsDone() }
        // Idling 500 ms lets any late loads land before the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil("no request", clockStepMs = 20) { requestsDone() }
        // Eleven topics exist, so a repeated load would leave 11 or 20 rows; 10 shows that Bob's
        // page did not reload this one.
        assertEquals(10, mine.binding.container.childCount)
    }
}
