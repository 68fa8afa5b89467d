package pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import pharmacy.ElviVioState

/**
 * Maps a list of ElviVio items to a list of ElviVioState objects.
 *
 * This mapper performs several actions:
 * - Converts the raw API history data into a UI-friendly state list.
 * - Stores both lists in the view model.
 * - Posts the counts of ready-for-pickup and new items and the completed state (RxDataConsumer posts the
 *   refreshing state that opens the store notice, once).
 */
class RxHistoriesMapper(private val viewModel: RxMyPrescriptionViewModel) : io.reactivex.rxjava3.functions.Function<List<ElviVio>, List<ElviVioState>> {
    /**
     * Transforms the list of ElviVio items into a list of ElviVioState objects.
     *
     * This method maps each ElviVio item to an ElviVioState item, stores
     * both lists in the view model, and counts the items ready for pickup
     * and the new items.
     *
     * @param rxHistories The list of ElviVio items to be mapped.
     * @return A list of ElviVioState items for display in the UI.
     */
    override fun apply(rxHistories: List<ElviVio>): List<ElviVioState> {
        // Builds one state per history entry in the same order, so both lists keep matching
        // indices.
        val rxStates = rxHistories.map { ElviVioState(it) }

        // Both lists are stored before the counts are posted.
        viewModel.historyList = rxHistories
        viewModel.prescriptions = rxStates

        try {
            // Handling items ready for pickup
            if (rxHistories.isNotEmpty()) {
                val newPrescriptions = rxHistories.filter { it.isReadyForPickup }
                // Zero counts are not posted, so observers keep the last count they received.
                if (newPrescriptions.isNotEmpty()) viewModel.badgeCountLiveData.postValue(newPrescriptions.size)
            }

            // Handling new items
            viewModel.prescriptions?.takeIf { it.isNotEmpty() }?.let {
                // Reads the states just stored, so this counts the same items as rxHistories.
                val newData = it.filter { it.history.isNew == true }
                if (newData.isNotEmpty()) viewModel.sceneIndexLiveData.postValue(newData.size)
            }

        } catch (ex: Exception) {
            // A failure while posting counts is logged and does not stop the completion signal
            // below.
            ex.printStackTrace()
        }

        // Posted even when the list is empty or counting failed.
        viewModel.completedLiveData.postValue(true)
        return rxStates
    }
}
