/*
 * Exercises MainActivity's main screen while the socket server runs. It covers switching between
 * four panels, the storage permission and the pickers for pictures, videos and music, and sending
 * a picked picture to a connected receiver. It also covers the browser links, reopening the tips,
 * and pressing back after a pause. Each test launches a fresh activity, dismisses the first-launch
 * tips, and destroys the activity afterwards. Native graphics mode gives bitmaps real pixels, so
 * decoded colours can be checked.
 */
package com.garnevik.screen;

import static com.garnevik.screen.Ui.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.garnevik.screen.utils.BitmapUtils;

import org.java_websocket.client.WebSocketClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Robolectric starts each test with empty app data, so the tips dialog always appears and
        // is dismissed here to leave the main screen in front.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /** Frees port 7878 for the next test's activity. */
    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    /**
     * Panels and tabs are paired by index. Only the given panel is VISIBLE and only its tab uses
     * the select colour, while all the others are GONE and unselected.
     */
    private void assertPanel(View shown, TextView tab) {
        View[] panels = {activity.scrollViewHome, activity.llyRight, activity.rlCenter, activity.llyLaySet};
        TextView[] tabs = {activity.tvHome, activity.tvVideo, activity.tvYk, activity.tvSet};
        for (int i = 0; i < panels.length; i++) {
            assertEquals(panels[i] == shown ? View.VISIBLE : View.GONE, panels[i].getVisibility());
            int colour = activity.getColor(tabs[i] == tab ? R.color.select_blue : R.color.unselect);
            assertEquals(colour, tabs[i].getCurrentTextColor());
        }
    }

    @Test
    public void tabsShowTheirPanelAndHighlightTheirTab() {
        click(activity.llyVideo);
        assertPanel(activity.llyRight, activity.tvVideo);
        click(activity.llySet);
        assertPanel(activity.llyLaySet, activity.tvSet);
        click(activity.llyYk);
        assertPanel(activity.rlCenter, activity.tvYk);
        click(activity.llyHome);
        assertPanel(activity.scrollViewHome, activity.tvHome);
    }

    @Test
    public void pickersAskForStorageThenOpenThePicker() {
        ShadowActivity shadow = shadowOf(activity);
        click(activity.llyTouPicture);
        // Without the permission, the first click only asks for it. Robolectric records the
        // request both as the requested permission and as a started activity.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View[] rows = {activity.llyTouPicture, activity.llyTouVideo, activity.llyTouMusic};
        String[] actions = {Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_GET_CONTENT};
        String[] types = {"image/*", "video/*", "audio/*"};
        // The picture picker uses request code 0, and video and music share code 1.
        int[] requestCodes = {0, 1, 1};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(actions[i], started.intent.getAction());
            assertEquals(types[i], started.intent.getType());
            assertEquals(requestCodes[i], started.requestCode);
        }
    }

    @Test
    public void pickedPictureIsSentToTheReceivers() throws Exception {
        Ui.awaitServer();
        // Holds up to ten frames from the receiver's thread for the test to wait on.
        BlockingQueue<ByteBuffer> frames = new ArrayBlockingQueue<>(10);
        WebSocketClient receiver = Ui.receiver(frames);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.llyTouPicture);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();

        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // The content resolver serves a 40×30 blue PNG for this URI, so the app reads a known
        // picture.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(BitmapUtils.getByteBitmap(picture)));
        // Delivers the picker's result as if the user had chosen the picture, which makes the app
        // send it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // Waits up to 10 s, because the frame arrives on the receiver's thread.
        ByteBuffer bytes = frames.poll(10, TimeUnit.SECONDS);
        assertNotNull(bytes);
        Bitmap sent = BitmapFactory.decodeByteArray(bytes.array(), 0, bytes.remaining());
        assertEquals(40, sent.getWidth());
        // (20, 15) is the centre of the 40×30 picture, and PNG keeps the blue exact.
        assertEquals(Color.BLUE, sent.getPixel(20, 15));
        receiver.closeBlocking();
    }

    @Test
    public void linksGoToTheBrowser() {
        View[] rows = {activity.LineXigua, activity.LineMangguo, activity.LineSouhu, activity.LineYouku,
                activity.yszc, activity.yhxy};
        // Expected hosts by row; the last two rows open pages on the same host.
        String[] hosts = {"www.ixigua.com", "www.mgtv.com", "tv.sohu.com", "www.youku.com", "203.0.113.10", "203.0.113.10"};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(hosts[i], started.getData().getHost());
        }
    }

    @Test
    public void tipsTitleShowsTheTipsAgain() {
        click(activity.tipsTitle);
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.tips_yes).performClick();
        assertFalse(tips.isShowing());
    }

    @Test
    public void pauseAndBackWithNoVideoFinish() {
        controller.pause();
        activity.onBackPressed();
        // With no video playing, back after a pause must finish the activity.
        assertTrue(activity.isFinishing());
    }
}
