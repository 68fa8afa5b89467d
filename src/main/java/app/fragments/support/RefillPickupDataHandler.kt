/*
 * Stores the refill and pickup counts on RAApplication and adds them up. The sum is saved as the
 * linked account badge preference, then broadcast and shown on the second bottom tab.
 */
package app.fragments.support

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.eldenex.android.RAApplication
import com.eldenex.android.home.MainFragment
import com.eldenex.entity.refillPickupCount.RefillPickupData
import app.datastore.putString

class RefillPickupDataHandler(val fragment: MainFragment) : Function1<RefillPickupData, Unit> {
    override public operator fun invoke(dataObj: RefillPickupData) {
        RAApplication.storeNumber = dataObj.readyForRefill.toString()
        RAApplication.regionCode = dataObj.readyForPickUp.toString()
        // The sum is parsed back from the stored strings, so 2 ready for refill and 3 ready for
        // pickup give 5.
        RAApplication.retryCount = RAApplication.storeNumber.toInt() + RAApplication.regionCode.toInt()
        fragment.raPreferenceManager.prefs.putString("LINKED_ACCOUNT_BADGE", java.lang.String.valueOf(RAApplication.retryCount))
        // A zero total is also broadcast and shown on the tab so the badge clears.
        if (RAApplication.retryCount >= 0) {
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("ACTION_BADGE").putExtra("badge", RAApplication.retryCount))
            // The tab badge is changed only while the fragment is attached; the preference and
            // broadcast above happen either way.
            if (fragment.isAdded) {
                fragment.bottomTabs.get(1).badgeState.value = RAApplication.retryCount
            }
        }
    }
}
