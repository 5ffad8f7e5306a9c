/*
 * Owns at most one socket connection plus a one-worker executor through which setup and all
 * listener callbacks run in order. connect creates the connection lazily, and send stamps setup
 * params and the session id onto models before writing them. After a successful
 * connection-establishing message, send sets connected. disconnect closes and cancels the socket,
 * stops its timer and drops queued tasks.
 */
package app.websocket;

import androidx.work.p0;

import app.tasks.TaskRunnable;

import connection.SocketConnection;

import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import payload.AdvertisingIdentity;
import payload.SetupAwareData;

import pl.obsalix.iwamobilesdk.traffic.datatype.send.LoadData;
import pl.obsalix.iwamobilesdk.traffic.datatype.send.PageData;
import pl.obsalix.iwamobilesdk.traffic.datatype.send.SetupParams;
import pl.obsalix.iwamobilesdk.traffic.datatype.send.SharedData;
import pl.obsalix.smaker.SmakerApplication;

import protocol.TrackableData;

public final class SocketClient {

    /** Websocket object */
    public SocketConnection socket;
    /** Initialized only ONCE */
    public final SmakerApplication application;

    public final LoadData loadData;

    public String sessionId, clientId;

    public final LinkedBlockingQueue pendingQueue = new LinkedBlockingQueue<>();
    /** Pageview data */
    public PageData pageData;
    /** Setup params data */
    public SetupParams setupParams;
    /** Client connection status state flag */
    public boolean connected = false;

    /** Queue holding tasks waiting for the executor */
    public final LinkedBlockingQueue<Runnable> sendQueue = new LinkedBlockingQueue<>();
    /** Single "thread" that runs the queued tasks */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, sendQueue);

    public SocketClient(AdvertisingIdentity advertisingIdentity, SmakerApplication application, LoadData loadData) {
        this.application = application;
        this.loadData = loadData;

        // Queued before any socket can exist, so this task runs ahead of every listener callback
        // on the single worker.
        executor.execute(new TaskRunnable(14, this, advertisingIdentity));
    }

    public final void connect() {
        if (socket == null) {
            // Repeated connect calls while a connection exists do nothing; a new one is built only
            // after disconnect cleared the field.
            socket = new SocketConnection(new SocketListener(this));
        }
    }

    public final void disconnect() {
        if (socket != null) {
            p0.m("disconnect");
            WebSocket webSocket = socket.webSocket;
            // Code 1000 is the WebSocket normal-closure status; the cancel call below then
            // releases the connection without waiting for the close handshake.
            webSocket.close(1000, "ENDED BY CLIENT");
            p0.m("destroy");
            Timer timer = socket.timer;
            if (timer != null) {
                timer.cancel();
                socket.timer = null;
            }
            webSocket.cancel();
            socket = null;
        }

        // Reset even when no socket existed, so the flag turns true again only through a later
        // successful send.
        connected = false;
        // drops tasks still waiting to run
        sendQueue.clear();
    }

    public final boolean send(TrackableData model) {

        if (model instanceof SetupAwareData) {
            ((SetupAwareData) model).setSetupParams(setupParams);
        }

        if (model instanceof SharedData ) {
            ((SharedData) model).setPageViewId(sessionId);
        }

        // A null socket, such as before connect or after disconnect, makes send return false,
        // though the model was already stamped above.
        boolean result = (socket != null && socket.send(model));

        // marks the client connected once such a message was sent
        if (result && model.establishesConnection() && !connected) {

            connected = true;
        }

        return result;
    }
}
