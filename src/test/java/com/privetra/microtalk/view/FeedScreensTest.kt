/*
 * Drives the feed shown by MainTopicListFragment. It covers the menu and notification button
 * signed out and signed in, likes, picture preview and author pages. It also covers
 * pull-to-refresh, deleting one's own topic, the reload after logout, the menu across a replaced
 * fragment, and where AnimatonViewHelper places an overlay. State is built through ScreenTest:
 * signIn makes a user current and returns its id, post stores a topic as that user and returns its
 * id, feed() shows the feed, and opened<T>() returns the screen just started. Each effect is
 * checked both on the views and in server.microTalk's records.
 */
package com.privetra.microtalk.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.privetra.microtalk.R
import com.privetra.microtalk.ScreenTest
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.view.animation.AnimatonViewHelper
import com.privetra.microtalk.view.dialog.MainTopicMenuDialog
import com.privetra.microtalk.view.fragment.MainTopicListFragment
import com.privetra.microtalk.drag
import com.privetra.microtalk.view.preview.PicPreView
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FeedScreensTest : ScreenTest() {

    @Test fun menuAsksTheHostToSignInThenOpensWriteMyPageFavouritesAndSearch() {
        // start gets a number no other test in these files uses; this test's topics are later
        // counted under app_id "62".
        start(61)
        val feed = feed()
        menu(feed, R.id.write_topic)
        menu(feed, R.id.my_page)
        feed.binding!!.goNotification.performClick()
        // Each of the three taps asks the host to sign in while signed out, and none starts an
        // activity.
        assertEquals(3, loginAsked)
        assertNull(shadowOf(app).nextStartedActivity)

        val ann = signIn("Ann")
        menu(feed, R.id.write_topic)
        opened<AddTopicActivity>()
        menu(feed, R.id.my_page)
        val page = opened<UserInfoActivity>()
        waitUntil("my page", clockStepMs = 20) { page.binding.nickName.text == "Ann" }
        assertEquals(ann, page.userId)
        menu(feed, R.id.favor)
        opened<FavorActivity>()
        menu(feed, R.id.search)
        opened<SearchUserActivity>()
        // Signed in, the same items open their screens, and the count of sign-in asks stays at 3.
        assertEquals(3, loginAsked)
    }

    @Test fun rowLikesDeletesOnlyOwnTopicsPreviewsImagesAndOpensTheAuthor() {
        start(62)
        val bob = signIn("Bob")
        val bobs = post("Bob's run")
        val ann = signIn("Ann")
        val anns = post("Ann's walk", pictures = 2)
        val feed = feed()
        waitUntil("both rows", clockStepMs = 20) { feed.binding!!.topicList.childCount == 2 }

        val like = row(feed, anns).findViewById<ImageView>(R.id.like_icon)
        val likes = row(feed, anns).findViewById<TextView>(R.id.like_total)
        like.performClick()
        waitUntil("the like", clockStepMs = 20) { likes.text == "1" && like.shows(R.drawable.microtalk_zan) }
        assertEquals(setOf(ann), server.microTalk.likes[anns])
        like.performClick()
        waitUntil("the unlike", clockStepMs = 20) { likes.text == "0" && like.shows(R.drawable.microtalk_unzan) }
        // After unliking, the server keeps an empty set for the topic instead of dropping the
        // entry.
        assertEquals(setOf<String>(), server.microTalk.likes[anns])

        // col2 of row_1 is the second of the two pictures, so the preview opens on "2 / 2".
        row(feed, anns).findViewById<View>(R.id.row_1).findViewById<View>(R.id.col2).performClick()
        val preview = ShadowDialog.getLatestDialog() as PicPreView
        assertEquals("2 / 2", preview.findViewById<TextView>(R.id.num).text)
        val shown = preview.adapter.views[1]
        waitUntil("the picture", clockStepMs = 20) { shown.drawable != null }
        // Only the 2:1 shape is checked, not a size: a fitted 16 x 8 drawable passes as well as 8
        // x 4.
        assertEquals("the 8 x 4 picture, fitted", 2 * shown.drawable.intrinsicHeight, shown.drawable.intrinsicWidth)

        row(feed, bobs).findViewById<View>(R.id.head_img).performClick()
        val author = opened<UserInfoActivity>()
        waitUntil("Bob's page", clockStepMs = 20) { author.binding.nickName.text == "Bob" }
        assertEquals(bob, author.userId)
        back()

        // Bob posts again; the pulled feed shows his new topic in the row that showed Ann's
        signIn("Bob")
        post("Bob's second run")
        signIn("Ann")
        // the sign-in's own reload lands first, so the pull below is the only one in flight
        waitUntil("the sign-in's reload", clockStepMs = 20) { feed.vm.topics.size == 3 && requestsDone() }
        drag(feed.binding!!.refresh, 400f)
        // The refresh shows as running right after the drag, before any answer arrives.
        assertTrue(feed.binding!!.refresh.isRefreshing)
        waitUntil("the refresh", clockStepMs = 20) { feed.binding!!.topicList.childCount == 3 && !feed.binding!!.refresh.isRefreshing }
        for (other in feed.vm.topics.filter { it.user_id == bob }) {
            // A long press on another user's row is not handled and returns false.
            assertFalse(row(feed, other.topic_id).performLongClick())
        }
        // The server still holds exactly the three topics posted for this app, so the long presses
        // deleted none.
        assertEquals(3, server.microTalk.topics.count { it["app_id"] == "62" })

        row(feed, anns).performLongClick()
        // The confirm view is looked up in the feed's activity, not in the row.
        feed.requireActivity().view<View>(R.id.confirm).performClick()
        waitUntil("the delete", clockStepMs = 20) { feed.vm.topics.size == 2 }
        assertTrue(feed.vm.topics.none { it.topic_id == anns })
        assertTrue(server.microTalk.topics.none { it["topic_id"] == anns })
        assertEquals(app.getString(R.string.microtalk_delete_success), ShadowToast.getTextOfLatestToast())
    }

    @Test fun logoutReloadsTheFeedSignedOutAndTapsAskTheHostToSignIn() {
        start(63)
        val bob = signIn("Bob")
        val bobs = post("Bob's run")
        signIn("Ann")
        // Visibility 3 keeps Ann's note out of the signed-out feed, which then shows only Bob's
        // run.
        post("Ann's note to self", visibility = 3)
        val feed = feed()
        waitUntil("both topics", clockStepMs = 20) { feed.binding!!.topicList.childCount == 2 }
        assertEquals(View.VISIBLE, row(feed, bobs).findViewById<View>(R.id.my_head_layout).visibility)
        row(feed, bobs).findViewById<View>(R.id.head_img).performClick()
        val page = opened<UserInfoActivity>()
        waitUntil("Bob's page", clockStepMs = 20) { page.binding.nickName.text == "Bob" }

        MicroTalk.logout()
        back()
        waitUntil("the signed-out feed", clockStepMs = 20) {
            feed.vm.topics.map { it.content } == listOf("Bob's run") && feed.binding!!.topicList.childCount == 1
        }
        // my_head_layout shows while signed in and is GONE once signed out.
        assertEquals(View.GONE, row(feed, bobs).findViewById<View>(R.id.my_head_layout).visibility)
        row(feed, bobs).findViewById<View>(R.id.like_icon).performClick()
        row(feed, bobs).findViewById<View>(R.id.head_img).performClick()
        opened<UserInfoActivity>().binding.followBtn.performClick()
        // The two asks come from the like tap and the follow button; tapping the head still opens
        // the author page without asking.
        assertEquals(2, loginAsked)
        assertTrue(server.microTalk.likes[bobs].isNullOrEmpty())
        assertTrue(server.microTalk.follows.none { it["be_follow_user"] == bob })
    }

    @Test fun theMenuServesTheScreenItIsOpenedFromAndIsLetGoOnceClosed() {
        start(71)
        signIn("Ann")
        val feed = feed()
        menu(feed, R.id.search)
        // Picking an item leaves MainTopicMenuDialog.popupWindow null, so no menu is held past its
        // use.
        assertNull(MainTopicMenuDialog.popupWindow)
        opened<SearchUserActivity>()
        back()
        // the host shows the feed anew in the same place, as on a return to its tab
        val again = MainTopicListFragment()
        feed.requireActivity().supportFragmentManager.beginTransaction().replace(feed.id, again).commitNow()
        // The new fragment's menu must still open its screen after the old fragment was replaced.
        menu(again, R.id.favor)
        opened<FavorActivity>()
    }

    @Test fun anOverlaySitsBesideItsAnchorAndLeavesWhenDetached() {
        start(72)
        signIn("Ann")
        val anns = post("Ann's walk")
        val feed = feed()
        waitUntil("the row", clockStepMs = 20) { feed.binding!!.topicList.childCount == 1 }
        val activity = feed.requireActivity()
        // the content frame sits below a 50 px bar, as below a status bar
        (activity.findViewById<View>(android.R.id.content).parent as View).setPadding(0, 50, 0, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The content frame now starts 50 px down the window, so window coordinates differ from
        // content ones.
        assertEquals(50, activity.findViewById<View>(android.R.id.content).top)
        val anchor = row(feed, anns).findViewById<View>(R.id.like_icon)
        // Attaches a new overlay sized width by 10 at the given anchor and returns its position in
        // the window.
        fun place(anchorAt: Int, width: Int): IntArray {
            val overlay = View(activity)
            AnimatonViewHelper().attachToWindow(activity, anchor, overlay, width, 10, anchorAt, 0, 0)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return IntArray(2).also { overlay.getLocationInWindow(it) }
        }
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        // CENTER centres on the anchor: an anchor 48 wide at x 100 puts a 40-wide overlay at 104.
        // Anchor and overlay positions match only if the 50 px shift is allowed for.
        assertEquals(at[0] + (anchor.width - 40) / 2, place(AnimatonViewHelper.ANCHOR.CENTER, 40)[0])
        assertEquals(at[1] + (anchor.height - 10) / 2, place(AnimatonViewHelper.ANCHOR.CENTER, 40)[1])
        // LEFT ends the overlay at the anchor's left edge; RIGHT starts it at the anchor's right
        // edge.
        assertEquals(at[0] - anchor.width * 2, place(AnimatonViewHelper.ANCHOR.LEFT, anchor.width * 2)[0])
        assertEquals(at[0] + anchor.width, place(AnimatonViewHelper.ANCHOR.RIGHT, anchor.width * 2)[0])

        val overlay = View(activity)
        val helper = AnimatonViewHelper()
        helper.attachToWindow(activity, anchor, overlay, 10, 10, AnimatonViewHelper.ANCHOR.TOP, 0, 0)
        assertNotNull(overlay.parent)
        helper.dettachFromWindow()
        // dettachFromWindow takes the overlay out of its parent again.
        assertNull(overlay.parent)
    }
}
