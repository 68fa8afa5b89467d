/*
 * Receives info-window calls from the remote map and routes them to the delegate of the
 * InfoWindowAdapter that this stub is instantiated as. Both handled codes read a marker binder,
 * wrap it in a MarkerHandleWrapper, call the delegate and reply with a ContextWrapper2 around a
 * View.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import callbacks.InfoWindowAdapter;
import markers.MarkerHandleWrapper;
import wrappers.ContextWrapper2;
import ipc.BinderStub;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateFactory;
import ipc.ParcelUtil;

public abstract class InfoWindowAdapterStub extends BinderStub {
   public InfoWindowAdapterStub(java.lang.String binderDescriptor) {
      super(binderDescriptor);
   }

   @Override
   public final boolean dispatchTransaction(final int transactCode, final Parcel parcel_in, Parcel parcel_out)
            throws RemoteException {
      final IBinder raw;
      final MarkerDelegate marker;
      final MarkerHandleWrapper mwrap;
      switch (transactCode) {
         case IBinder.FIRST_CALL_TRANSACTION: {
            raw = parcel_in.readStrongBinder();
            marker = MarkerDelegateFactory.asInterface(raw);
            ParcelUtil.enforceInterface(parcel_in);

            // actual application logic...
            InfoWindowAdapter iwa = (InfoWindowAdapter)(this);
            mwrap = new MarkerHandleWrapper(marker);
            iwa.delegate.getInfoWindow(mwrap);
            final ContextWrapper2<View> view = new ContextWrapper2<>(null);

            // writeNoException must precede the result so that the caller reads the status header
            // first and the returned interface after it.
            parcel_out.writeNoException();
            ParcelUtil.writeStrongInterface(parcel_out, view);
            return true;
         }

         case IBinder.FIRST_CALL_TRANSACTION + 1: {
            raw = parcel_in.readStrongBinder();
            marker = MarkerDelegateFactory.asInterface(raw);
            ParcelUtil.enforceInterface(parcel_in);

            // actual application logic...
            InfoWindowAdapter iwa = (InfoWindowAdapter)(this);
            mwrap = new MarkerHandleWrapper(marker);
            final View infoView = iwa.delegate.onInfoWindowClick(mwrap);
            // For this code, the View returned by the delegate is what goes back, wrapped so that
            // it can cross the binder as an interface.
            final ContextWrapper2<View> view = new ContextWrapper2<>(infoView);

            parcel_out.writeNoException();
            ParcelUtil.writeStrongInterface(parcel_out, view);
            return true;
         }

         default: {
            // Returning false reports the transaction code as unhandled.
            return false;
         }
      }
   }

}
