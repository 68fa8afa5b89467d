/*
 * Declares the binder interface for one remote map: moving the camera, clearing it, adding
 * markers, and registering the load callback, info-window adapter and click listener, each call
 * able to fail with RemoteException.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MarkerOptions;

import callbacks.InfoWindowAdapter;
import callbacks.MapClickListener;
import callbacks.MapLoadedListener;
import wrappers.ObjectWrapper;
import ipc.MarkerDelegate;

public interface GoogleMapDelegate extends IInterface {

   void moveCamera(ObjectWrapper update)
      throws RemoteException;

   void setOnMapLoadedCallback(MapLoadedListener callback)
      throws RemoteException;

   void clear()
      throws RemoteException;

   void setInfoWindowAdapter(InfoWindowAdapter adapter)
      throws RemoteException;

   MarkerDelegate addMarker(MarkerOptions options)
      throws RemoteException;

   void setOnMapClickListener(MapClickListener listener)
      throws RemoteException;
}
