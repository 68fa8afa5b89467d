/*
 * Callback binder that registers itself under the callbacks descriptor and keeps the result sink
 * that LightweightSearchStub fills when a status transaction arrives.
 */
package app.search;

import com.google.android.gms.common.api.Status;

import apiinternal.ResultSink;

public final class StatusCallback extends SearchCallbackStub {

  public final ResultSink<Status> callback;

  public StatusCallback(ResultSink<Status> callback) {
    // After attachInterface, getInterfaceDescriptor returns this string, and enforceInterface in
    // onTransact checks incoming calls against it.
    attachInterface(this, "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearchCallbacks");
    this.callback = callback;
  }
}
