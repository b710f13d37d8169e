package com.privetra.microtalk.view.animation

import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import com.privetra.microtalk.utils.LogUtils
import java.lang.ref.WeakReference

/**
 * 显示浮层View，比如弹出的数字、显示的文字等
 * @see ANCHOR
 */
class AnimatonViewHelper {

    /**
     * Held weakly so a helper that outlives its activity does not keep the content frame alive;
     * once it is collected, add and remove do nothing.
     */
    var contentView: WeakReference<FrameLayout>? = null

    var animatonView: View? = null

    /**
     * Set on the first detach and never cleared, so a helper detaches once and later calls return
     * early.
     */
    var isDetached: Boolean = false

    /**
     * 把浮层添加的屏幕上面
     * @param anchorView 锚点View，需要依托于的View，必须是正在展示的
     * @param animatonView 浮层View
     * @param anchor anchor点
     * @param xoffset 平移的偏移量
     */
    fun attachToWindow(activity: Activity, anchorView: View, animatonView: View, width: Int, height: Int, anchor: Int, xoffset: Int, yoffset: Int) {
        // Overlays go into the activity's content frame, so margins are measured from that frame's
        // top-left corner.
        contentView = WeakReference(activity.window.decorView.findViewById<FrameLayout>(android.R.id.content))
        this.animatonView = animatonView
        val location = floatArrayOf(anchorView.x, anchorView.y)
        val params = FrameLayout.LayoutParams(width, height)
        // Walks the ancestors up to the content frame, so the margins leave out the frame's own
        // offset, such as a status bar.
        getDescendantCoordRelativeToSelf(anchorView, location)
        params.leftMargin = location[0].toInt()
        params.topMargin = location[1].toInt()
        if (anchor == ANCHOR.CENTER) {
            // Centres on both axes, for example a 100 px wide anchor and a 40 px wide overlay give
            // 30 px of extra left margin.
            params.leftMargin = (location[0].toInt() + (anchorView.width - width) / 2) + xoffset
            params.topMargin = (location[1].toInt() + (anchorView.height - height) / 2) + yoffset
        } else if (anchor == ANCHOR.TOP) {
            params.leftMargin = (location[0].toInt() + (anchorView.width - width) / 2) + xoffset
            // The overlay sits above the anchor: its bottom edge lines up with the anchor's top.
            params.topMargin = (location[1].toInt() - height) + yoffset
        } else if (anchor == ANCHOR.BOTTOM) {
            params.leftMargin = (location[0].toInt() + (anchorView.width - width) / 2) + xoffset
            params.topMargin = (location[1].toInt() + anchorView.height) + yoffset
        } else if (anchor == ANCHOR.LEFT) {
            // The overlay's right edge lines up with the anchor's left edge.
            params.leftMargin = (location[0].toInt() - width) + xoffset
            params.topMargin = (location[1].toInt() + (anchorView.height - height) / 2) + yoffset
        } else if (anchor == ANCHOR.RIGHT) {
            // The overlay's left edge lines up with the anchor's right edge.
            params.leftMargin = (location[0].toInt() + anchorView.width) + xoffset
            params.topMargin = (location[1].toInt() + (anchorView.height - height) / 2) + yoffset
        }
        // A collected content frame means the view is never added.
        contentView?.get()?.addView(animatonView, params)
    }

    fun dettachFromWindow() {
        if (isDetached) {
            return
        }
        isDetached = true
        contentView?.get()?.removeView(animatonView)
    }

    /**
     * Maps a point through the view's own transform, then through each ancestor's transform, left
     * and top, minus its scroll, up to the content frame. The result is written back into coord,
     * rounded to whole pixels; the return value is always 1.
     */
    fun getDescendantCoordRelativeToSelf(descendant: View, coord: FloatArray): Float {
        val pointf = floatArrayOf(coord[0], coord[1])
        LogUtils.d("convert 1=> ${pointf[0]},${pointf[1]}")
        descendant.matrix.mapPoints(pointf)
        LogUtils.d("convert 2=> ${pointf[0]},${pointf[1]}")
        LogUtils.d("convert 3=> ${pointf[0]},${pointf[1]}")
        var ancestor: ViewParent = descendant.parent
        while (ancestor is View && ancestor != contentView?.get()) {
            val view = ancestor as View
            view.matrix.mapPoints(pointf)
            pointf[0] += (view.left - view.scrollX).toFloat()
            pointf[1] += (view.top - view.scrollY).toFloat()
            ancestor = view.parent
        }
        coord[0] = Math.round(pointf[0]).toFloat()
        coord[1] = Math.round(pointf[1]).toFloat()
        return 1.0f
    }

    /**
     * Anchor values are single distinct bits, and attachToWindow compares them for equality, so
     * combining them matches no branch and leaves only the unshifted position.
     */
    open class ANCHOR {
        companion object {
            val LEFT = 0x01
            val RIGHT = 0x10
            val TOP = 0x100
            val BOTTOM = 0x1000
            val CENTER = 0x10000
        }
    }

}
