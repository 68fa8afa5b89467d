/*
 * Declares suspending calls that each wrap their outcome in a Kotlin Result, so failures arrive as
 * values to check. Offers, history and search come back as Page objects, while the plain list and
 * status calls return whole values.
 */
package api

import app.product.ProductDetails
import app.product.ProductListing
import app.product.ProductSort
import app.product.Review
import app.product.ShopProduct
import kotlin.Result
import paging.Page
interface RewardsApi {

    suspend fun fetchOffers(
        query: String,
        page: Int,
        pageSize: Int
    ): Result<Page<Review>>


    suspend fun submitProfile(
        name: String,
        recipient: String,
        mda: String,
        rtn: String,
        uid: Int,
        count: Int
    ): Result<Unit>

    suspend fun fetchStatus(id: String): Result<ProductDetails>


    suspend fun fetchHistory(
        page: Int,
        pageSize: Int
    ): Result<Page<ShopProduct>>

    suspend fun fetchList(listener: String): Result<List<ShopProduct>>

    /**
     * Both query and sort are nullable, so a search can be requested without either; results
     * arrive as a Page of ProductListing.
     */
    suspend fun searchItems(
        query: String?,
        seg: Int,
        count: Int,
        type: ProductSort,
        sort: String?
    ): Result<Page<ProductListing>>
}
