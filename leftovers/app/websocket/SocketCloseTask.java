/*
 * Task run on the client's executor when the socket reports closing or closed; both paths log the
 * code and reason, then disconnect the owning SocketClient.
 */
package app.websocket;

import androidx.work.p0;

public final class SocketCloseTask implements Runnable {

    public final int kind;
    public final SocketListener client;
    public final int code;
    public final String reason;

    public SocketCloseTask(SocketListener client, int code, String reason, int type) {
        this.kind = type;
        this.client = client;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                p0.m("ws:onClosing: " + code + " / " + reason);
                client.client.disconnect();
                break;
            // Any kind other than 0 counts as closed; SocketListener passes 1 from onClosed.
            default:
                p0.m("ws:onClosed: " + code + " / " + reason);
                client.client.disconnect();
                break;
        }
    }
}
