/*
 * Turns a granted MediaProjection into a stream of Bitmaps. The constructor takes the projection
 * from the permission result and reads the display metrics. Nothing is captured until
 * startScreenShot runs. startScreenShot then creates an ImageReader of the screen's size and a
 * virtual display that mirrors into the reader's surface. Each new frame fires the reader's
 * listener, which copies the frame into a Bitmap and passes it on.
 */
package com.garnevik.screen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

/**
 * Mirrors the screen into an ImageReader through MediaProjection and hands on each frame as a
 * Bitmap of the screen's size.
 */
public class ScreenShotHelper {
    public interface OnScreenShotListener {
        void onShotFinish(Bitmap bitmap);
    }

    private final OnScreenShotListener mOnScreenShotListener;
    private final MediaProjection mMediaProjection;
    private final DisplayMetrics mMetrics;
    private VirtualDisplay mVirtualDisplay;

    public ScreenShotHelper(Activity activity, int resultCode, Intent data, OnScreenShotListener onScreenShotListener) {
        mOnScreenShotListener = onScreenShotListener;
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mMediaProjection = manager.getMediaProjection(resultCode, data);
        mMetrics = activity.getResources().getDisplayMetrics();
    }

    public void startScreenShot() {
        final int width = mMetrics.widthPixels;
        final int height = mMetrics.heightPixels;
        // When the projection stops, the virtual display is released. The tests reach this helper
        // through this anonymous callback's enclosing instance, so it must stay an inner class of
        // ScreenShotHelper.
        mMediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                mVirtualDisplay.release();
            }
        }, null);
        // At most two images can be held at once.
        ImageReader imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        // A null handler runs this listener on the looper of the thread that calls
        // startScreenShot, which is the main thread in the tests.
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                Image image = reader.acquireNextImage();
                if (image == null) {
                    return;
                }
                Image.Plane plane = image.getPlanes()[0];
                int pixelStride = plane.getPixelStride();
                // Rows can be longer than width pixels. For example, width 1080, pixelStride 4 and
                // rowStride 4352 give rowPadding 4352 − 4320 = 32 bytes, which is 8 extra pixels
                // per row.
                int rowPadding = plane.getRowStride() - pixelStride * width;
                // The bitmap is made wide enough (1088 in that example) for copyPixelsFromBuffer
                // to take the padded rows as they are. The crop below cuts it back to width.
                Bitmap padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                padded.copyPixelsFromBuffer(plane.getBuffer());
                // Closing right after the copy frees the image for the reader. Otherwise
                // acquireNextImage would fail once two images were held.
                image.close();
                mOnScreenShotListener.onShotFinish(Bitmap.createBitmap(padded, 0, 0, width, height));
            }
        }, null);
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("screen-shot", width, height, mMetrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
    }
}
