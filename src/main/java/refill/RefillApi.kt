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
     * Returns nothing, so callers get no result from this call and learn outcomes only through
     * exceptions or the observeEnrollment stream.
     */
    suspend fun submitEnrollment(
        storeId: String,
        storeNumber: String,
        prescriptionNumber: String,
        refillNumber: String,
        numberOfRefill : Int

    )
}
