/*
 * Encodes a Bitmap as PNG bytes in memory.
 */
package com.garnevik.screen.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /**
     * The bitmap compressed to PNG bytes, as sent to the receivers.
     */
    public static byte[] getByteBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so receivers decode exactly the pixels that were sent, which the tests
        // rely on when they check colours.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
