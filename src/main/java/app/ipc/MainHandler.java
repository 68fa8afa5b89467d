/*
 * Both constructors forward their Looper, and optionally a Callback, to Handler, so messages run
 * on that Looper's thread.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the given Looper.
 */
public class MainHandler extends Handler {

	public MainHandler(Looper looper) {
		super(looper);
		Looper.getMainLooper();
	}

	public MainHandler(Looper looper, Callback callback) {

		super(looper, callback);
	}
}
