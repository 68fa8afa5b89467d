/*
 * Runs submitted tasks either by posting them to a Handler on a given Looper or by passing them to
 * the executor that an ExecutorProvider supplies. The constructor used fixes the route through the
 * kind tag, and execute switches on that tag.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import app.measurement.ExecutorProvider;

import java.util.concurrent.Executor;

import handlers.LooperHandler;

public final class DispatchExecutor implements Executor {
   /**
    * Holds a LooperHandler when kind is 0 and the ExecutorProvider when kind is 1; the casts in
    * execute depend on this pairing.
    */
   public final Object target;
   public final int kind;

   // direct to Handler.post(Runnable)
   public DispatchExecutor(Looper looper) {
      kind = 0;
      target = new LooperHandler(looper);
   }

   // direct to ExecutorProvider.getExecutor().execute(Runnable)
   public DispatchExecutor(ExecutorProvider provider) {
      kind = 1;
      target = provider;
   }

   @Override
   public void execute(Runnable runnable) {
      // Any kind other than 0 takes the provider route, and the executor is fetched from the
      // provider on every call rather than cached.
      switch (kind) {
         case 0: {
            final Handler handler = (Handler) target;
            handler.post(runnable);
            return;
         }
         default: {
            final ExecutorProvider provider = (ExecutorProvider) target;
            provider.getExecutor().execute(runnable);
            return;
         }
      }
   }

}
