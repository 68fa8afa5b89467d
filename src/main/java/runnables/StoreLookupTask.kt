package runnables

import app.store.list.StoreEntry
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel

/**
 * Looks up the pickup store of each ready-for-pickup card, in card order, on the thread that runs
 * it, and posts one entry per number to the screen (an entry without a store when the lookup
 * fails, so the screen still gets one entry per card). At most [maxStores] numbers are looked up.
 */
class StoreLookupTask(
    private val maxStores: Int,
    private val storeNumbers: List<String>,
    private val viewModel: RxMyPrescriptionViewModel,
) : Runnable {
    override fun run() {
        for (number in storeNumbers.take(maxStores)) {
            val entry = StoreEntry()
            entry.store = try {
                viewModel.storeManager.getStoreByNumber(number).blockingFirst()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            viewModel.pendingStoreCount++
            viewModel.pickupStateLiveData.postValue(entry)
        }
    }
}
