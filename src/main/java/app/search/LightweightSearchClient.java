/*
 * Connects to the lightweight search service through ServiceClient: it names the start action and
 * the interface descriptor, and turns the service binder into an IInterface. The same descriptor
 * string appears here and in LightweightSearchProxy, so changing one requires changing the other.
 */
package app.search;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apiinternal.ConnectionFailureListener;
import apiinternal.ConnectionListener;
import client.ClientConfig;
import client.ServiceClient;

public final class LightweightSearchClient extends ServiceClient {

  public LightweightSearchClient(Context context, Looper looper, int id, ClientConfig settings,
      ConnectionListener listener, ConnectionFailureListener onConnectionFailedListener) {
    super(context, looper, id, settings, listener, onConnectionFailedListener);
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    // With no binder there is no interface to build, so null is returned.
    if (iBinder == null) {
      return null;
    }
    // queryLocalInterface returns an object only when the binder lives in this process and has
    // registered that descriptor; otherwise it returns null.
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
    // A matching local object is reused, and any other result, including null, leads to a new
    // proxy wrapping the remote binder.
    return localInterface instanceof LightweightSearchProxy ? (LightweightSearchProxy) localInterface : new LightweightSearchProxy(iBinder);
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.icing.LIGHTWEIGHT_INDEX_SERVICE";
  }

  @Override
  public final boolean isFeatureEnabled() {
    // Always true, so this client never reports the feature as disabled.
    return true;
  }

  @Override
  public final int getMinApkVersion() {
    // The value is returned as is; ServiceClient receives it as the minimum APK version.
    return 12600000;
  }
}
