/*
 * Runs one of four fixed actions on a stored object, chosen by an integer code when run is called.
 * The code and the object must match: each case casts the target to its own type, so a wrong
 * pairing fails with ClassCastException. Any code other than 0, 1 or 2 goes to the
 * receipt-fragment branch.
 */
package app.bridge;

import android.content.Context;

import com.eldenex.android.refill.RxReceiptFragment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import coroutines.CoroutineLauncher;
import events.EventSource;
import lifecycle.CoroutineScopes;
import runtime.Intrinsics;
import startup.BackgroundTask;

public final class TaskRunner implements Runnable {
    /**
     * 0 processes a request, 1 fires an event callback, 2 starts a background task, and anything
     * else shows the receipt.
     */
    public final int action;
    public final Object target;

    public TaskRunner(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                RequestProcessor processor = (RequestProcessor) obj;
                // The processor is passed to itself as the argument.
                processor.process(processor);
                return;
            case 1:
                ((EventSource.Callback) obj).onEvent();
                return;
            case 2:
                Context context = (Context) obj;
                // A new executor with no core threads and at most one thread runs the task; the
                // unbounded queue holds work while that thread is busy.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new BackgroundTask(context, 4));
                return;
            default:
                RxReceiptFragment rxReceiptFragment = (RxReceiptFragment) obj;
                int defaultValue = RxReceiptFragment.MessageReceiver.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(rxReceiptFragment, "this$0");
                // The receipt is shown in both branches; a first run also launches the
                // rating-preferences coroutine in the fragment's lifecycle scope before that.
                if (!rxReceiptFragment.isFirstRun) {
                    RxReceiptFragment.showReceipt(rxReceiptFragment);
                    return;
                } else {
                    CoroutineLauncher.launch(CoroutineScopes.lifecycleScope(rxReceiptFragment), null, null, new RxReceiptFragment.MessageReceiver.RatingPrefsCoroutine(rxReceiptFragment, null), 3);
                    RxReceiptFragment.showReceipt(rxReceiptFragment);
                    return;
                }
        }
    }
}
