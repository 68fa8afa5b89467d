/*
 * Client side of the camera-update factory interface: it marshals the arguments into a parcel,
 * sends them over the wrapped binder and unwraps the returned binder as an ObjectWrapper.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import wrappers.ObjectWrapper;
import ipc.BinderProxy;
import ipc.ParcelUtil;

public final class CameraUpdateFactoryProxy extends BinderProxy implements CameraUpdateFactoryDelegate {
   public CameraUpdateFactoryProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }

   @Override
   public ObjectWrapper newLatLngZoom(LatLng latlng, float zoom)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      // Parcels are read positionally, so this write order, LatLng then float, must match the
      // order in which the receiving side reads them.
      ParcelUtil.writeParcelable(parcel_out, latlng);
      parcel_out.writeFloat(zoom);

      final Parcel parcel_in = transactForResult(9, parcel_out);
      final IBinder raw = parcel_in.readStrongBinder();
      final ObjectWrapper ret = ObjectWrapper.Stub.asInterface(raw);
      // The reply is recycled only after the binder has been read from it.
      parcel_in.recycle();
      return ret;
   }

}
