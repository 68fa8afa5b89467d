/*
 * Client side of the map factory interface. Void calls write their arguments and send them under a
 * fixed code. The three getters that return objects each read a binder from the reply and resolve
 * it the same way: a null binder gives null, a binder whose queryLocalInterface yields a matching
 * object in this process is used directly, and any other binder is wrapped in the matching proxy
 * class. Each reply parcel is recycled after its values have been read.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import wrappers.ContextWrapper2;
import ipc.BinderProxy;
import ipc.BitmapDescriptorFactory;
import ipc.BitmapDescriptorFactoryProxy;
import ipc.ParcelUtil;

public final class MapFactoryProxy extends BinderProxy implements MapFactoryDelegate {
   public MapFactoryProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }

   @Override
   public void initContext(ContextWrapper2 context)
      throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeStrongInterface(parcel_out, context);
      transactVoid(11, parcel_out);
   }

   @Override
   public MapViewDelegate createMapViewDelegate(ContextWrapper2 context, GoogleMapOptions options)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeStrongInterface(parcel_out, context);
      ParcelUtil.writeParcelable(parcel_out, options);

      // The context is written before the options, and the receiving side reads them positionally
      // in that order.
      final Parcel parcel_in = transactForResult(3, parcel_out);
      final IBinder raw = parcel_in.readStrongBinder();
      MapViewDelegate ret = null;
      if (raw == null)
         ret = null;
      else {
         // queryLocalInterface returns the implementation itself when the binder lives in this
         // process, which avoids a parcel round trip. The descriptor string must match the one
         // under which the object was registered, or a local object would not be found.
         final IInterface local = raw.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
         if (local instanceof MapViewDelegate)
            ret = (MapViewDelegate) local;
         else
            ret = new MapViewProxy(raw, "com.google.android.gms.maps.internal.IMapViewDelegate");
      }
      parcel_in.recycle();
      return ret;
   }

   @Override
   public int getVersion()
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();

      final Parcel parcel_in = transactForResult(9, parcel_out);
      // The reply carries a single int, which is read before the parcel is recycled.
      final int ret = parcel_in.readInt();
      parcel_in.recycle();
      return ret;
   }

   @Override
   public CameraUpdateFactoryDelegate getCameraUpdateFactory()
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();

      final Parcel parcel_in = transactForResult(4, parcel_out);
      final IBinder raw = parcel_in.readStrongBinder();
      CameraUpdateFactoryDelegate ret = null;
      if (raw == null)
         ret = null;
      else {
         final IInterface local = raw.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
         if (local instanceof CameraUpdateFactoryDelegate)
            ret = (CameraUpdateFactoryDelegate) local;
         else
            ret = new CameraUpdateFactoryProxy(raw, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
      }
      parcel_in.recycle();
      return ret;
   }

   @Override
   public BitmapDescriptorFactory getBitmapDescriptorFactory()
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();

      final Parcel parcel_in = transactForResult(5, parcel_out);
      final IBinder raw = parcel_in.readStrongBinder();
      BitmapDescriptorFactory ret = null;
      if (raw == null)
         ret = null;
      else {
         final IInterface local = raw.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
         if (local instanceof BitmapDescriptorFactory)
            ret = (BitmapDescriptorFactory) local;
         else
            ret = new BitmapDescriptorFactoryProxy(raw, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
      }
      parcel_in.recycle();
      return ret;
   }

   @Override
   public void init(ContextWrapper2 context)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeStrongInterface(parcel_out, context);
      // The remote side receives a fixed int after the context; it does not depend on any argument
      // or field, so every init call sends the same value.
      parcel_out.writeInt(18020000);
      transactVoid(6, parcel_out);
   }

   @Override
   public void initWithResourceId(ContextWrapper2 context, int resource)
         throws RemoteException {
      final Parcel parcel_out = obtainParcel();
      ParcelUtil.writeStrongInterface(parcel_out, context);
      // Unlike init, the int sent after the context here is the caller's resource id.
      parcel_out.writeInt(resource);
      transactVoid(10, parcel_out);
   }

}
