/*
 * Supplies the factory that ApiSpec uses to create the lightweight search client, wiring the
 * caller's context, looper, settings and connection listeners into a LightweightSearchClient.
 */
package app.search;

import android.content.Context;
import android.os.Looper;

import api.ApiSpec;
import apiinternal.ConnectionFailureListener;
import apiinternal.ConnectionListener;
import client.ClientConfig;

public final class LightweightClientBuilder extends ApiSpec.ClientBuilder<LightweightSearchClient, ApiSpec.Options.NoOptions> {

  @Override
  public final ApiSpec.Client buildClient(Context context, Looper looper, ClientConfig settings,
      ApiSpec.Options.NoOptions options,
      ConnectionListener listener, ConnectionFailureListener failureListener) {
    // NoOptions carries no settings, so options is not used; the id 19 is passed through unchanged
    // to ServiceClient.
    return new LightweightSearchClient(context, looper, 19, settings, listener, failureListener);
  }
}
