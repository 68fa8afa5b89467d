/*
 * Immutable pairing of an ApiResultTask with its request id and the ServiceCallback passed with
 * it.
 */
package app.apicall;

import api.ServiceCallback;

public final class CallbackHolder {
   public final ApiResultTask apiCall;
   public final ServiceCallback callback;
   public final int requestId;

   public CallbackHolder(ApiResultTask apiCall, int requestId, ServiceCallback callback) {
      this.apiCall = apiCall;
      this.requestId = requestId;
      this.callback = callback;
   }
}
