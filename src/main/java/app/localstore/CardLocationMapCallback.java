package app.localstore;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.eldenex.core.localriteaid.Store;

import maps.MapReadyCallback;
import maps.MapReadyWrapper;

import app.store.list.StoreEntry;

import app.ui5.SizeUtils;

/**
 * Centers a card's map on its store, zooming to 13 when zoomedIn is set and 10 otherwise.
 */
public final class CardLocationMapCallback implements MapReadyCallback {
    public final StoreEntry cardData;
    public final boolean zoomedIn;

    public CardLocationMapCallback(StoreEntry storeEntry, boolean z) {
        this.cardData = storeEntry;
        this.zoomedIn = z;
    }

    @Override
    public final void onMapReady(MapReadyWrapper mapReadyWrapper) {
        StoreEntry storeEntry = this.cardData;
        boolean z = this.zoomedIn;
        // No fallback here: a missing store, latitude or longitude makes these checks throw before
        // the camera moves.
        Intrinsics.checkNotNullParameter(storeEntry, "$cardData");
        Store store = storeEntry.store;
        Intrinsics.checkNotNull(store);
        Double latitude = store.getLatitude();
        Intrinsics.checkNotNull(latitude);
        double doubleValue = latitude.doubleValue();
        Store store2 = storeEntry.store;
        Intrinsics.checkNotNull(store2);
        Double longitude = store2.getLongitude();
        Intrinsics.checkNotNull(longitude);
        mapReadyWrapper.moveCamera(SizeUtils.newLatLngZoom(new LatLng(doubleValue, longitude.doubleValue()), z ? 13.0f : 10.0f));
    }
}
