/*
 * Forwards each state change to the ApiManager's handler as message 1 carrying the boolean, so the
 * change is handled on that handler's thread, not the caller's.
 */
package app.apicall;

import android.os.Handler;

public final class ConnectionStateForwarder implements StateMonitor.StateListener {
   public final ApiManager manager;

   public ConnectionStateForwarder(ApiManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onStateChanged(boolean state) {
      Handler handler = this.manager.handler;
      handler.sendMessage(handler.obtainMessage(1, state ? Boolean.TRUE : Boolean.FALSE));
   }
}
