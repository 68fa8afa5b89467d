package pharmacy.rx

import android.os.Handler
import android.os.Looper
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import pharmacy.ElviVioState

/**
 * Handles the data consumed from the prescription list and updates the view model accordingly.
 *
 * This consumer signals the refreshing state and passes the prescription data list
 * to the view model, after a delay when both the page index and page count are zero.
 */
class RxDataConsumer(
    private val viewModel: RxMyPrescriptionViewModel,
    private val pageIndex: Int,
    private val pageCount: Int
) : io.reactivex.rxjava3.functions.Consumer<List<*>> {

    /**
     * Accepts the prescription data and signals the refreshing state.
     * Passes the data to the view model, delayed by three seconds on the current looper
     * when both the page index and page count are zero.
     *
     * @param rxData The prescription data list to be processed.
     */
    override fun accept(rxData: List<*>) {
        // Posted before the data is handed over, including on the delayed path.
        viewModel.refreshingState.postValue(true)
        // Applies only to the first load, where both the page index and the page count are zero.
        if (pageIndex == 0 && pageCount == 0) {
            // On a thread without a looper the data is dropped and setPrescriptions never runs.
            Looper.myLooper()?.let {
                // The data is set after 3000 ms, about three seconds.
                Handler(it).postDelayed({
                    @Suppress("UNCHECKED_CAST") viewModel.setPrescriptions(rxData as List<ElviVioState>)
                }, 3000)
            }
        } else {
            @Suppress("UNCHECKED_CAST") viewModel.setPrescriptions(rxData as List<ElviVioState>)
        }
    }
}
