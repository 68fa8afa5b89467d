/*
 * Declares the binder interface for a remote map view: lifecycle calls (create, resume, pause,
 * destroy, low memory, state saving), a map request that takes a zzat callback, and access to a
 * map handle.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface {

   void onDestroy()
      throws RemoteException;

   void onSaveInstanceState(Bundle state)
      throws RemoteException;

   void getMapAsync(zzat callback)
      throws RemoteException;

   void onCreate(Bundle state)
      throws RemoteException;

   void onResume()
      throws RemoteException;

   IObjectWrapper getMapHandle()
      throws RemoteException;

   void onLowMemory()
      throws RemoteException;

   void onPause()
      throws RemoteException;
}
