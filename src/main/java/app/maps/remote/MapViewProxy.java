/*
 * Client side of the map view interface. Lifecycle calls send an empty or Bundle-carrying parcel
 * under a fixed code, getMapAsync passes its callback as a strong binder, and getMapHandle reads
 * an ObjectWrapper from the reply.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.MapReadyListener;
import com.google.android.gms.maps.internal.zzat;
import wrappers.ObjectWrapper;
import ipc.BinderProxy;
import ipc.ParcelUtil;

public final class MapViewProxy extends BinderProxy implements MapViewDelegate {
   public MapViewProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }


   @Override
   public void onSaveInstanceState(Bundle state)
      throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeParcelable(parcel_out, state);
      // Only onCreate reads a Bundle back from a reply; this method sends the state and reads
      // nothing back into it.
      transactVoid(2, parcel_out);
   }

   @Override
   public void getMapAsync(zzat callback)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      // Nothing is returned here, so any result has to come back through the callback.
      ParcelUtil.writeStrongInterface(parcel_out, callback);
      transactVoid(9, parcel_out);
   }

   @Override
   public void onResume()
      throws RemoteException {
      final Parcel parcel_out = obtainParcel();

      transactVoid(4, parcel_out);
   }

   @Override
   public ObjectWrapper getMapHandle()
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();

      final Parcel parcel_in = transactForResult(8, parcel_out);
      final IBinder raw = parcel_in.readStrongBinder();
      final ObjectWrapper ret = ObjectWrapper.Stub.asInterface(raw);
      parcel_in.recycle();
      return ret;
   }

   @Override
   public void onPause()
      throws RemoteException {
      final Parcel parcel_out = obtainParcel();

      transactVoid(5, parcel_out);
   }

   @Override
   public void onCreate(Bundle state)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeParcelable(parcel_out, state);

      final Parcel parcel_in = transactForResult(7, parcel_out);
      // A non-zero int in the reply means updated state follows, and it is read into the caller's
      // Bundle in place. With a zero flag the Bundle is left as it was sent.
      if (parcel_in.readInt() != 0)
         state.readFromParcel(parcel_in);

      parcel_in.recycle();
   }

   @Override
   public void onDestroy()
      throws RemoteException {
      final Parcel parcel_out = obtainParcel();

      transactVoid(3, parcel_out);
   }

   @Override
   public void onLowMemory()
      throws RemoteException {
      final Parcel parcel_out = obtainParcel();

      transactVoid(6, parcel_out);
   }

}
