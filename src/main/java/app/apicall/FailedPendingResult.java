package app.apicall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.api.Result;
import api.ApiClient;

/**
 * Pending result whose failed result is the Status itself.
 */
public final class FailedPendingResult extends BasePendingResult {
   @Override
   public final Result createFailedResult(Status status) {
      return status;
   }

   public FailedPendingResult(ApiClient client) {
      super(client);
   }
}
