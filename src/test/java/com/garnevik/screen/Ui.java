package com.garnevik.screen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Queue;

/** What the tests share: clicks as a user makes them, and waits on other threads. */
final class Ui {
    /** Clicks and lets the main thread run, as ButterKnife's debouncing listener waits for that. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until something listens on 127.0.0.1:7878. */
    static void awaitServer() throws Exception {
        // Tries up to 101 connects, 100 ms apart (about 10 s), and rethrows the last failure.
        for (int i = 0; ; i++) {
            try {
                // A plain TCP connect is enough to show the port is listening, and the socket is
                // closed at once.
                new Socket("127.0.0.1", 7878).close();
                return;
            } catch (java.io.IOException e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
    }

    /** A receiver connected to 127.0.0.1:7878 that queues each frame it gets. */
    static WebSocketClient receiver(Queue<ByteBuffer> frames) throws InterruptedException {
        WebSocketClient receiver = new WebSocketClient(URI.create("ws://127.0.0.1:7878")) {
            public void onOpen(ServerHandshake handshake) {}
            public void onMessage(String message) {}
            // offer drops frames when the queue is full instead of blocking the client's thread.
            public void onMessage(ByteBuffer bytes) { frames.offer(bytes); }
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception ex) {}
        };
        // Returns only after the handshake, so frames broadcast after this call reach the queue.
        receiver.connectBlocking();
        return receiver;
    }

    static Object field(Object object, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so the
        // field must be declared on the runtime class.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
