/*
 * Declares a remote factory interface: initialising it with a wrapped context, querying its
 * version, and obtaining the camera-update factory, the bitmap-descriptor factory and new map view
 * delegates.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import wrappers.ContextWrapper2;
import ipc.BitmapDescriptorFactory;

public interface MapFactoryDelegate extends IInterface {
   void init(ContextWrapper2 context)
      throws RemoteException;

   void initWithResourceId(ContextWrapper2 mainFragment, int resourceId)
      throws RemoteException;

   int getVersion()
      throws RemoteException;

   void initContext(ContextWrapper2 context)
      throws RemoteException;

   CameraUpdateFactoryDelegate getCameraUpdateFactory()
      throws RemoteException;

   MapViewDelegate createMapViewDelegate(ContextWrapper2 context, GoogleMapOptions options)
      throws RemoteException;

   BitmapDescriptorFactory getBitmapDescriptorFactory()
      throws RemoteException;
}
