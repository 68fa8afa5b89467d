/*
 * Describes the ProductDetails GraphQL operation for the Apollo client. It looks up products whose
 * url_key equals the optional urlKey variable and, in the same request, the option list of the
 * manufacturer product attribute. Apollo calls serializeVariables to write the variable and sends
 * the document or its id. It then parses the response through the adapter into the nested Data,
 * Products and CustomAttributeMetadata classes, whose shape mirrors the selection sets. Product
 * and attribute fields are carried as the ProductDetailsFragment and AttributeFragment types
 * rather than copied into this class.
 */
package app.cart.mutation

import app.cart.adapter.OptionalUrlKeyAdapter
import app.cart.adapter.ProductsRootAdapter
import app.cart3.ProductDetailsFragment
import app.checkout2.QueryType
import app.graphql.ProductSearchOperations
import app.productprice.AttributeFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * As a data class, two queries are equal only when their urlKey values match, and Optional.Absent
 * is a different value from Optional.Present(null).
 */
data class ProductDetailsQuery(
        val urlKey: Optional<String?> = Optional.Absent
) : Query<ProductDetailsQuery.Data> {
    override fun name(): String = "ProductDetails"

    /**
     * Every fragment spread in the query is defined after it in the same string, including ones
     * nested inside other fragments such as MoneyFragment under ProductPriceFragment, because a
     * GraphQL document must contain the definitions of all fragments it uses.
     */
    override fun document(): String = "query ProductDetails(\$urlKey: String) { products(filter: { url_key: { eq: \$urlKey }  } ) { items { __typename ...ProductDetailsFragment } } customAttributeMetadata(attributes: [{ attribute_code: \"manufacturer\" entity_type: \"catalog_product\" } ]) { items { __typename ...AttributeFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment ProductDetailsFragment on ProductInterface { __typename ...ProductFragment media_gallery { __typename ...MediaGalleryFragment } description { html } manufacturer country_of_manufacture rating_summary review_count upc }  fragment AttributeOptionFragment on AttributeOption { value label }  fragment AttributeFragment on Attribute { attribute_options { __typename ...AttributeOptionFragment } }"

    override fun id(): String = "691207fd00be2472dc631ee5d241fb0c3e0b0f07bb3b1bfe39e5d2240cdcdc07"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        OptionalUrlKeyAdapter.writeUrlKey(writer, customScalarAdapters, this)
    }

    /**
     * False selects the unbuffered ObjectAdapter, which hands the JSON stream straight to
     * ProductsRootAdapter.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ProductsRootAdapter, false)

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = QueryType.type
    ).selections(ProductSearchOperations.productSearchOperations).build()

    /**
     * Both roots, each items list and each list element are nullable, so readers must handle a
     * missing result or a null item at every level.
     */
    data class Data(
            val products: Products?,
            val customAttributeMetadata: CustomAttributeMetadata?
    ) : Query.Data

    data class Products(
            val items: List<ProductItem?>?
    )

    data class ProductItem(
            val typename: String,
            val productDetailsFragment: ProductDetailsFragment
    )

    data class CustomAttributeMetadata(
        val items: List<Item?>?
    )

    data class Item(
        val __typename: String,
        val attributeFragment: AttributeFragment
    )
}
