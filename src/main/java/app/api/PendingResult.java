package app.api;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * A pending asynchronous operation whose result can be awaited.
 */
public abstract class PendingResult<R extends Result> {

    /**
     * Waits for the operation to complete.
     *
     * @param time maximum time to wait
     * @param unit time unit for time
     */
    public abstract R await(long time, TimeUnit unit);

    /**
     * Callback that receives a Status.
     */
    public interface ResultCallback {
        /**
         * Gets only the Status, not a full Result.
         */
        void onResult(Status status);
    }
}
