/*
 * Loads the prescription list and keeps the last loaded list in histories. Level 0 maps the
 * elevated session through PrescriptionFetchFunction, turns the response into a sorted list with
 * PrimaryPrescriptionsMapper, and stores it back through ElviVioListConsumer. Without an elevated
 * session it emits one empty list. Any other level serves only the cached list passed in.
 */
package pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.logic.rest.service.RAMobileServices
import app.account2.AccountManager
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

class RxPrescriptionRepository(
    val services: RAMobileServices,
    val newRxApiDataManager: RxApiDataManager,
    val accountManager: AccountManager
) {

    var histories: MutableList<ElviVio>? = ArrayList()

    fun loadPrescriptions(
        level: Int,
        cachedPrescriptions: ArrayList<ElviVio>?,
        useCache: Boolean,
        isPrimary: Boolean
    ): Observable<List<ElviVio>> {
        histories?.clear()
        return if (level == 0) {
            val sortedHistories = histories
            sortedHistories?.sortWith(ElviVioDateComparator2)
            (if (sortedHistories?.isNotEmpty() == true) {
                Observable.just<List<ElviVio>>(sortedHistories)
            } else {
                Observable.empty()
            }).concatWith(
                accountManager.getElevatedSession()
                    ?.flatMap(PrescriptionFetchFunction(useCache, this, isPrimary))
                    ?.flatMap(PrimaryPrescriptionsMapper(this))
                    ?.doOnNext(ElviVioListConsumer(this))
                    ?: Observable.just(ArrayList())
            )
        } else {
            histories = ArrayList()
            // A null or empty cachedPrescriptions leaves histories as a new empty list, and one
            // empty list is emitted.
            cachedPrescriptions?.let { cachedData ->
                if (cachedData.isEmpty() == false) {
                    histories = cachedData
                    // The caller's list itself becomes histories, not a copy, so later changes to
                    // either one are shared.
                    return Observable.just<List<ElviVio>>(cachedData)
                }
            }

            return Observable.just(arrayListOf())
        }
    }
}
