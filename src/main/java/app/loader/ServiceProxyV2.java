/*
 * Binder proxy with two calls that share one payload layout: wrapper, name, int, then a second
 * wrapper. They differ only in transaction code, 3 and 2. Each writes into a parcel from
 * obtainData, transacts, reads back one strong binder as an ObjectWrapper and recycles the reply.
 */
package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.ContextWrapper2;
import app.dynamic.ObjectWrapper;
import app.ipc.ParcelWriter;
import app.ipc.RemoteProxyBase;

public final class ServiceProxyV2 extends RemoteProxyBase {
  public ServiceProxyV2(IBinder iBinder, String name) {
    super(iBinder, name);
  }

  public final ObjectWrapper queryServiceWithClientId(ContextWrapper2 wrapper, String name, int i, ContextWrapper2 wrapper2) throws RemoteException {
    Parcel data = obtainData();
    ParcelWriter.writeInterface(data, wrapper);
    data.writeString(name);
    data.writeInt(i);
    ParcelWriter.writeInterface(data, wrapper2);
    // Code 3. queryServiceWithClientValue sends identical fields under code 2, so swapping the
    // codes would call the other remote method.
    Parcel reply = transact(3, data);
    ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public final ObjectWrapper queryServiceWithClientValue(
      ContextWrapper2 wrapper, String name, int loaderVersion, ContextWrapper2 wrapper2) throws RemoteException {
    Parcel data = obtainData();
    ParcelWriter.writeInterface(data, wrapper);
    data.writeString(name);
    data.writeInt(loaderVersion);
    ParcelWriter.writeInterface(data, wrapper2);
    // Code 2, the same code that ServiceProxy.queryServiceInt uses, but here on this proxy's
    // binder and with a different payload.
    Parcel reply = transact(2, data);
    ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
