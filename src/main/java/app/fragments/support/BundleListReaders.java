/*
 * Reads parcelable lists from a Bundle by fixed key, using the class-checked overload available
 * from API 33; each getter returns null when its key is absent.
 */
package app.fragments.support;

import android.os.Bundle;

import com.eldenex.core.pharmacy.model.ElviVio;
import com.eldenex.core.refill.RefillStatus;

import java.util.ArrayList;

public final class BundleListReaders {
    public static ArrayList<ElviVio> getPrescriptionList(Bundle bundle) {
        return bundle.getParcelableArrayList("PRESCRIPTION_LIST", ElviVio.class);
    }

    public static ArrayList<RefillStatus> getRefillStatuses(Bundle bundle) {
        return bundle.getParcelableArrayList("KEY_REFILL_STATUSES", RefillStatus.class);
    }
}
