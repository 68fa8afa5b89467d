/*
 * Implements RewardsApi by handing each call, with the shared ApolloClient, to a GraphQL helper
 * and returning its Result unchanged, failures included. Only the product search adds logic of its
 * own. It reads the in-stock feature flag twice: first to choose the requested page size, then to
 * decide whether to drop out-of-stock items from the returned page.
 */
package coupon.repository

import api.RewardsApi
import app.featureflag.FeatureFlagRepository
import app.network3.Environment
import app.product.ProductDetails
import app.product.ProductListing
import app.product.ProductSort
import app.product.Review
import app.product.ShopProduct
import app.shop.graphql.createProductReview
import app.shop.graphql.getProductDetails
import app.shop.graphql.getProductReviews
import app.shop.graphql.getShopCategories
import app.shop.graphql.getSubCategories
import app.shop.graphql.searchProducts
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.apollographql.apollo3.ApolloClient
import paging.Page
class ShopRepositoryImpl(
    private val api: ApolloClient,
    private val mapper: Environment,
    private val featureFlags: FeatureFlagRepository
) : RewardsApi {

    override suspend fun fetchOffers(
        storeNumber: String,
        pageSize: Int,
        page: Int
    ): Result<Page<Review>> = getProductReviews(api, storeNumber, pageSize, page)

    override suspend fun submitProfile(
        sku: String,
        authorName: String,
        title: String,
        content: String,
        rating: Int,
        storeNumber: Int,
    ): Result<Unit> = createProductReview(api, sku, authorName, title, content, rating, storeNumber)

    /**
     * Of the calls shown, only this one passes the Environment held in mapper.
     */
    override suspend fun fetchStatus(sku: String): Result<ProductDetails> = getProductDetails(api, sku, mapper)

    override suspend fun fetchHistory(
        pageSize: Int,
        page: Int
    ): Result<Page<ShopProduct>> = getShopCategories(api, pageSize, page)

    override suspend fun fetchList(categoryId: String): Result<List<ShopProduct>> = getSubCategories(api, categoryId)

    override suspend fun searchItems(
        query: String?,
        pageSize: Int,
        page: Int,
        sort: ProductSort,
        facetParam: String?
    ): Result<Page<ProductListing>> {
        // With the in-stock filter on, a fixed page size is requested and out-of-stock items are dropped afterwards.
        val size = if (featureFlags.updateFlag(FeatureFlag.IN_STOCK_FILTER)) {
            // For example, a caller asking for pageSize 40 with the flag on still requests 15; the
            // pageSize argument is ignored.
            15
        } else {
            pageSize
        }
        val searchResult = searchProducts(api, query, size, page, sort, facetParam)
        // The flag is queried again here, apart from the size choice above.
        if (featureFlags.updateFlag(FeatureFlag.IN_STOCK_FILTER)) {
            // A failed search is returned as its Result before getOrThrow is reached, and
            // filtering can leave a page with fewer than 15 items, or none.
            if (searchResult.isFailure) return searchResult
            // This replaces the data list on the Page held by the Result, so searchResult itself
            // carries the filtered list; 15 fetched with 4 out of stock returns 11.
            searchResult.getOrThrow().data = searchResult.getOrThrow().data.filter { it.isInStock() }
        }
        // With the flag off, the search Result is returned untouched, whether it succeeded or
        // failed.
        return searchResult
    }
}
