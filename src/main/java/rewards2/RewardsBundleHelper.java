/*
 * Static wrappers for typed Bundle reads, a reverse geocoding lookup that delivers its result to a
 * listener, and a cast to OnBackInvokedCallback.
 */
package rewards2;

import android.location.Geocoder;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;

import com.eldenex.core.pharmacy.model.Medicine;
import com.eldenex.feature.authentication.navigation.navtype.VerificationOptionsNav;
import com.eldenex.feature.cart.navigation.navtype.CardInfoNav;
import com.eldenex.feature.rewards.model.AutoConversionState;

import java.util.ArrayList;

public final class RewardsBundleHelper {
    /**
     * A null argument comes back as null, and a non-null object of any other type throws
     * ClassCastException.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getAutoConversionState(Bundle bundle) {
        return bundle.getParcelable("KEY_STATE", AutoConversionState.class);
    }

    public static Object getCardInfo(Bundle bundle, String key) {
        return bundle.getParcelable(key, CardInfoNav.class);
    }

    public static ArrayList<Medicine> getMedicineList(Bundle bundle) {
        // Returns null when no list is stored under the key, so callers have to handle a missing
        // list.
        ArrayList<Medicine> medicineList = bundle.getParcelableArrayList("DATA_MEDICINE_LIST", Medicine.class);
        return medicineList;
    }

    public static void getAddressFromLocation(Geocoder geocoder, double lat, double lon, Geocoder.GeocodeListener callback) {
        // maxResults of 1 limits the reply to at most one address, which arrives through the
        // callback rather than as a return value.
        geocoder.getFromLocation(lat, lon, 1, callback);
    }

    public static Object getVerificationOptions(Bundle bundle, String key) {
        return bundle.getParcelable(key, VerificationOptionsNav.class);
    }
}
