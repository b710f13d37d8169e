/*
 * Runs as a Robolectric test with native graphics to show a host app bringing up the MicroTalk
 * feed. It initialises the library, builds the user, waits until the server holds that user, then
 * posts three topics and waits for all three callbacks. Only after that does it start
 * HostActivity, which puts MainTopicListFragment in a frame of its own. Once a visible text starts
 * with the first topic, every text is printed and the window is drawn to a PNG.
 */
package com.privetra.microtalk.example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.core.MicroTalkBuilder
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.AddTopicRepo
import com.privetra.microtalk.view.fragment.MainTopicListFragment
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * An app embedding MicroTalk: it starts the library, signs its user in and shows the feed in one
 * of its own activities. Run it as the README's "Using MicroTalk" says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MicroTalkExample {

    /** The host app's screen: a plain activity holding MicroTalk's feed fragment. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val frame = FrameLayout(this)
            frame.id = View.generateViewId()
            setContentView(frame)
            // commitNow runs the add at once instead of posting it, so the fragment is in place
            // when onCreate returns.
            supportFragmentManager.beginTransaction().add(frame.id, MainTopicListFragment()).commitNow()
        }
    }

    @Test
    fun showFeed() {
        server
        val app = RuntimeEnvironment.getApplication()
        MicroTalk.init(app, 1)
        MicroTalkBuilder.Builder().context(app).userId("example-user").userName("Example").sex(1)
            .headImg("http://127.0.0.1:${server.port}/none.png").build()
        MicroTalk.registerLoginCallback { println("MicroTalk asks the host to sign in") }
        // The posts below wait for this, so they run as a user the server already holds.
        waitUntil("sign-in") { server.microTalk.users.containsKey("example-user") }

        var posted = 0
        listOf("Morning walk: 8000 steps", "Who runs by the river on Sundays?", "New shoes, first 5 km").forEach {
            val topic = Topic()
            topic.content = it
            // Both callback arguments are ignored, so posted counts answers, not successes.
            AddTopicRepo.addTopic(topic) { _, _ -> posted++ }
        }
        waitUntil("topics posted") { posted == 3 }

        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val root = host.window.decorView
        waitUntil("the feed", clockStepMs = 20) { texts(root).any { it.startsWith("Morning walk") } }

        texts(root).forEach { println("SCREEN: $it") }
        // createBitmap rejects a zero width or height, so this relies on setup() having laid out
        // the decor view.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // FileOutputStream creates no missing directory, so target/ must already exist under the
        // working directory.
        FileOutputStream("target/microtalk-example.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: target/microtalk-example.png")
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE drops its whole
     * subtree, and blank texts are dropped. Example: a group holding TextViews "A", a GONE "B" and
     * " " gives ["A"].
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
