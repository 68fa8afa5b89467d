/*
 * Base for an API method that runs on a client and completes a TaskCompletionSource. Each method
 * carries the features it needs, an auto-resolve flag and a minimum version. Instances come from
 * builder(), which defaults autoResolve to true and minVersion to 0. build() refuses a builder
 * with no call and wraps the builder in an ApiMethodImpl.
 */
package app.apicall;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiMethod<A, ResultT> {
   public final boolean autoResolve;
   public final Feature[] features;
   public final int minVersion;

   public ApiMethod(Feature[] features, boolean autoResolve, int minVersion) {
      boolean resolve = true;
      this.features = features;
      // autoResolve stays true only when features are given; with null features it is forced to
      // false whatever the caller passed.
      if (features != null && autoResolve) {
         resolve = true;
      } else {
         resolve = false;
      }
      this.autoResolve = resolve;
      this.minVersion = minVersion;
   }

   public static <A, ResultT> MethodBuilder<A, ResultT> builder() {
      MethodBuilder builder = new MethodBuilder<>();
      builder.autoResolve = true;
      builder.minVersion = 0;
      return builder;
   }

   public abstract void execute(Api.Client client, TaskCompletionSource source) throws RemoteException;

  public static final class MethodBuilder<A, ResultT> {
    public RemoteBiConsumer call;
    public boolean autoResolve;
    public int minVersion;
    public Feature[] features;

    public final ApiMethodImpl build() {
      Preconditions.checkArgument(this.call != null, "execute parameter required");
      return new ApiMethodImpl(this, this.features, this.autoResolve, this.minVersion);
    }
  }

}
