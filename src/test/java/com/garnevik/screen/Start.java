/*
 * Launches the app the way the launcher would, through the manifest's launch intent, and writes a
 * screenshot of it.
 */
package com.garnevik.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garnevik.screen.utils.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the app in its host, Robolectric: launches the manifest's launcher activity as Android
 * would, brings it to resumed and saves a picture of the screen to target/screen.png.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so this keeps working if the launcher activity
        // changes.
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the screen is drawn before the screenshot.
        Robolectric.buildActivity(activity, launch).setup();
        Bitmap screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
        File file = new File("target/screen.png").getAbsoluteFile();
        // Encoded as PNG with the app's own encoder. The target directory must already exist,
        // which it does after a Maven build.
        Files.write(file.toPath(), BitmapUtils.getByteBitmap(screen));
        System.out.println("Screen saved to " + file);
    }
}
