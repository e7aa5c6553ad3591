/*
 * Tests the cast button end to end. With the server up and a receiver connected, it grants screen
 * capture with a fake IMediaProjection. It then draws one frame on the virtual display's surface
 * and expects a PNG of the full screen size at the receiver. A second test keeps the server from
 * starting and expects the cast button to show the restart message.
 */
package com.garnevik.screen;

import static com.garnevik.screen.Ui.click;
import static com.garnevik.screen.Ui.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Looper;
import android.view.Surface;

import org.java_websocket.client.WebSocketClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCastTest {
    /** Stands in for the system's grant of screen capture: the projection it hands back to the app. */
    static class Projection extends IMediaProjection.Stub {
        /**
         * Set by start(), so the test can climb from the projection to the app's objects.
         */
        IMediaProjectionCallback callback;

        public void start(IMediaProjectionCallback callback) { this.callback = callback; }
        public void stop() {}
        public boolean canProjectAudio() { return false; }
        /**
         * Video capture is allowed and secure content is not; the other queries return neutral
         * values.
         */
        public boolean canProjectVideo() { return true; }
        public boolean canProjectSecureVideo() { return false; }
        /**
         * Flags pass through unchanged, so the display gets exactly the flags the helper asked
         * for.
         */
        public int applyVirtualDisplayFlags(int flags) { return flags; }
        public void registerCallback(IMediaProjectionCallback callback) {}
        public void unregisterCallback(IMediaProjectionCallback callback) {}
        public android.app.ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
        public int getTaskId() { return -1; }
        public void setLaunchCookie(android.app.ActivityOptions.LaunchCookie cookie) {}
        public void setTaskId(int taskId) {}
        public boolean isValid() { return true; }
        public void notifyVirtualDisplayCreated(int displayId) {}
    }

    @Test
    public void castSendsEachScreenFrameToTheReceivers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.awaitServer();
        BlockingQueue<ByteBuffer> frames = new ArrayBlockingQueue<>(10);
        WebSocketClient receiver = Ui.receiver(frames);

        click(activity.btnFaqitoupin);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The activity asks for capture with request code 100.
        assertEquals(100, request.requestCode);
        Projection projection = new Projection();
        // The projection's binder goes in the extra that getMediaProjection reads from the result
        // data.
        Intent grant = new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, projection.asBinder());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, grant);

        // The system would mirror the screen into the display: draw one frame on its surface.
        Map<?, ?> callbacks = (Map<?, ?>) field(field(projection.callback, "this$0"), "mCallbacks");
        // The path runs from the callback given to start, to its enclosing MediaProjection, to the
        // callbacks the app registered. The single key there is ScreenShotHelper's anonymous stop
        // callback, whose enclosing helper holds the virtual display. Renaming these fields or
        // changing the form of that callback breaks this path.
        Object helper = field(callbacks.keySet().iterator().next(), "this$0");
        Surface surface = ((VirtualDisplay) field(helper, "mVirtualDisplay")).getSurface();
        // Drawing on the surface delivers a frame to the helper's ImageReader.
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(Color.GREEN);
        surface.unlockCanvasAndPost(canvas);
        // The reader's listener runs on the main looper, so idling the looper runs the capture and
        // the send.
        shadowOf(Looper.getMainLooper()).idle();

        ByteBuffer bytes = frames.poll(10, TimeUnit.SECONDS);
        assertNotNull(bytes);
        Bitmap frame = BitmapFactory.decodeByteArray(bytes.array(), 0, bytes.remaining());
        // The frame keeps the screen's own size, which shows any row padding was cropped off.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, frame.getWidth());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, frame.getHeight());
        receiver.closeBlocking();
    }

    @Test
    public void castWithTheServerDownTellsTheUser() throws Exception {
        ServerSocket taken = null;
        try {
            // Holds 7878 so the app's server cannot bind. If the port is already taken, the bind
            // fails anyway.
            taken = new ServerSocket(7878);
        } catch (java.io.IOException alreadyTaken) {
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 10 s for the app's log under the tag touping to show a false server status.
        for (int i = 0; i < 100 && !ShadowLog.getLogsForTag("touping").toString().contains("false"); i++) {
            Thread.sleep(100);
        }
        click(activity.btnFaqitoupin);
        assertEquals("socket服务异常，请重启应用。", ShadowToast.getTextOfLatestToast());
        // Only a port that this test opened is closed.
        if (taken != null) taken.close();
    }
}
