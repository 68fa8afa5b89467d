package app.api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    @Deprecated
    public final Status status;

    /**
     * Create a StatusException wrapping the given Status.
     * @param status the status to be wrapped.
     */
    public StatusException(Status status) {
        // Message is built as "s: z", using an empty string when z is null; a null status throws
        // here.
        super(status.getStatusCode() + ": " + ((status.getStatusMessage() == null) ? "" : status.getStatusMessage()));
        this.status = status;
    }

}
