/*
 * Client-side binder proxy. Each method writes a caller wrapper, a name and extra arguments into a
 * parcel from obtainData, sends it with transact under a fixed transaction code, and reads the
 * reply's strong binder as an ObjectWrapper. The codes 2, 4, 7 and 8 and the order of written
 * fields must match what the remote side reads, because parcel fields are read by position. Only
 * the reply parcel is recycled in these methods.
 */
package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.ContextWrapper2;
import app.dynamic.ObjectWrapper;
import app.ipc.ParcelWriter;
import app.ipc.RemoteProxyBase;

public final class ServiceProxy extends RemoteProxyBase {
  public ServiceProxy(IBinder iBinder, String name) {
    super(iBinder, name);
  }

  public final ObjectWrapper queryServiceInt(ContextWrapper2 wrapper, String name, int i) throws RemoteException {
    Parcel data = obtainData();
    ParcelWriter.writeInterface(data, wrapper);
    data.writeString(name);
    data.writeInt(i);
    // Code 2 with the payload wrapper, name, int. The reply is recycled only after its binder has
    // been read, because recycling clears the parcel.
    Parcel reply = transact(2, data);
    ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public final ObjectWrapper queryServiceByPort(ContextWrapper2 wrapper, String name, int i) throws RemoteException {
    Parcel data = obtainData();
    ParcelWriter.writeInterface(data, wrapper);
    data.writeString(name);
    data.writeInt(i);
    // Same payload as queryServiceInt but sent under code 4, so the remote side runs a different
    // handler.
    Parcel reply = transact(4, data);
    ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public final ObjectWrapper queryServiceByFlag(ContextWrapper2 wrapper, String name, boolean flag, long l) throws RemoteException {
    Parcel data = obtainData();
    ParcelWriter.writeInterface(data, wrapper);
    data.writeString(name);
    // The boolean goes over the wire as an int, 1 for true and 0 for false, and the long follows
    // it.
    data.writeInt(flag ? 1 : 0);
    data.writeLong(l);
    Parcel reply = transact(7, data);
    ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public final ObjectWrapper queryServiceWithClient(ContextWrapper2 wrapper, String name, int i, ContextWrapper2 wrapper2) throws RemoteException {
    Parcel data = obtainData();
    ParcelWriter.writeInterface(data, wrapper);
    data.writeString(name);
    data.writeInt(i);
    // A second wrapper follows the int, and the request goes out under code 8.
    ParcelWriter.writeInterface(data, wrapper2);
    Parcel reply = transact(8, data);
    ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
