/*
 * Runnable that captures a logger, event code and payload at construction. When run, it passes the
 * code and payload to the object that DynamiteClearcutLogger.zza returns for that logger, so the
 * call happens on whichever thread runs it.
 */
package vision.clearcut;

import com.google.android.gms.internal.vision.t_2;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class ClearcutLogRunnable implements Runnable {
    public final DynamiteClearcutLogger logger;
    public final int eventCode;
    public final t_2 payload;

    public ClearcutLogRunnable(DynamiteClearcutLogger logger, int eventCode, t_2 payload) {
        this.logger = logger;
        this.eventCode = eventCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        DynamiteClearcutLogger.zza(this.logger).zza(this.eventCode, this.payload);
    }
}
