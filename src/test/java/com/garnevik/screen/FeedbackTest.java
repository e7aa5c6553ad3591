/*
 * Drives the feedback flow as a user would. It opens the feedback screen from the main screen,
 * submits an empty form and then a filled one. It checks the prompt, the stored text and that the
 * screen closes.
 */
package com.garnevik.screen;

import static com.garnevik.screen.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garnevik.screen.activity.yjfk;
import com.garnevik.screen.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackIsAskedForKeptAndThanked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records started activities instead of launching them, and the recorded
        // intent is then used to build the feedback screen.
        click(main.yjfk);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(yjfk.class.getName(), started.getComponent().getClassName());

        yjfk page = Robolectric.buildActivity(yjfk.class, started).setup().get();
        page.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty submission must keep the screen open.
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_feedback)).setText("画面有点卡");
        page.findViewById(R.id.btn_submit).performClick();
        // Reads back from the same preferences the screen wrote to.
        assertEquals("画面有点卡", SpUtil.getString(page, "yjfk"));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
