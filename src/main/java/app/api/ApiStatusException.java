package app.api;

import com.google.android.gms.common.api.Status;

/**
 * Adds no state; catch StatusException to handle both types.
 */
public final class ApiStatusException extends StatusException {

    /**
     * Create a ApiStatusException wrapping the given Status.
     *
     * @param status the status to be wrapped.
     */
    public ApiStatusException(Status status) {
        super(status);
    }

}
