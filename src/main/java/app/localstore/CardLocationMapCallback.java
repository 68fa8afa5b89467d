/*
 * Centers a ready map on the store of a card entry, at a closer zoom when zoomedIn is set.
 */
package app.localstore;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.eldenex.core.localriteaid.Store;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.store.list.StoreEntry;


public final class CardLocationMapCallback implements OnMapReadyCallback {
    public final StoreEntry cardData;
    public final boolean zoomedIn;

    public CardLocationMapCallback(StoreEntry storeEntry, boolean z) {
        this.cardData = storeEntry;
        this.zoomedIn = z;
    }

    @Override
    public final void onMapReady(GoogleMap mapReadyWrapper) {
        StoreEntry storeEntry = this.cardData;
        boolean z = this.zoomedIn;
        // The Intrinsics checks throw if the entry, its store, or either coordinate is null, so
        // the camera moves only with a complete location.
        Intrinsics.checkNotNullParameter(storeEntry, "$cardData");
        Store store = storeEntry.getStore();
        Intrinsics.checkNotNull(store);
        Double latitude = store.getLatitude();
        Intrinsics.checkNotNull(latitude);
        double doubleValue = latitude.doubleValue();
        Store store2 = storeEntry.getStore();
        Intrinsics.checkNotNull(store2);
        Double longitude = store2.getLongitude();
        Intrinsics.checkNotNull(longitude);
        // Zoom 13 when zoomedIn, else 10; for example false frames the wider area at level 10.
        mapReadyWrapper.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(doubleValue, longitude.doubleValue()), z ? 13.0f : 10.0f));
    }
}
