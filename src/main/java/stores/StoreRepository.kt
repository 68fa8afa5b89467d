package stores

import com.eldenex.core.localriteaid.Store

/**
 * Store search behind the store interactors; the DI graph hands out its implementation.
 */
interface StoreRepository {

    suspend fun getStores(
        core: Boolean?,
        storeNumbers: String?,
        pharmacyOnly: Boolean?,
        radius: Int,
        count: Int,
        latitude: Double?,
        longitude: Double?,
        address: String?,
    ): Result<List<Store>>
}
