/*
 * Wraps the shop's catalog GraphQL operations in suspend functions that return Result, running the
 * network work on Dispatchers.IO through call. Each function builds a generated Apollo operation
 * with Optional.Present arguments, executes it, and maps the nullable response tree into app
 * models such as Page, Review and ProductListing. Creating a review first reads rating metadata to
 * turn numeric scores into the server's rating and value ids, then sends the mutation. The sort
 * helpers feed product search, which picks between a category-filtered and an unfiltered query.
 */
package app.shop.graphql

import app.cart.mutation.CreateProductReviewMutation
import app.cart.mutation.ProductReviewRatingsMetadataQuery
import app.cart.mutation.ProductReviewsQuery
import app.cart.mutation.SearchProductsQuery
import app.cart.mutation.SubCategoriesQuery
import app.checkout2.CategoryFilterInput
import app.checkout2.FilterEqualTypeInput
import app.checkout2.ProductReviewRatingInput
import app.checkout2.ProductAttributeFilterInput
import app.checkout2.ProductAttributeSortInput
import app.checkout2.SortEnum
import app.guard.throwOnError
import app.network2.call
import app.network3.Environment
import paging.Page
import app.product.ProductDetails
import app.product.ProductListing
import app.product.ProductSort
import app.product.Review
import app.product.ShopProduct
import app.product.SortOrder
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.Dispatchers
import product.mapping.ProductMapper
import category.toShopProduct
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
/**
 * Shop catalog GraphQL calls made through the Apollo client.
 */
suspend fun getProductOptions(
    shopApi: ApolloClient,
    qualityScore: Int,
    valueScore: Int
): List<ProductReviewRatingInput> {
    // This is not wrapped in call, so when createProductReview uses it, any exception here
    // surfaces inside that caller's call block.
    val data = shopApi.query(ProductReviewRatingsMetadataQuery()).execute().data
    val items = data?.productReviewRatingsMetadata?.items
    // Ratings are matched by exact name. If no entry is named Value, first throws; if the list is
    // null, the !! throws.
    val valueRating = items?.first { it?.name.equals("Value") }!!
    val qualityRating = items?.first { it?.name.equals("Quality") }!!

    // Scores are compared as strings, so valueScore 4 picks the value whose text is "4". The Value
    // rating is listed before the Quality rating.
    return listOf(
        ProductReviewRatingInput(
            id = valueRating.id,
            valueId = valueRating.values.first { it?.value.equals("$valueScore") }?.valueId!!
        ),
        ProductReviewRatingInput(
            id = qualityRating.id,
            valueId = qualityRating.values.first { it?.value.equals("$qualityScore") }?.valueId!!
        )
    )
}

suspend fun createProductReview(
    shopApi: ApolloClient,
    sku: String,
    nickname: String,
    summary: String,
    reviewText: String,
    qualityScore: Int,
    valueScore: Int
): Result<Unit> = call(Dispatchers.IO) {
    // The rating ids are fetched inside this same block, so both the metadata query and the
    // mutation run on the IO dispatcher before throwOnError sees the mutation response.
    shopApi.mutation(
        CreateProductReviewMutation(
            sku,
            nickname,
            summary,
            reviewText,
            getProductOptions(shopApi, qualityScore, valueScore)
        )
    ).execute().throwOnError()
}

/**
 * The result is always Present, even for null, so a missing order is sent as an explicit null
 * rather than left out.
 */
fun SortOrder?.toSortOrder(): Optional.Present<SortEnum?> = Optional.Present(
    when (this) {
        SortOrder.ASC -> SortEnum.ASC
        SortOrder.DESC -> SortEnum.DESC
        null -> null
    }
)

/**
 * Only one field is ever set, and price wins: a sort with both price and name set sorts by price
 * alone. If neither is set, an empty sort input is sent.
 */
fun ProductSort.toSortInput() = Optional.Present(
    price?.let { ProductAttributeSortInput(price = it.toSortOrder()) }
        ?: name?.let { ProductAttributeSortInput(name = it.toSortOrder()) }
        ?: ProductAttributeSortInput()
)

suspend fun getProductDetails(
    shopApi: ApolloClient,
    identifier: String,
    environment: Environment
): Result<ProductDetails> = call(
    Dispatchers.IO,
    ProductDetailsLoader(shopApi, identifier, environment)
)

suspend fun getProductReviews(
    shopApi: ApolloClient,
    identifier: String,
    pageSize: Int,
    pageNum: Int
): Result<Page<Review>> = call(Dispatchers.IO) {
    val response = shopApi.query(
        ProductReviewsQuery(
            sku = Optional.Present(identifier),
            pageSize = Optional.Present(pageSize),
            page = Optional.Present(pageNum)
        )
    ).execute().data
    // Reviews are read from the first product returned for the sku; if any link in the chain is
    // null, the !! throws.
    val reviews = response?.products?.items?.first()!!.reviews.productReviewsFragment
    val reviewPageInfo = reviews.pageInfo.searchResultPageInfoFragment
    val pageItems = reviews.items.filterNotNull().map {
        val date = try {
            // A createdAt value that does not fit this pattern gives a null date for that review
            // instead of failing the whole page.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(
                it.productReviewFragment.createdAt
            )
        } catch (e: ParseException) {
            null
        }
        Review(
            it.productReviewFragment.nickname,
            it.productReviewFragment.summary,
            it.productReviewFragment.text,
            (it.productReviewFragment.averageRating / 100 * 5),
            date
        )
    }
    // The third Page value is always 0 here, because no total count is read from the review
    // response. Missing page numbers also become 0.
    Page(
        reviewPageInfo.currentPage ?: 0,
        reviewPageInfo.totalPages ?: 0,
        0,
        pageItems
    )
}

suspend fun getShopCategories(
    shopApi: ApolloClient,
    page: Int,
    pageSize: Int
): Result<Page<ShopProduct>> = call(
    Dispatchers.IO,
    ShopCategoriesLoader(shopApi, page, pageSize)
)

suspend fun getSubCategories(
    shopApi: ApolloClient,
    categoryId: String
): Result<List<ShopProduct>> = call(Dispatchers.IO) {
    // The "1" restricts the results to categories shown in the menu; the uid picks the children of the given category.
    val categoryFilterInput = CategoryFilterInput(
        includeInMenu = Optional.Present(FilterEqualTypeInput(eq = Optional.Present("1"))),
        parentCategoryUid = Optional.Present(FilterEqualTypeInput(eq = Optional.Present(categoryId)))
    )

    // A null data or categoryList yields an empty list, and entries without a category fragment
    // are dropped.
    shopApi.query(
        SubCategoriesQuery(
            filters = Optional.Present(
                categoryFilterInput
            )
        )
    ).execute().data?.categoryList?.mapNotNull { it ->
        return@mapNotNull it?.categoryFragment?.toShopProduct()
    } ?: listOf()
}

suspend fun searchProducts(
    shopApi: ApolloClient,
    query: String?,
    pageSize: Int,
    pageNum: Int,
    sort: ProductSort,
    categoryUid: String?
): Result<Page<ProductListing>> {
    // A null or empty categoryUid selects the four-argument query, which sends no filter.
    // Otherwise the uid is sent as a one-element `in` list.
    val searchProducts = if (!categoryUid.isNullOrEmpty()) SearchProductsQuery(
        Optional.Present(query),
        Optional.Present(pageSize),
        Optional.Present(pageNum),
        sort.toSortInput(),
        Optional.Present(
            ProductAttributeFilterInput(
                categoryUid = Optional.Present(
                    FilterEqualTypeInput(
                        `in` = Optional.Present(listOf(categoryUid))
                    )
                )
            )
        )
    ) else SearchProductsQuery(
        Optional.Present(query),
        Optional.Present(pageSize),
        Optional.Present(pageNum),
        sort.toSortInput()
    )
    // The query is built outside the block; only its execution and the mapping run on the IO
    // dispatcher.
    return call(Dispatchers.IO) {
        // A response without products becomes an empty page with every count at 0.
        val products = shopApi.query(searchProducts).execute().data
            ?.products ?: return@call Page(0, 0, 0, listOf())
        val pageInfo = products.pageInfo?.searchResultPageInfoFragment
        // Both fall back to 1 when the response carries no page info
        val currentPage = if (pageInfo != null) pageInfo.currentPage ?: 0 else 1
        val totalPages = if (pageInfo != null) pageInfo.totalPages ?: 0 else 1
        val totalCount = products.totalCount ?: 0
        // A null item list still keeps the page numbers and total count, with an empty list of
        // items.
        val items = products.items ?: return@call Page(
            currentPage,
            totalPages,
            totalCount,
            listOf()
        )
        // Items without a product fragment are skipped. Each listing copies the mapped product's
        // fields and also carries this page's currentPage and totalCount.
        val productsList = items.mapNotNull {
            it?.productFragment?.let { product ->
                ProductMapper.toProduct(product)
            }?.run {
                ProductListing(
                    uId,
                    name,
                    sku,
                    urlKey,
                    enabled,
                    thumbnail,
                    smallImage,
                    priceRange,
                    price,
                    stockStatus,
                    soldOut,
                    whereSold,
                    upc,
                    rewardOffers,
                    currentPage,
                    totalCount
                )
            }
        }

        Page(
            currentPage,
            totalPages,
            totalCount,
            productsList
        )
    }
}
