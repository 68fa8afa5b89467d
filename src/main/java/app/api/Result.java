package app.api;

import com.google.android.gms.common.api.Status;

/**
 * Every result exposes the Status of its operation.
 */
public interface Result {

    /**
     * Returns the status for the operation.
     */
    Status getStatus();

}
