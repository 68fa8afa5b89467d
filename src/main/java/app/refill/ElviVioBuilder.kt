/*
 * Maps a refill prescription to a single-item stream of an ElviVio history record. It reuses a
 * record from the review model's data manager when its rxNumber matches, and otherwise builds a
 * placeholder record.
 */
package app.refill

import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RxReviewViewModel
import java.text.ParseException
import io.reactivex.rxjava3.core.Observable
import util.DateFormats
import io.reactivex.rxjava3.functions.Function

internal class ElviVioBuilder(private val reviewViewModel: RxReviewViewModel) : Function<RefillData.Prescription, Observable<ElviVio>> {
    override fun apply(prescription: RefillData.Prescription): Observable<ElviVio> {
        // drugName must be non-null numeric text, or this throws before any lookup is made.
        val rxNumber = prescription.drugName!!.toLong()
        val histories = reviewViewModel.rxDataManager.histories
        var history: ElviVio? = null
        if (histories != null && histories.isNotEmpty()) {
            // the last matching history is used
            for (h in histories) {
                if (h.rxNumber == rxNumber) {
                    history = h
                }
            }
        }

        // Example for a fresh record: drugName "1234" gives rxNumber 1234 and medicineName "Rx #
        // 1234", and storeId is parsed from prescription.rxNumber.
        if (history == null) {
            history = ElviVio()
            history.rxNumber = prescription.drugName!!.toLong()

            val date = prescription.dosage
            if (date != null && "" != date) {
                try {
                    val d = DateFormats.dateFormat.parse(date)
                    history.lastRefillDate = d
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            history.medicineName = "Rx # " + prescription.drugName
            history.storeId = prescription.rxNumber!!.toLong()
        }
        return Observable.just(history)

    }
}
