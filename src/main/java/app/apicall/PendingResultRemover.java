/*
 * Status listener that drops its pending result from the registry's pendingResults map when the
 * result reports a status. It pairs with ApiCallTask.registerIn, which adds that entry.
 */
package app.apicall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.PendingCall;

public final class PendingResultRemover implements PendingCall.StatusListener {
   public final BasePendingResult pendingResult;
   public final PendingResultRegistry registry;

   public PendingResultRemover(PendingResultRegistry registry, com.google.android.gms.common.api.internal.a_2 pendingResult) {
      this.registry = registry;
      this.pendingResult = pendingResult;
   }

   @Override
   public final void onComplete(Status status) {
      this.registry.pendingResults.remove(this.pendingResult);
   }
}
