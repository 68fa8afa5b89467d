package refill

import app.pharmacy2.RxApiResult
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Source of refill details for a scope, plus a shared stream of enrollment updates.
 */
interface RefillApi {
    /**
     * Fetch refill details for the given scope
     */
    suspend fun fetchRefillDetails(
        getRefillScope: RefillScope
    ): Result<RxApiResult>

    /**
     * Observe refill updates stream
     */
    fun observeEnrollment(): MutableSharedFlow<RxApiResult>

    /**
     * Enrols or unenrols a prescription's drug (GCN) in auto refill; the result holds the
     * service's status.
     */
    suspend fun submitEnrollment(
        customerNumber: String,
        eId: String,
        action: String,
        gcnNumber: String,
        unitsPerDay: Int

    ): Result<String>
}
