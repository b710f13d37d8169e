/*
 * Robolectric tests that drive MicroTalk's repositories, view models and follow/favour calls
 * against the server object, waiting on their asynchronous callbacks with waitUntil. Each test
 * logs in several users under its own app id, which the first loginAs of the test sets. It then
 * acts as those users and checks the callback results, view-model fields, EventBus events caught
 * by Recorder, and the server's stored users. await turns each callback API into a plain return
 * value.
 */
package com.privetra.microtalk

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.eventbus.FavorFirstLoadEvent
import com.privetra.microtalk.eventbus.HideLoadMoreEvent
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.eventbus.RefreshUserAddFollowEvent
import com.privetra.microtalk.eventbus.RefreshUserCancelFollowEvent
import com.privetra.microtalk.eventbus.ReplyLoadMoreEvent
import com.privetra.microtalk.eventbus.SecondReplyLoadMoreEvent
import com.privetra.microtalk.eventbus.UserInfoFirstLoadEvent
import com.privetra.microtalk.model.Reply
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.model.User
import com.privetra.microtalk.repository.FavorRepo
import com.privetra.microtalk.repository.FollowRepo
import com.privetra.microtalk.repository.MainTopicListRepo
import com.privetra.microtalk.repository.MainTopicListRepoCallback
import com.privetra.microtalk.repository.ReplyRepo
import com.privetra.microtalk.repository.TopicRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.viewmodel.AddTopicViewModel
import com.privetra.microtalk.viewmodel.FavorViewModel
import com.privetra.microtalk.viewmodel.MyBeFollowFragViewModel
import com.privetra.microtalk.viewmodel.MyFollowFragViewModel
import com.privetra.microtalk.viewmodel.NotificationViewModel
import com.privetra.microtalk.viewmodel.ReplyViewModel
import com.privetra.microtalk.viewmodel.SecondReplyViewModel
import com.privetra.microtalk.viewmodel.UserInfoViewModel
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

/** MicroTalk's repositories and view models against the stand-in server, as the screens call them. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * A subscriber for Any receives every event posted on the default bus, because EventBus
     * delivers events to supertypes. Tests then count or filter the recorded events by class.
     */
    class Recorder {
        val events = mutableListOf<Any>()
        @Subscribe fun on(e: Any) { events.add(e) }
    }

    /**
     * JUnit creates a new test object for each test, so every test starts with an empty event
     * list.
     */
    private val recorder = Recorder()
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        // Read only for its side effect, so the server object is initialised before any request
        // below.
        server
        // Registered before each test and unregistered after it, so one test's recorder never sees
        // another test's events.
        EventBus.getDefault().register(recorder)
    }

    @After fun tearDown() = EventBus.getDefault().unregister(recorder)

    /** Logs the user in as the host does (each test has its own app id, so its own feed). */
    private fun loginAs(id: String, appId: Int = 0) {
        // appId 0 keeps the current app id, so only a test's first login switches it.
        if (appId != 0) MicroTalk.init(app, appId)
        MicroTalk.init(id, "name-$id", 0, "http://img/$id.png", null, null, null, null)
        // Waits until the server's record for this user carries the current app id. For a user
        // already stored that way, such as the second loginAs("v-b"), the condition holds at once
        // and nothing waits.
        waitUntil("login of $id") { server.microTalk.users[id]?.get("app_id") == MicroTalk.appId.toString() }
    }

    /**
     * Passes call a callback that collects results, waits for the first one and returns it; any
     * later results are ignored.
     */
    private fun <T> await(what: String, call: ((T) -> Unit) -> Unit): T {
        val results = mutableListOf<T>()
        call { results.add(it) }
        waitUntil(what) { results.isNotEmpty() }
        return results[0]
    }

    /**
     * Posts as the current user and returns the status given to addTopic's callback. visibility
     * runs 0 to 3 in these tests, and image is a file path.
     */
    private fun post(content: String, visibility: Int = 0, image: String? = null): Int {
        val vm = AddTopicViewModel(app)
        vm.topic.content = content
        vm.topic.visibility = visibility
        image?.let { vm.topic.images.add(it) }
        return await("topic $content") { cb -> vm.addTopic { status, _ -> cb(status) } }
    }

    /**
     * Used as a progress counter: a test reads it, starts a load, and waits for it to grow.
     */
    private fun pulls() = recorder.events.count { it is PullEvent }

    /**
     * Returns the status and the topics of one feed page; viewer "" is the logged-out case.
     */
    private fun feedPage(viewer: String, page: Int) = await<Pair<Int, List<Topic>?>>("feed page $page") { cb ->
        MainTopicListRepo.findTopicList(viewer, page, object : MainTopicListRepoCallback {
            override fun onResult(status: Int, msg: String, data: ArrayList<Topic>?) = cb(status to data)
        })
    }

    /**
     * !! fails the test if no topic comes back.
     */
    private fun topicSeenBy(viewer: String, topicId: String) =
            await<Topic?>("topic") { cb -> TopicRepo.findTopicByTopicId(viewer, topicId) { _, t -> cb(t) } }!!

    private fun self(id: String) = await<User?>("self info") { cb -> UserRepo.findSelfInfo(id) { _, u -> cb(u) } }!!

    @Test fun feedAndUserPagesPageToNoMoreAndShowTopicsOnlyAsTheirVisibilityAllows() {
        // 301 fixes this test's app id; v-a logs in last, so v-a writes every post below.
        loginAs("v-c", 301)
        loginAs("v-b")
        loginAs("v-a")
        // Because a follows c, c is the viewer who should see the visibility 1 post.
        await<Int>("a follows c") { cb -> FollowRepo.addFollow("v-a", "v-c") { s, _ -> cb(s) } }
        // Three known bytes; the test later fetches the topic's image URL and compares them, which
        // checks both upload and serving.
        val picture = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertEquals(Config.RESP.OK, post("public 0", image = picture.path))
        (1..9).forEach { post("public $it") }
        post("for whom a follows", 1)
        post("for a's followers", 2)
        post("for a only", 3)

        // not logged in: the ten public topics, newest first, then NO_MORE
        val first = feedPage("", 1)
        assertEquals(Config.RESP.OK, first.first)
        // The first page holds the ten public posts, public 9 down to public 0; the three
        // restricted ones are missing for a logged-out viewer, and page 2 reports NO_MORE.
        assertEquals((9 downTo 0).map { "public $it" }, first.second!!.map { it.content })
        assertEquals(Config.RESP.NO_MORE, feedPage("", 2).first)
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(first.second!!.last().images[0]).readBytes())
        // The author sees all three restricted posts, newest first, at the top.
        assertEquals(listOf("for a only", "for a's followers", "for whom a follows"), feedPage("v-a", 1).second!!.take(3).map { it.content })

        // b's view of a's page once b follows a, through UserInfoViewModel as UserInfoActivity pages it
        loginAs("v-b")
        await<Int>("b follows a") { cb -> FollowRepo.addFollow("v-b", "v-a") { s, _ -> cb(s) } }
        val vm = UserInfoViewModel(app, "v-a")
        // Three fetches load pages 1 to 3, each waiting for a new PullEvent before the next call.
        repeat(3) {
            val before = pulls()
            vm.fetchUserTopicList()
            waitUntil("user topics") { pulls() > before }
        }
        // 11 is the ten public posts plus "for a's followers". b follows a but a does not follow
        // b, so "for whom a follows" and "for a only" stay hidden.
        assertEquals(11, vm.topics.size)
        assertEquals("for a's followers", vm.topics[0].content)
        assertEquals(3, vm.topicPage)
        // single() also checks that only the first fetch posted a first-load event.
        assertEquals(Config.RESP.OK, recorder.events.filterIsInstance<UserInfoFirstLoadEvent>().single().status)
        // c, whom a follows, gets the visibility 1 post on top.
        assertEquals("for whom a follows", feedPage("v-c", 1).second!![0].content)
    }

    @Test fun likesAndFavouritesToggleWithCountsAsEachViewerSeesThem() {
        loginAs("l-c", 302)
        loginAs("l-b")
        loginAs("l-a")
        post("like me")
        // The topic as l-b sees it before any like.
        val topic = feedPage("l-b", 1).second!![0]

        val liked = await<Topic?>("b likes") { cb -> MainTopicListRepo.addTopicLike("l-b", topic.topic_id) { _, t -> cb(t) } }!!
        await<Topic?>("c likes") { cb -> MainTopicListRepo.addTopicLike("l-c", topic.topic_id) { _, t -> cb(t) } }
        // Copies b's post-like view into the local topic. That view was returned before c's like,
        // so the total is 1 and self_like is 1.
        topic.copy(liked)
        assertEquals(1 to 1, topic.like_total to topic.self_like)
        // A fresh fetch by a counts both likes, with self_like 0 because a liked nothing.
        assertEquals(2 to 0, topicSeenBy("l-a", topic.topic_id).let { it.like_total to it.self_like })
        val unliked = await<Topic?>("b unlikes") { cb -> MainTopicListRepo.cancelTopicLike("l-b", topic.topic_id) { _, t -> cb(t) } }!!
        // After b's unlike, only c's like remains.
        assertEquals(1 to 0, unliked.like_total to unliked.self_like)

        // FavorViewModel is given no user id, so b logs in again for the favourite list checked
        // below to be b's.
        loginAs("l-b")
        assertEquals(Config.RESP.OK, await<Int>("favour") { cb -> FavorRepo.addFavor("l-b", topic.topic_id) { _, s, _ -> cb(s) } })
        assertEquals(1, topicSeenBy("l-b", topic.topic_id).self_favor)
        // self_favor is per viewer, so c sees 0 for b's favourite.
        assertEquals(0, topicSeenBy("l-c", topic.topic_id).self_favor)
        val favorites = FavorViewModel(app)
        favorites.fetchFavorTopicList()
        waitUntil("favourites") { recorder.events.any { it is FavorFirstLoadEvent } }
        assertEquals(listOf(topic.topic_id), favorites.topics.map { it.topic_id })
        await<Int>("unfavour") { cb -> FavorRepo.deleteFavor("l-b", topic.topic_id) { cb(it) } }
        assertEquals(0, topicSeenBy("l-b", topic.topic_id).self_favor)
        FavorViewModel(app).fetchFavorTopicList()
        // The second view model posts a second first-load event, with NO_MORE because the list is
        // now empty.
        waitUntil("no favourites") { recorder.events.filterIsInstance<FavorFirstLoadEvent>().size == 2 }
        assertEquals(Config.RESP.NO_MORE, recorder.events.filterIsInstance<FavorFirstLoadEvent>()[1].status)
    }

    @Test fun repliesCountPreviewTheLastSubReplyAndNotifyTheUserAnswered() {
        loginAs("r-c", 303)
        loginAs("r-b")
        loginAs("r-a")
        post("discuss")
        val topic = feedPage("r-a", 1).second!![0]

        // b replies to the topic, c answers b under it, as ReplyDialog builds them
        val toTopic = Reply().apply { topic_id = topic.topic_id; user_id = "r-b"; content = "first" }
        // The topic returned by addReply carries the new reply count, here 1.
        assertEquals(1, await<Topic?>("reply") { cb -> ReplyRepo.addReply(toTopic) { t, _, _ -> cb(t) } }!!.reply_total)
        val replyVm = ReplyViewModel(topic, app)
        await<Unit>("replies") { cb -> replyVm.loadMore { cb(Unit) } }
        val first = recorder.events.filterIsInstance<ReplyLoadMoreEvent>().single().reply!!
        val toReply = Reply().apply {
            topic_id = topic.topic_id; user_id = "r-c"; content = "second"
            // The sub-reply names b's reply as both its parent and its target, and b as the user
            // answered.
            parent_reply_id = first.reply_id; reply_user = first.user_id; to_reply_id = first.reply_id
        }
        // Sub-replies count toward the topic's total, giving 2.
        assertEquals(2, await<Topic?>("sub-reply") { cb -> ReplyRepo.addReply(toReply) { t, _, _ -> cb(t) } }!!.reply_total)

        // Starts paging again from the first page; events keep piling up, so shown ends up holding
        // the first load's reply and the reloaded one.
        replyVm.resetLoadPage()
        await<Unit>("replies again") { cb -> replyVm.loadMore { cb(Unit) } }
        val shown = recorder.events.filterIsInstance<ReplyLoadMoreEvent>().map { it.reply!! }
        assertEquals(2, shown.size)
        // The reloaded top-level reply now reports one sub-reply and previews c's name and text.
        assertEquals(listOf(1, "name-r-c", "second"), shown[1].let { listOf(it.reply_total, it.lastReplyUserName, it.lastReplyContent) })
        // One HideLoadMoreEvent came from each of the two loads.
        assertEquals(2, recorder.events.count { it is HideLoadMoreEvent })
        await<Unit>("sub-replies") { cb -> SecondReplyViewModel(shown[1], app).loadMore { cb(Unit) } }
        val sub = recorder.events.filterIsInstance<SecondReplyLoadMoreEvent>().single().reply!!
        // parent_reply_username carries the answered user's name, name-r-b.
        assertEquals("second" to "name-r-b", sub.content to sub.parent_reply_username)

        // a is told of b's reply, b of c's; listing them reads them
        assertEquals(1, self("r-a").new_msg_num)
        val notes = NotificationViewModel(app)
        notes.fetchNotification()
        // Relies on no PullEvent having been posted earlier in this test.
        waitUntil("notifications") { pulls() > 0 }
        assertEquals(listOf("reply", "name-r-b", "first", "discuss"),
                notes.notifications.single().let { listOf(it.notification_type, it.src_user_name, it.content, it.tips) })
        // Listing the notifications clears a's unread count, while b's stays at 1.
        assertEquals(0, self("r-a").new_msg_num)
        assertEquals(1, self("r-b").new_msg_num)
    }

    @Test fun followingCountsBothSidesListsTheOtherPartyAndUnfollowingUndoesIt() {
        // f-b logs in last, so f-b is the current user who views and follows f-a's profile.
        loginAs("f-a", 304)
        loginAs("f-b")
        val profile = UserInfoViewModel(app, "f-a")
        // The profile user is filled without an explicit fetch call in this test.
        waitUntil("profile") { profile.user != null }
        // The first dealFollow follows and the second, further down, unfollows; the View is only
        // the click argument.
        profile.dealFollow(android.view.View(app))
        waitUntil("followed") { recorder.events.any { it is RefreshUserAddFollowEvent } }
        // isFollowed and be_follow_total both become 1 on the profile object.
        assertEquals(1 to 1, profile.user!!.let { it.isFollowed to it.be_follow_total })
        assertEquals(1, self("f-b").follow_total)

        val following = MyFollowFragViewModel(app, "f-b")
        following.fetchFollows()
        // fisrtLoaded turns true once the first page is in.
        waitUntil("following") { following.fisrtLoaded }
        assertEquals(listOf("f-a" to "name-f-a"), following.follows.map { it.be_follow_user to it.be_follow_user_name })
        // a logs in to read a's own unread count and follower list.
        loginAs("f-a")
        // The follow itself left a one-message notice for f-a.
        assertEquals(1, self("f-a").new_msg_num)
        val followers = MyBeFollowFragViewModel(app, "f-a")
        followers.fetchBeFollows()
        waitUntil("followers") { followers.fisrtLoaded }
        // For followers, user_id is the follower and be_follow_user_name holds that follower's
        // name.
        assertEquals(listOf("f-b" to "name-f-b"), followers.follows.map { it.user_id to it.be_follow_user_name })

        // b must be the current user again for the unfollow to act as b.
        loginAs("f-b")
        profile.dealFollow(android.view.View(app))
        waitUntil("unfollowed") { recorder.events.any { it is RefreshUserCancelFollowEvent } }
        assertEquals(0 to 0, profile.user!!.let { it.isFollowed to it.be_follow_total })
        assertEquals(0, self("f-b").follow_total)
    }
}
