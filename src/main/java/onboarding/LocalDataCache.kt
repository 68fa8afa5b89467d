package onboarding

import app.refill.PickupStoreManager
import app.util.AnalGeneratorUtil
import pharmacy.rx.RxPrescriptionRepository

class LocalDataCache(
    val storeManager: PickupStoreManager,
    val rxDataManager: RxPrescriptionRepository,
) {
    val helper = AnalGeneratorUtil()

    /**
     * Safe calls skip whichever cache is null, so clearing never fails on an absent cache.
     */
    fun clearCaches() {
        rxDataManager.histories?.clear()
        storeManager.cachedStores?.clear()
    }

    /** Starts over after a sign-out: nothing of the previous user's data stays cached. */
    fun startSync() {
        clearCaches()
    }
}
