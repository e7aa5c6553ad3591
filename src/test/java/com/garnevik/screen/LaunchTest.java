/*
 * Checks what a launch of MainActivity does: a tips dialog on the first launch only, the local IP
 * shown after it, the home panel visible, and the socket server started. The server must also
 * start again after the first activity is destroyed. A second test checks that unbinding the view
 * binding clears the views and listeners, and that unbind may run only once.
 */
package com.garnevik.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.view.View;

import com.garnevik.screen.utils.IPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTipsOnceTheIpAndStartsTheServer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.tips_yes).performClick();
        assertFalse(tips.isShowing());
        // Uses the same lookup as the app, so the label matches whatever address the test machine
        // has.
        assertEquals("当前IP：" + IPUtils.getIpAddressString(), activity.tvThisIp.getText().toString());
        assertEquals(View.VISIBLE, activity.scrollViewHome.getVisibility());
        assertEquals(View.GONE, activity.llyLaySet.getVisibility());

        Ui.awaitServer();

        ShadowAlertDialog.reset();
        // Destroying the activity must free port 7878, or the next launch's server could not bind.
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The reset above means any dialog found here was shown by the second launch.
        assertNull("tips only on the first launch", ShadowAlertDialog.getLatestAlertDialog());
        // Polls socketIsStarted for up to 10 s (100 tries, 100 ms apart), because the server
        // starts on its own thread.
        for (int i = 0; i < 100 && !(Boolean) Ui.field(again, "socketIsStarted"); i++) {
            Thread.sleep(100);
        }
        assertTrue("the port is free again for the next launch", (Boolean) Ui.field(again, "socketIsStarted"));
    }

    @Test
    public void unbindReleasesTheViewsOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View home = activity.llyHome;
        // Binds the already set-up activity again, so the unbind below acts on this binding.
        MainActivity_ViewBinding binding = new MainActivity_ViewBinding(activity);

        binding.unbind();
        assertNull(activity.llyHome);
        assertNull(activity.tvThisIp);
        assertNull(activity.tipsTitle);
        assertFalse(home.hasOnClickListeners());
        try {
            // A second unbind must throw IllegalStateException.
            binding.unbind();
            fail();
        } catch (IllegalStateException expected) {
        }
        controller.pause().stop().destroy();
    }
}
