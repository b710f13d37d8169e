package com.privetra.microtalk.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File

object BitmapUtils {

    /**
     * Writes the bitmap to file as a JPEG, lowering the quality until it fits in maxBytes (or the
     * quality reaches 10). Does nothing for a null bitmap.
     */
    fun compressImage(bitmap: Bitmap?, file: File, maxBytes: Int) {
        if (bitmap == null) {
            return
        }
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Tries qualities 100, 90 and so on down to 10. At 10 the result is written even if still
        // over maxBytes.
        while (out.size() > maxBytes && quality > 10) {
            // Without the reset, each encoding would be appended to the last.
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        file.writeBytes(out.toByteArray())
    }
}
