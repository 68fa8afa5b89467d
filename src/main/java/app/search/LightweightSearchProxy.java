/*
 * Client-side wrapper around the remote search binder, keeping the binder and the interface
 * descriptor used for calls on it.
 */
package app.search;

import android.os.IBinder;
import android.os.IInterface;

public final class LightweightSearchProxy implements IInterface {

  public final IBinder binder;

  public final String descriptor;

  public LightweightSearchProxy(IBinder binder) {
    this.binder = binder;
    this.descriptor = "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch";
  }

  @Override  // android.os.IInterface
  public final IBinder asBinder() {
    // Returns the remote binder given at construction, not this object.
    return this.binder;
  }

}
