/*
 * Maps a Status to the Exception used to report it.
 */
package app.apicall;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionFactory {
    Exception createException(Status status);
}
