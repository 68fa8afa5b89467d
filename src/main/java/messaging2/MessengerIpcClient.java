package messaging2;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;

    public final Context appContext;
    public MessengerConnection requestQueue;

    public int nextMessageId;
    public final ScheduledExecutorService executor;

    public MessengerIpcClient(Context context, ScheduledExecutorService requestExecutor) {
        // Message ids start at 1 for each client.
        requestQueue = new MessengerConnection(this);
        nextMessageId = 1;
        executor = requestExecutor;
        // Holding the application context keeps a passed activity from being retained by the
        // singleton.
        appContext = context.getApplicationContext();
    }

    /**
     * Initializes and/or returns the singleton service client instance.
     *
     * @param context used to obtain the application context
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            ThreadFactory thread = new cf.b_2("MessengerIpcClient");
            // A single thread runs all requests and timeouts in order.
            ScheduledExecutorService pool = Executors.newScheduledThreadPool(1, thread);
            // Wrapping hides configuration methods so callers cannot resize or reconfigure the
            // pool.
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(pool));
        }
        return instance;
    }

    /**
     * Queues the request on the current connection, opening a new connection if the current one
     * no longer accepts requests.
     *
     * @param request the request to send
     * @return the task of the request
     */
    public synchronized lg.d0_2 send(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            "Queueing ".concat(request.toString());
        }

        // A connection that refuses the request is replaced and the request is queued on the new
        // one; the refusing connection is no longer referenced here.
        if (!requestQueue.enqueue(request)) {
            requestQueue = new MessengerConnection(this);
            requestQueue.enqueue(request);
        }
        // The returned task completes when the request is answered or fails.
        return request.taskSource.a;
    }
}
