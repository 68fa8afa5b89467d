/*
 * Use case that looks up stores through the repository with the caller's search parameters and
 * returns the repository's Result as is. A failure is also sent to the analytics sink as a
 * GetStoresError before being returned, so callers still receive the same error.
 */
package store.interactor

import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.invoke
import app.store.error.GetStoresError
import com.eldenex.core.localriteaid.Store
import core.usecase.SuspendableAction
import stores.StoreRepository

class GetStores(
    private val storeRepository: StoreRepository,
    private val eventSink: AnalyticsEventForwarder
) : SuspendableAction<GetStores.Params, List<Store>> {

    /**
     * Unset filters stay null and radius and count default to 10, but streetAddress has no default
     * and must always be passed, even as null.
     */
    data class Params(

        val core: Boolean? = null,
        val storeNumber: String? = null,
        val isPharmacyOnly: Boolean? = null,
        val radius: Int = 10,
        val count: Int = 10,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val streetAddress: String?
    )

    /**
     * Arguments are passed by position, so their order must match the getStores signature.
     */
    override suspend fun invoke(params: Params): Result<List<Store>> {
        val storeResult = storeRepository.getStores(
            params.core,
            params.storeNumber,
            params.isPharmacyOnly,
            params.radius,
            params.count,
            params.latitude,
            params.longitude,
            params.streetAddress
        )

        storeResult.onFailure { error ->
            eventSink(GetStoresError(error))
        }
        return storeResult
    }
}
