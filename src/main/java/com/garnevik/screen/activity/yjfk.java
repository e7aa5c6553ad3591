/*
 * Feedback screen: a submit with empty text gets a prompt, and any other text is saved in
 * SharedPreferences under the key "yjfk", after which the user is thanked and the screen closes.
 */
package com.garnevik.screen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevik.screen.R;
import com.garnevik.screen.utils.SpUtil;

/**
 * 意见反馈: the feedback is kept on the device.
 */
public class yjfk extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjfk);
        final EditText etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etFeedback.getText().toString();
                // Only an empty field is refused, so text made only of spaces is accepted.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(yjfk.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A single key holds the feedback, so each submission replaces the previous one.
                SpUtil.putString(yjfk.this, "yjfk", text);
                Toast.makeText(yjfk.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
