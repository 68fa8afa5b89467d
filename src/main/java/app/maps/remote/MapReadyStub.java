/*
 * Handles the remote map's ready callback. For the first call code it turns the incoming binder
 * into a GoogleMapDelegate, wraps it in a MapReadyWrapper and hands it to the mapHolder of the
 * MapReadyListener that this stub is instantiated as; other codes return false.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.MapReadyListener;
import callbacks.MapReadyWrapper;
import ipc.BinderStub;
import ipc.ParcelUtil;

public abstract class MapReadyStub extends BinderStub {
   public MapReadyStub(java.lang.String binderDescriptor) {
      super(binderDescriptor);
   }

   @Override
   public final boolean dispatchTransaction(final int transactCode, final Parcel parcel_in, Parcel parcel_out)
         throws RemoteException {
      if (transactCode != IBinder.FIRST_CALL_TRANSACTION)
         return false;


      GoogleMapDelegate impl = null;
      final IBinder raw = parcel_in.readStrongBinder();
      // A null binder leaves impl null, and the wrapper is still built and delivered around it.
      if (raw == null)
         impl = null;
      else {
         final IInterface local = raw.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
         if (local instanceof GoogleMapDelegate)
            impl = (GoogleMapDelegate) local;
         else
            impl = new GoogleMapProxy(raw, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
      }

      ParcelUtil.enforceInterface(parcel_in);

      // actual application logic...
      MapReadyListener mapHolder = (MapReadyListener)this;
      final MapReadyWrapper map = new MapReadyWrapper(impl);

      mapHolder.mapHolder.onMapReady(map);

      // The reply holds only the no-exception header, since this call returns nothing.
      parcel_out.writeNoException();
      return true;
   }

}
