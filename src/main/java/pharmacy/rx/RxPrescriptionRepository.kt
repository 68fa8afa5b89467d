package pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.logic.rest.service.RAMobileServices
import app.account2.AccountManager
import tx.n_2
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
    ): n_2<List<ElviVio>> {
        // The in-memory list is cleared first, so the level-0 list below is always empty.
        histories?.clear()
        return if (level == 0) {
            val sortedHistories = histories
            // Sorting newest first has no effect on a list that was just cleared.
            sortedHistories?.sortWith(ElviVioDateComparator2)
            (if (sortedHistories?.isNotEmpty() == true) {
                n_2.just<List<ElviVio>>(sortedHistories)
            } else {
                // With no cached entries only the network result is emitted.
                n_2.empty()
            }).concatWith(
                accountManager.getElevatedSession()
                    ?.flatMap(PrescriptionFetchFunction(useCache, this, isPrimary))
                    ?.flatMap(PrimaryPrescriptionsMapper(this))
                    ?.doOnNext(ElviVioListConsumer(this))
                    ?: n_2.just(ArrayList())
            )
        } else {
            // At other levels the network is skipped; a non-empty cached list is adopted and
            // returned, otherwise an empty list.
            histories = ArrayList()
            cachedPrescriptions?.let { cachedData ->
                if (cachedData.isEmpty() == false) {
                    histories = cachedData
                    return n_2.just<List<ElviVio>>(cachedData)
                }
            }

            return n_2.just(arrayListOf())
        }
    }
}
