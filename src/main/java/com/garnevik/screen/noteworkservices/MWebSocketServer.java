/*
 * WebSocket server that reports through its CallBack whether it came up and broadcasts binary
 * frames to every open connection. onStart reports true once it is listening. A server-level
 * error, such as a failed bind, reports false. Text messages and connection events from clients
 * are ignored.
 */
package com.garnevik.screen.noteworkservices;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;

/**
 * The casting phone's server: every connected receiver gets each frame.
 */
public class MWebSocketServer extends WebSocketServer {
    private final CallBack callBack;

    public interface CallBack {
        void onServerStatus(boolean status);
    }

    public MWebSocketServer(int port, CallBack callBack) {
        super(new InetSocketAddress(port));
        this.callBack = callBack;
        // A restarted app can listen again while a receiver's last connection is in TIME_WAIT.
        setReuseAddr(true);
    }

    @Override
    public void onStart() {
        callBack.onServerStatus(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
        // The library passes a null connection for errors of the server itself rather than of one
        // client, so only those errors mark the server as down.
        if (conn == null) {
            callBack.onServerStatus(false);
        }
    }

    public void sendBytes(byte[] bytes) {
        // When no receiver is connected, the frame goes to no one.
        broadcast(bytes);
    }
}
