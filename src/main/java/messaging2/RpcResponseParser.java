package messaging2;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class RpcResponseParser implements lg.a_2 {
    public static final RpcResponseParser INSTANCE = new RpcResponseParser();

    @Override
    public final Object f(lg.i result) throws IOException {
        if (result.m()) {
            // Only a successful task yields the bundle.
            return (Bundle) result.i();
        }

        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            "Error making request: ".concat(String.valueOf(result.h()));
        }
        // Failures surface as SERVICE_NOT_AVAILABLE with the original exception as the cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", result.h());
    }
}
