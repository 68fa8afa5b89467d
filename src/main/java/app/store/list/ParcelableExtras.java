/*
 * Static helpers that read typed parcelables from a Bundle, or a list from a Parcel, through the
 * overloads that take the expected class.
 */
package app.store.list;

import android.os.Bundle;
import android.os.Parcel;

import com.eldenex.core.shop.Offer;
import com.eldenex.entity.store.StoreHolidayHours;
import com.eldenex.feature.authentication.model.UserDetails;
import com.eldenex.feature.cart.navigation.navtype.CardDetails;

import java.util.ArrayList;

public final class ParcelableExtras {

    /**
     * The key is fixed here, while getCardDetails and getUserDetails take it from the caller; each
     * returns null when nothing is stored under the key.
     */
    public static Object getOffer(Bundle bundle) {
        return bundle.getParcelable("EXTRA_OFFER", Offer.class);
    }

    public static Object getCardDetails(Bundle bundle, String key) {
        return bundle.getParcelable(key, CardDetails.class);
    }

    public static void readStoreHolidayHours(Parcel parcel,
                                             ArrayList<StoreHolidayHours> holidayHours,
                                             ClassLoader classLoader) {
        // Fills the caller's list in place, loading item classes through classLoader.
        parcel.readList(holidayHours, classLoader, StoreHolidayHours.class);
    }

    public static Object getUserDetails(Bundle bundle, String key) {
        return bundle.getParcelable(key, UserDetails.class);
    }
}
