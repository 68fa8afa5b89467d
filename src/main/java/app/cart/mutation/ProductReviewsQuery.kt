/*
 * Defines the ProductReviews query, which finds products whose sku equals the sku variable and
 * reads their rating summary, review count and one page of reviews. ProductQueryVariablesAdapter
 * writes the three Optional variables, and ProductsAdapter parses the response into Data2, whose
 * items each carry the review page as a ProductReviewsFragment. Each review in that fragment
 * embeds the full ProductFragment of its product, so the price, media and bonus cash fragments
 * must also be defined in the document.
 */
package app.cart.mutation

import app.cart.adapter.ProductQueryVariablesAdapter
import app.cart.adapter.ProductsAdapter
import app.cart3.ProductReviewsFragment
import app.checkout2.QueryType
import app.graphql.ProductReviewsOperations
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * All three variables default to Optional.Absent, and data-class equality compares them, so
 * queries for different pages are distinct.
 */
data class ProductReviewsQuery(
    val sku: Optional<String> = Optional.Absent,
    val pageSize: Optional<Int> = Optional.Absent,
    val page: Optional<Int> = Optional.Absent
) : Query<ProductReviewsQuery.Data2> {
    override fun name(): String = "ProductReviews"

    /**
     * $page is sent as the currentPage argument of reviews, so pageSize 10 with page 2 asks for
     * currentPage 2 of ten-item pages.
     */
    override fun document(): String = "query ProductReviews(\$sku: String, \$pageSize: Int, \$page: Int) { products(filter: { sku: { eq: \$sku }  } ) { items { rating_summary review_count reviews(pageSize: \$pageSize, currentPage: \$page) { __typename ...ProductReviewsFragment } } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment ProductReviewFragment on ProductReview { nickname summary text average_rating product { __typename ...ProductFragment } ratings_breakdown { name value } created_at }  fragment SearchResultPageInfoFragment on SearchResultPageInfo { page_size current_page total_pages }  fragment ProductReviewsFragment on ProductReviews { items { __typename ...ProductReviewFragment } page_info { __typename ...SearchResultPageInfoFragment } }"

    override fun id(): String = "2de240d7fd911430a24e5d126246acaf4bafdd0809845a27f220429278c584e7"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole query so that the adapter can read sku, pageSize and page from it.
        ProductQueryVariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(ProductsAdapter, false)

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = QueryType.type
    ).selections(ProductReviewsOperations.productReviewsOperations).build()

    /**
     * products and its items list may be null, but each item's rating summary, review count and
     * reviews are declared non-null.
     */
    data class Data2(val products: Products?) : Query.Data
    data class Products(val items: List<ReviewSummaryItem?>?)
    data class ReviewSummaryItem(
            val ratingSummary: Double,
            val reviewCount: Int,
            val reviews: Reviews)

    /**
     * Pairs the response __typename with the parsed ProductReviewsFragment, which holds the review
     * items and the paging info.
     */
    data class Reviews(
        val __typename: String,
        val productReviewsFragment: ProductReviewsFragment
    )
}
