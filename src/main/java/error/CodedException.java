/*
 * Checked exception pairing an integer error code with a required non-empty message.
 */
package error;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(@NonNull String message, int code) {
        super(message);
        // checkNotEmpty throws IllegalArgumentException for a null or empty message, after super
        // has already run.
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = code;
    }

    public CodedException(@NonNull String message, Exception cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        // Wrapping a cause always fixes the code at 13.
        this.errorCode = 13;
    }
}
