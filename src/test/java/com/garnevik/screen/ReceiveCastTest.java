/*
 * Tests both ends of a cast in one process. The first test launches the sender, whose server
 * listens on port 7878, and goes through the receive dialog to start PlayActivity aimed at
 * 127.0.0.1. It then pushes frames through the sender until the receiver shows one. The second
 * test starts a server on a port already held by a plain socket and expects it to report that it
 * is down.
 */
package com.garnevik.screen;

import static com.garnevik.screen.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.garnevik.screen.activity.PlayActivity;
import com.garnevik.screen.noteworkservices.MWebSocketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiveCastTest {
    @Test
    public void receiverShowsTheFramesTheSenderSends() throws Exception {
        MainActivity sender = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Ui.awaitServer();

        click(sender.btnJieshoutoupin);
        // The first click only warns about the network and opens the IP dialog.
        assertEquals("请确保接收端（手机）和投屏端（电视）在同一网络（WiFi）下", ShadowToast.getTextOfLatestToast());
        AlertDialog ipDialog = ShadowAlertDialog.getLatestAlertDialog();
        ipDialog.findViewById(R.id.tv_yes).performClick();
        // Confirming with an empty IP keeps the dialog open and shows a prompt.
        assertEquals("请输入投屏端（手机）的IP地址", ShadowToast.getTextOfLatestToast());
        assertTrue(ipDialog.isShowing());
        ((EditText) ipDialog.findViewById(R.id.et_ip)).setText("127.0.0.1");
        ipDialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(ipDialog.isShowing());
        Intent play = shadowOf(sender).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("127.0.0.1", play.getStringExtra("host"));

        ImageView screen = Robolectric.buildActivity(PlayActivity.class, play).setup().get().findViewById(R.id.iv_play);
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // The receiver connects on its own thread, and a broadcast sent before it joins reaches no
        // one. So the frame is resent every 100 ms, up to 100 times, until the view has an image.
        for (int i = 0; i < 100 && screen.getDrawable() == null; i++) {
            sender.onShotFinish(frame);
            Thread.sleep(100);
            // Runs the posted UI task that puts the decoded frame into the view.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) screen.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }

    @Test
    public void serverOnATakenPortReportsFalse() throws Exception {
        BlockingQueue<Boolean> status = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port. Holding it open makes the server's bind fail
        // even with address reuse on.
        try (ServerSocket taken = new ServerSocket(0)) {
            new MWebSocketServer(taken.getLocalPort(), status::add).start();
            // The failed bind arrives as a server-level error, which the callback reports as
            // false.
            assertEquals(false, status.poll(10, TimeUnit.SECONDS));
        }
    }
}
