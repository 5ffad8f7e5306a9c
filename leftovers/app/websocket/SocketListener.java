/*
 * Receives OkHttp WebSocket callbacks but handles none of them on the calling thread: each
 * callback wraps its data in a task and hands it to the SocketClient's single-worker executor.
 * Open, message, close and failure handling therefore run one at a time, in arrival order,
 * interleaved with the client's other queued tasks.
 */
package app.websocket;

import app.tasks.TaskRunnable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import viewmodel.ParentViewModel;

public final class SocketListener extends WebSocketListener {

    public final SocketClient client;

    public SocketListener(SocketClient client) {
        this.client = client;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        client.executor.execute(new ParentViewModel(this, 13));
    }

    @Override
    public final void onMessage(WebSocket webSocket, String response) {
        client.executor.execute(new TaskRunnable(15, this, response));
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        client.executor.execute(new ParentViewModel(bytes, 14));
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Kind 0 selects the onClosing branch of SocketCloseTask; onClosed below passes 1.
        client.executor.execute(new SocketCloseTask(this, code, reason, 0));
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        client.executor.execute(new SocketCloseTask(this, code, reason, 1));
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable error, Response response) {
        client.executor.execute(new androidx.fragment.app.d_2(this, error, response, 18));
    }
}
