/*
 * Handler subclass that only exposes the looper and the looper-with-callback constructors, adding
 * no behaviour of its own.
 */
package sdk.compat;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
