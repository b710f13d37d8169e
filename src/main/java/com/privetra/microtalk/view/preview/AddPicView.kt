/*
 * Shows one picture from a local file path inside an inflated layout that also has a remove
 * control, and passes that same path to owner-registered callbacks when either the remove control
 * or the picture is tapped. All building happens in init, so the file is decoded and shown as soon
 * as the view is constructed.
 */
package com.privetra.microtalk.view.preview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.privetra.microtalk.R
import com.privetra.microtalk.utils.BitmapUtils
import com.privetra.microtalk.utils.LogUtils
import java.io.File

@SuppressLint("ViewConstructor")
class AddPicView(
    var ctx: Context,
    var path: String
) : FrameLayout(ctx) {

    /**
     * Both callbacks are lateinit and set only through the setters below; a tap before the
     * matching setter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var removeCallback: (path: String) -> Unit
    private lateinit var clickCallback: (path: String) -> Unit
    private lateinit var image: ImageView

    init {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(
            R.layout.microtalk_add_pic_view, this, true
        )
        image = findViewById(R.id.pic)
        findViewById<View>(R.id.remove).setOnClickListener {
            removeCallback.invoke(path)
        }
        image.setOnClickListener {
            clickCallback.invoke(path)
        }
        setNativeHeadImage(path)
    }


    private fun setNativeHeadImage(path: String) {
        val bitmap = BitmapFactory.decodeFile(path)
        //对图像进行压缩
        val file = File(path)
        LogUtils.d("AddPicView orgin => $path， size = ${file.length()}")
        // The threshold is 1024 * 1024 = 1048576 bytes: a 1500000-byte file goes to
        // BitmapUtils.compressImage, a 900000-byte one does not, and the bitmap shown is the one
        // decoded at the top in both cases.
        if (file.length() >= 1024 * 1024) {
            BitmapUtils.compressImage(bitmap, file, 1024 * 1024)
        }
        // Width and height are read from the bitmap decoded before compression, not from the
        // compressed file; a file that is no picture decodes to null and shows nothing.
        LogUtils.d("AddPicView after => $path， size = ${bitmap?.width},${bitmap?.height}")
        image.setImageBitmap(bitmap)
    }

    fun setRemoveCallback(callback: (path: String) -> Unit) {
        removeCallback = callback
    }

    fun setClickCallback(callback: (path: String) -> Unit) {
        clickCallback = callback
    }

}
