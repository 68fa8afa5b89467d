/*
 * Declares a binder interface whose one call turns a LatLng and a zoom value into a camera update,
 * returned as an IObjectWrapper.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {

   IObjectWrapper newLatLngZoom(LatLng latLng, float zoom)
      throws RemoteException;
}
