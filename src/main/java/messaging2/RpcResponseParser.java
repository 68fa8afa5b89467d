/*
 * Passes a successful task's Bundle through and turns any failure into an IOException
 * "SERVICE_NOT_AVAILABLE" that keeps the task's exception as its cause.
 */
package messaging2;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class RpcResponseParser implements Continuation {
    public static final RpcResponseParser INSTANCE = new RpcResponseParser();

    @Override
    public final Object then(Task result) throws IOException {
        if (result.isSuccessful()) {
            return (Bundle) result.getResult();
        }

        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            "Error making request: ".concat(String.valueOf(result.getException()));
        }
        // Callers see one fixed message whatever went wrong; the real error survives only as the
        // cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", result.getException());
    }
}
