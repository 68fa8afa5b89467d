/*
 * Client side of the map interface: each method writes its arguments into a parcel from
 * obtainParcel and sends it over the wrapped binder under a fixed transaction code. Listener and
 * adapter objects travel as strong binder interfaces, which gives the remote side a binder to call
 * back into this process. Only addMarker waits for a reply, which it turns into a MarkerDelegate.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MarkerOptions;

import callbacks.InfoWindowAdapter;
import callbacks.MapClickListener;
import callbacks.MapLoadedListener;
import wrappers.ObjectWrapper;
import ipc.BinderProxy;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateFactory;
import ipc.ParcelUtil;

public final class GoogleMapProxy extends BinderProxy implements GoogleMapDelegate {
   public GoogleMapProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }


   @Override
   public void setOnMapLoadedCallback(MapLoadedListener callback)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeStrongInterface(parcel_out, callback);
      // The transaction codes in this class must match the method numbering of the remote
      // interface; a wrong code invokes a different remote method.
      transactVoid(30, parcel_out);
   }

   @Override
   public void setInfoWindowAdapter(InfoWindowAdapter adapter)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeStrongInterface(parcel_out, adapter);
      transactVoid(33, parcel_out);
   }

   @Override
   public void setOnMapClickListener(MapClickListener listener)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeStrongInterface(parcel_out, listener);
      transactVoid(32, parcel_out);
   }

   @Override
   public void moveCamera(ObjectWrapper update)
      throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeStrongInterface(parcel_out, update);
      transactVoid(5, parcel_out);
   }

   @Override
   public void clear()
      throws RemoteException {
      // clear sends no arguments, only the parcel that obtainParcel prepares.
      final Parcel parcel_out = obtainParcel();

      transactVoid(14, parcel_out);
   }

   @Override
   public MarkerDelegate addMarker(MarkerOptions options)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeParcelable(parcel_out, options);

      final Parcel parcel_in = transactForResult(11, parcel_out);
      final MarkerDelegate ret = MarkerDelegateFactory.asInterface(parcel_in.readStrongBinder());
      parcel_in.recycle();
      return ret;
   }

}
