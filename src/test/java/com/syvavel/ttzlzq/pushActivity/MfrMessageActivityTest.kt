/*
 * Starts MfrMessageActivity with a push-click intent carrying a "body" extra and checks that its
 * text view ends up showing that body.
 */
package com.syvavel.ttzlzq.pushActivity

import android.content.Intent
import android.widget.TextView
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MfrMessageActivityTest {

    @Test fun aPushClickShowsTheBody() {
        val click = Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity::class.java).putExtra("body", "今日步数已更新")
        val screen = Robolectric.buildActivity(MfrMessageActivity::class.java, click).setup().get()
        val text = screen.findViewById<TextView>(R.id.tv)
        // The text is polled on the main looper instead of read right after setup.
        waitUntil("the body") { text.text.isNotEmpty() }
        assertEquals("今日步数已更新", text.text.toString())
    }
}
