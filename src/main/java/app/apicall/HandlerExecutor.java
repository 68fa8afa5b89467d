/*
 * Executor that posts each runnable to a Handler, so tasks run later on that handler's thread and
 * never inside execute.
 */
package app.apicall;

import android.os.Handler;

import java.util.concurrent.Executor;

import com.google.android.gms.internal.common.zzi;

public final class HandlerExecutor implements Executor {
   public final Handler handler;

   public HandlerExecutor(zzi handler) {
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      this.handler.post(runnable);
   }
}
