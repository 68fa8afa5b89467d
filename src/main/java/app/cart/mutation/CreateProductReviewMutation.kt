/*
 * Submits a product review and reads back the stored review with its full product details. The
 * constructor values become the five $ variables, written by CreateProductReviewVariablesAdapter.
 * The document spreads ProductReviewFragment, which pulls in the product, price, media and
 * bonus-cash fragments defined after it. CreateProductReviewAdapter parses the reply into Data,
 * whose review holds an app.cart3.ProductReviewFragment.
 */
package app.cart.mutation

import app.cart.adapter.CreateProductReviewAdapter
import app.checkout2.MutationType
import app.graphql.ProductReviewOperations
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.cart.adapter.CreateProductReviewVariablesAdapter
/**
 * ratings becomes $ratings, declared [ProductReviewRatingInput]!, so the list itself is required
 * while the schema allows null elements; this Kotlin type never produces null elements.
 */
data class CreateProductReviewMutation(
    val sku: String,
    val nickname: String,
    val summary: String,
    val text: String,
    val ratings: List<app.checkout2.ProductReviewRatingInput>
) : Mutation<CreateProductReviewMutation.Data> {

    data class Data(
        val createProductReview: CreateProductReview
    ) : Mutation.Data

    data class CreateProductReview(
        val review: Review
    )

    /**
     * __typename is selected beside the fragment spread, so the parsed review keeps its concrete
     * type name next to the fragment data.
     */
    data class Review(
        val __typename: String,
        val productReviewFragment: app.cart3.ProductReviewFragment
    )

    override fun name(): String {
        return "CreateProductReview"
    }

    override fun id(): String {
        return "c78b554218c41384f4526dbf393be7d4b222170cbc0bff00e12c5e279a57ec82"
    }

    override fun document(): String {
        // Every fragment reached through ProductReviewFragment has to be defined in this one
        // string, because GraphQL resolves spreads only within the submitted document; removing
        // one makes the request invalid.
        return "mutation CreateProductReview(${'$'}sku: String!, ${'$'}nickname: String!, ${'$'}summary: String!, ${'$'}text: String!, ${'$'}ratings: [ProductReviewRatingInput]!) { createProductReview(input: { sku: ${'$'}sku nickname: ${'$'}nickname summary: ${'$'}summary text: ${'$'}text ratings: ${'$'}ratings } ) { review { __typename ...ProductReviewFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment ProductReviewFragment on ProductReview { nickname summary text average_rating product { __typename ...ProductFragment } ratings_breakdown { name value } created_at }"
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        builder.selections(ProductReviewOperations.createProductReviewOperations)
        return builder.build()
    }

    override fun adapter(): ObjectAdapter<CreateProductReviewMutation.Data> {
        return ObjectAdapter(CreateProductReviewAdapter, false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates all five variables to the adapter, and the names it writes have to match those
        // declared in document().
        CreateProductReviewVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
