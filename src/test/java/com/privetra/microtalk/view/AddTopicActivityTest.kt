/*
 * Drives the topic editor, AddTopicActivity, opened from the feed's menu. It checks the empty and
 * too-long toasts, takes a visibility from TopicPermissionActivity, and adds, previews, removes
 * and re-adds a picture through PictureSelectActivity. It then posts and checks the reloaded feed
 * and the server's stored topic. Results between screens are passed by hand: once back() has
 * closed a child screen, its recorded result is given to the parent with receiveResult. The second
 * test picks a text file and checks that its cell shows no bitmap and can still be removed.
 */
package com.privetra.microtalk.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.privetra.microtalk.R
import com.privetra.microtalk.ScreenTest
import com.privetra.microtalk.view.pictureselector.PictureSelectActivity
import com.privetra.microtalk.view.preview.AddPicView
import com.privetra.microtalk.view.preview.PicPreView
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class AddTopicActivityTest : ScreenTest() {

    /**
     * Matches only the newest toast's text. The three messages waited for here all differ, so each
     * wait needs a fresh toast.
     */
    private fun toast(text: Int) = waitUntil("toast ${app.getString(text)}", clockStepMs = 20) {
        ShadowToast.getTextOfLatestToast() == app.getString(text)
    }

    /** Taps the "+" cell, picks a picture in the system picker and hands the selector's answer back. */
    private fun addPicture(add: AddTopicActivity, file: String = picture()) {
        // Of the ImageViews two levels below picContainer, the last is taken as the "+" cell.
        all(add.binding.picContainer).last { it is ImageView && it.parent.parent == add.binding.picContainer }.performClick()
        val selector = opened<PictureSelectActivity>()
        // The selector has started the system picker. This answers that intent with RESULT_OK and
        // a file Uri, as the picker would.
        shadowOf(selector).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(file))))
        // The selector's result is read before back(), then handed to the editor with
        // receiveResult, since Robolectric does not deliver it to the caller.
        val answer = shadowOf(selector)
        back()
        shadowOf(add).receiveResult(selector.intent, answer.resultCode, answer.resultIntent)
    }

    @Test fun checksTheTextTakesVisibilityAndAPictureThenPostsAndTheFeedReloads() {
        start(64)
        val ann = signIn("Ann")
        val feed = feed()
        menu(feed, R.id.write_topic)
        val add = opened<AddTopicActivity>()
        add.binding.confirm.performClick()
        toast(R.string.microtalk_not_allow_empty)
        // 100 characters are refused and the 17 of the text below are taken, so the length limit
        // lies between the two.
        add.binding.text.setText("x".repeat(100))
        add.binding.confirm.performClick()
        toast(R.string.microtalk_content_too_long)
        add.binding.text.setText("Sunset run, 10 km")

        add.binding.permission.performClick()
        val permission = opened<TopicPermissionActivity>()
        permission.binding.followLayout.performClick()
        waitUntil("the choice", clockStepMs = 20) { permission.isFinishing }
        val chosen = shadowOf(permission)
        back()
        shadowOf(add).receiveResult(permission.intent, chosen.resultCode, chosen.resultIntent)
        // This follow choice reaches the server as visibility 1, as the last check shows.
        assertEquals(app.getString(R.string.microtalk_permission_follow), add.binding.permission.text)

        addPicture(add)
        val picture = all(add.binding.picContainer).filterIsInstance<AddPicView>().single()
        picture.findViewById<View>(R.id.pic).performClick()
        // The counter reads position over total: the only picture, shown first.
        assertEquals("1 / 1", (ShadowDialog.getLatestDialog() as PicPreView).findViewById<TextView>(R.id.num).text)
        picture.findViewById<View>(R.id.remove).performClick()
        assertEquals(0, all(add.binding.picContainer).count { it is AddPicView })
        addPicture(add)
        assertEquals(1, all(add.binding.picContainer).count { it is AddPicView })

        add.binding.confirm.performClick()
        toast(R.string.publish_success)
        waitUntil("the screen to close", clockStepMs = 20) { add.isFinishing }
        back()
        waitUntil("the new topic in the feed", clockStepMs = 20) {
            feed.vm.topics.map { it.content } == listOf("Sunset run, 10 km") && feed.binding!!.topicList.childCount == 1
        }
        val topic = server.microTalk.topics.last()
        assertEquals(listOf(ann, "Sunset run, 10 km", 1), listOf(topic["user_id"], topic["content"], topic["visibility"]))
        // Only the re-added picture is sent; the removed one is not.
        assertEquals(1, (topic["images"] as List<*>).size)
    }

    @Test fun aPickedFileThatIsNoPictureShowsAnEmptyCellThatCanBeRemoved() {
        start(76)
        ShadowBitmapFactory.setAllowInvalidImageData(false) // a file that is no picture decodes to null, as on a device
        signIn("Ann")
        menu(feed(), R.id.write_topic)
        val add = opened<AddTopicActivity>()
        val notes = File.createTempFile("notes", ".txt", app.cacheDir).also { it.writeText("not a picture") }
        addPicture(add, notes.path)
        val picture = all(add.binding.picContainer).filterIsInstance<AddPicView>().single()
        // The cell still holds a BitmapDrawable, only with a null bitmap; any other drawable type
        // would fail the cast.
        assertEquals(null, (picture.findViewById<ImageView>(R.id.pic).drawable as android.graphics.drawable.BitmapDrawable).bitmap)
        picture.findViewById<View>(R.id.remove).performClick()
        assertEquals(0, all(add.binding.picContainer).count { it is AddPicView })
    }
}
