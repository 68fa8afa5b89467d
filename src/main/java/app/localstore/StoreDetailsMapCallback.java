/*
 * When the map is ready, centers the camera on the fragment's store and adds a titled marker
 * there. Missing store or coordinates fall back to 0.0, so the camera still moves, but the marker
 * is added only when a store exists. Which marker icon is used depends on whether the fragment
 * reports a pharmacy service for the store.
 */
package app.localstore;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldenex.android.R;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.core.localriteaid.Store;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.OnMapReadyCallback;

public final class StoreDetailsMapCallback implements OnMapReadyCallback {
    public final StoreDetailsFragment fragment;

    public StoreDetailsMapCallback(StoreDetailsFragment storeDetailsFragment) {
        this.fragment = storeDetailsFragment;
    }

    @Override
    public final void onMapReady(GoogleMap mapReadyWrapper) {
        StoreDetailsFragment storeDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(storeDetailsFragment, "this$0");
        Store store = storeDetailsFragment.store;
        double d = 0.0d;
        Double latitude;
        // Each coordinate falls back to 0.0 on its own; for example latitude 40.0 with no
        // longitude centers at (40.0, 0.0).
        double doubleValue = (store == null || (latitude = store.getLatitude()) == null) ? 0.0d : latitude.doubleValue();
        Store store2 = storeDetailsFragment.store;
        Double longitude;
        // Tablets get zoom 13, other devices 10.
        mapReadyWrapper.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(doubleValue, (store2 == null || (longitude = store2.getLongitude()) == null) ? 0.0d : longitude.doubleValue()), storeDetailsFragment.isTablet ? 13.0f : 10.0f));
        MarkerOptions markerOptions = new MarkerOptions();
        double d2 = 0.0d;
        Store store3 = storeDetailsFragment.store;
        Double latitude2;
        // Coordinates are read again for the marker, with the same 0.0 fallbacks as the camera.
        if (!(store3 == null || (latitude2 = store3.getLatitude()) == null)) {
            d2 = latitude2.doubleValue();
        }
        Store store4 = storeDetailsFragment.store;
        Double longitude2;
        if (!(store4 == null || (longitude2 = store4.getLongitude()) == null)) {
            d = longitude2.doubleValue();
        }
        markerOptions.position(new LatLng(d2, d));
        Store store5 = storeDetailsFragment.store;
        // Title is the store's address, or null without a store.
        markerOptions.title(store5 != null ? store5.getAddress() : null);
        Store store6 = storeDetailsFragment.store;
        if (store6 != null) {
            // hasPharmacyService chooses between the two drawables, and both go through the
            // fragment's createMarkerIcon.
            if (storeDetailsFragment.hasPharmacyService(store6)) {
                markerOptions.icon(storeDetailsFragment.createMarkerIcon(R.drawable.rediclinicmap));
            } else {
                markerOptions.icon(storeDetailsFragment.createMarkerIcon(R.drawable.ic_storepin_small));
            }
            mapReadyWrapper.addMarker(markerOptions);
        }
    }
}
