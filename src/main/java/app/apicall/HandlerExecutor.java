package app.apicall;

import android.os.Handler;

import java.util.concurrent.Executor;

import handlers.AppHandler;

/**
 * Runs every task on the handler's thread, not the caller's.
 */
public final class HandlerExecutor implements Executor {
   public final Handler handler;

   public HandlerExecutor(AppHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      this.handler.post(runnable);
   }
}
