package app.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** A pending result that is created with a Status. */
public final class StatusPendingResult<R extends Result> extends BasePendingResult<R> {

    public final Result status;

    /**
     * @param status the status returned as the failed result.
     */
    public StatusPendingResult(Status status) {
        // Passes no looper or client to the base class.
        super((com.google.android.gms.common.api.GoogleApiClient) null);
        this.status = status;
    }

    @Override
    public R createFailedResult(Status status) {
        // Ignores the argument and always returns the Status given at construction, cast to R
        // unchecked.
        return (R) this.status;
    }
}
