/*
 * Connects as a WebSocket client to the host in the launching intent's "host" extra, on port 7878,
 * and shows each binary message as an image. The client runs on its own thread. Each frame is
 * decoded there and then handed to the main thread for the ImageView. Errors reach the user as a
 * toast in the same way. The connection lasts from onCreate to onDestroy.
 */
package com.garnevik.screen.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevik.screen.R;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

/**
 * The receiving device: connects to the casting phone's server and shows each frame it sends.
 */
public class PlayActivity extends AppCompatActivity {
    private ImageView ivPlay;
    private WebSocketClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ivPlay = findViewById(R.id.iv_play);
        String host = getIntent().getStringExtra("host");
        // The port must match the one the sending side's server listens on.
        client = new WebSocketClient(URI.create("ws://" + host + ":7878")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                // decodeByteArray returns null for bytes it cannot read, and that null then clears
                // the view.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.array(), bytes.arrayOffset(), bytes.remaining());
                // These callbacks run on the client's thread, but views may only be touched on the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivPlay.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(final Exception ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlayActivity.this, "连接失败：" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        // connect() returns at once, and the handshake and all callbacks follow on the client's
        // thread.
        client.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        client.close();
    }
}
