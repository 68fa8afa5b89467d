/*
 * Pending result bound to a GoogleApiClient whose failed result is the Status object itself, so a
 * failure completes it with exactly the status given.
 */
package app.apicall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.GoogleApiClient;

public final class FailedPendingResult extends BasePendingResult {
   @Override
   public final Result createFailedResult(Status status) {
      return status;
   }

   public FailedPendingResult(GoogleApiClient client) {
      super(client);
   }
}
