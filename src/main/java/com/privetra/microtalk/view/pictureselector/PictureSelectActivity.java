/*
 * Starts an ACTION_GET_CONTENT pick for any image type once, on first creation, and turns the
 * picker's answer into its own result before finishing. onActivityResult first sets a cancelled
 * result. It then copies the picked content into the app cache through copyToCache. Only if that
 * copy succeeds does it replace the result with a PictureBean holding the cache path.
 */
package com.privetra.microtalk.view.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system picker and copies the chosen picture to a cache file, whose path it returns
 * under PictureSelector.PICTURE_RESULT; a cancelled pick returns no data.
 */
public class PictureSelectActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null state means a fresh start. After recreation the picker is already open, so
        // starting it again would stack a second pick.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                File file = copyToCache(data.getData());
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(file.getPath())));
            } catch (IOException e) {
                // an unreadable picture leaves the cancelled result
            }
        }
        finish();
    }

    private File copyToCache(Uri uri) throws IOException {
        // The extension comes from the content's MIME type and falls back to jpg when the type is
        // unknown. For example, image/png gives picture_<millis>.png in the cache directory.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, and the loop stops on any count that is not above
            // zero.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
