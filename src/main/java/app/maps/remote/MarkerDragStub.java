/*
 * Answers the first call code from the remote map by reading the marker binder and replying with
 * an int after the no-exception header; any other code returns false.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import markers.MarkerHandleWrapper;
import ipc.BinderStub;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateFactory;
import ipc.ParcelUtil;

public abstract class MarkerDragStub extends BinderStub {
   public MarkerDragStub(java.lang.String binderDescriptor) {
      super(binderDescriptor);
   }

   @Override
   public final boolean dispatchTransaction(final int transactCode, final Parcel parcel_in, Parcel parcel_out)
         throws RemoteException {
      if (transactCode != IBinder.FIRST_CALL_TRANSACTION)
         return false;


      final IBinder raw = parcel_in.readStrongBinder();
      final MarkerDelegate marker = MarkerDelegateFactory.asInterface(raw);
      ParcelUtil.enforceInterface(parcel_in);

      new MarkerHandleWrapper(marker);

      // The status header goes first so that the caller reads the exception slot before the
      // result.
      parcel_out.writeNoException();
      // result is always false
      parcel_out.writeInt(0);
      return true;
   }

}
