/*
 * Receives binder callback transactions and hands their parcel contents to the callback object.
 * Only StatusCallback instances forward a result, by passing a Status to their ResultSink.
 */
package app.search;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.icing.zzo;

/**
 * Dispatches incoming callback transactions.
 */
public class LightweightSearchStub extends Binder implements IInterface {

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above 0xFFFFFF lie outside the user transaction range, so Binder's own handler gets
    // them first; if it does not handle them, the switch below still runs.
    if (code > 0xFFFFFF) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // User transactions must start with this binder's interface token, otherwise
      // enforceInterface throws.
      data.enforceInterface(getInterfaceDescriptor()); // Sanity check
    }
    // The cast requires this object to be a SearchCallbackStub subclass; case 1 further requires a
    // StatusCallback.
    SearchCallbackStub stub = (SearchCallbackStub) this;

    switch (code) {
      case 1: {
        // Reads the Status and hands it to the held sink, which completes the pending call.
        Status status = ParcelHelper.read(data, Status.CREATOR);
        ((StatusCallback) stub).callback.setResult(status);
        return true;
      }
      case 2: {
        Status status = ParcelHelper.read(data, Status.CREATOR);
        ParcelFileDescriptor parcelFileDescriptor = ParcelHelper.read(data, ParcelFileDescriptor.CREATOR);
        return true;
      }
      case 4: {
        zzo searchResults = ParcelHelper.read(data, com.google.android.gms.internal.icing.zzo.CREATOR);
        return true;
      }
      default:
        // Unknown codes return false, which tells the Binder framework the transaction was not
        // handled.
        return false;
    }
  }

  @Override  // android.os.IInterface
  public final IBinder asBinder() {
    return this;
  }
}
