package com.privetra.microtalk

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.core.MicroTalkBuilder
import com.privetra.microtalk.eventbus.UserLoginEvent
import com.privetra.microtalk.example.MicroTalkExample
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.model.Reply
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.AddTopicRepo
import com.privetra.microtalk.repository.ReplyRepo
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.view.dialog.MainTopicMenuDialog
import com.privetra.microtalk.view.fragment.MainTopicListFragment
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * MicroTalk's screens as a user of the example host reaches them: users signed in through the
 * builder (ids unique to the test's app id), screens opened from the intents the code starts, and
 * closed again after each test so none stays on the event bus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
abstract class ScreenTest {
    /**
     * Controllers are kept in start order, with the top screen last.
     */
    private val screens = ArrayList<ActivityController<*>>()
    private var logins = 0
    private var appId = 0
    var loginAsked = 0
    val app = RuntimeEnvironment.getApplication()

    /**
     * signIn waits for this count to grow.
     */
    @Subscribe fun loggedIn(event: UserLoginEvent) { logins++ }

    @After fun closeScreens() {
        // The top screen is closed first. Screens below it were already paused by opened(), so a
        // second pause is allowed to fail; stop and destroy still run.
        screens.reversed().forEach { runCatching { it.pause() }; it.stop().destroy() }
        EventBus.getDefault().unregister(this)
    }

    /** Starts MicroTalk as app [id] with a sign-in hook that counts the host's sign-in requests. */
    fun start(id: Int) {
        server
        appId = id
        MicroTalk.init(app, id)
        MicroTalk.registerLoginCallback { loginAsked++ }
        // The popup is held on MainTopicMenuDialog across tests, and menu() reads it, so it is
        // cleared here.
        MainTopicMenuDialog.popupWindow = null
        EventBus.getDefault().register(this)
    }

    /** Signs [name] in at the server and makes them the current user; answers their id. */
    fun signIn(name: String): String {
        // The count is taken before build, so only a new login ends the wait.
        val seen = logins
        // The app id is appended to the name, so each test's users are its own. Avatars are served
        // by the local server.
        MicroTalkBuilder.Builder().userId("$name$appId").userName(name).sex(0)
            .headImg("http://127.0.0.1:${server.port}/$name.png").build()
        waitUntil("$name signed in") { logins > seen }
        return UserRepo.userId()
    }

    /** Posts as the current user, with [pictures] picture files made for it; answers the topic's id. */
    fun post(content: String, visibility: Int = 0, pictures: Int = 0): String {
        var done = false
        val topic = Topic().also { it.content = content; it.visibility = visibility }
        repeat(pictures) { topic.images.add(picture()) }
        AddTopicRepo.addTopic(topic) { _, _ -> done = true }
        waitUntil("posting $content") { done }
        // The wait above ensures the server's last topic is this one.
        return server.microTalk.topics.last()["topic_id"] as String
    }

    /** Replies as the current user to the topic, or under reply [parent] answering [toUser]; answers the reply's id. */
    fun reply(topicId: String, content: String, parent: String = "", toUser: String = ""): String {
        var done = false
        val reply = Reply().also {
            it.topic_id = topicId; it.user_id = UserRepo.userId(); it.content = content
            // to_reply_id is the same as parent; both are empty for a reply to the topic.
            it.parent_reply_id = parent; it.reply_user = toUser; it.to_reply_id = parent
        }
        ReplyRepo.addReply(reply) { _, _, _ -> done = true }
        waitUntil("replying $content") { done }
        return server.microTalk.replies.last()["reply_id"] as String
    }

    /** Writes in the reply dialog that the last tap opened and sends it. */
    fun Activity.sendReply(text: String) {
        // The whole decor view is searched, since the dialog lies over the screen.
        waitUntil("the reply dialog", clockStepMs = 20) { all(window.decorView).any { it.id == R.id.send && it.isShown } }
        view<EditText>(R.id.text).setText(text)
        view<View>(R.id.send).performClick()
        // Success is recognised by the toast's text.
        waitUntil("the reply", clockStepMs = 20) { ShadowToast.getTextOfLatestToast() == getString(R.string.reply_success) }
    }

    /** No request of MicroTalk's is under way. */
    fun requestsDone() = (RetrofitManager.instance.callFactory() as OkHttpClient).dispatcher().runningCallsCount() == 0

    /** A small PNG file, as the picture selector leaves a picked picture. */
    fun picture(): String {
        val file = File.createTempFile("picture", ".png", app.cacheDir)
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(file).use { Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** The example host showing the feed, once its first page is on screen. */
    fun feed(): MainTopicListFragment {
        // The host is added before setup, so closeScreens still closes it if setup or the wait
        // throws.
        val host = Robolectric.buildActivity(MicroTalkExample.HostActivity::class.java).also { screens.add(it) }.setup().get()
        val feed = host.supportFragmentManager.fragments[0] as MainTopicListFragment
        // The first page counts as shown once the loading view's first child is GONE.
        waitUntil("the feed", clockStepMs = 20) { feed.binding!!.loaddingView.getChildAt(0).visibility == View.GONE }
        return feed
    }

    /** Opens the screen that the last tap started, as Android would, and lets its first requests answer. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> opened(): T {
        // Reading nextStartedActivity consumes the intent, so each started screen is opened once.
        val intent: Intent? = shadowOf(app).nextStartedActivity
        assertNotNull("a screen was started", intent)
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        // The current top is paused, as Android does when another screen starts over it.
        screens.last().pause()
        return Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()
    }

    /** Leaves the top screen, as the back key does, and answers the screen under it. */
    fun back(): Activity {
        // The screen leaves the list first, so closeScreens won't close it again.
        screens.removeAt(screens.size - 1).also { it.get().finish() }.pause().stop().destroy()
        // The screen underneath was paused by opened(), so it is resumed here.
        return screens.last().resume().get()
    }

    /** Recreates the top screen, as a rotation does (its view models stay), and answers the new one. */
    fun recreate(): Activity = screens.last().recreate().get() as Activity

    /**
     * Rows are found by their tag, which is the topic's id.
     */
    fun row(feed: MainTopicListFragment, topicId: String): View =
        all(feed.binding!!.topicList).first { it.tag == topicId }

    fun menu(feed: MainTopicListFragment, item: Int) {
        feed.binding!!.more.performClick()
        // The menu's popup is reached through MainTopicMenuDialog rather than the fragment.
        MainTopicMenuDialog.popupWindow!!.contentView.findViewById<View>(item).performClick()
    }

    /** The visible view with this id that was added last, dialogs laid over the screen included. */
    fun <T : View> Activity.view(id: Int): T = all(window.decorView).last { it.id == id && it.isShown } as T

    /**
     * Depth-first with each parent before its children, so last() picks the latest-added match.
     */
    fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    fun texts(view: View): List<String> = all(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /**
     * Drawables from the same resource share their constant state, so comparing it identifies the
     * resource.
     */
    fun ImageView.shows(drawable: Int) = this.drawable?.constantState == context.getDrawable(drawable)!!.constantState

}

/** A finger dragged down (dy > 0) or up across the view, in steps, then lifted. */
fun drag(view: View, dy: Float) {
    val t = SystemClock.uptimeMillis()
    val y = view.height / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, y, 0))
    // Ten moves 16 ms apart, all at x 100; the lift follows at 200 ms.
    for (i in 1..10) {
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100f, y + dy * i / 10, 0))
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, y + dy, 0))
}
