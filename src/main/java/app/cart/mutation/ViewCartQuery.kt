/*
 * Loads one cart by id together with the shipping-availability attribute options in a single
 * query. The document selects cart through CartFragment and spreads ShippingAvailabilityFragment
 * directly on the Query root, so the response object carries the cart and a
 * customAttributeMetadata field side by side. TypenameCartResultAdapter reads that root into
 * Data2. rootField() gives Apollo the selection set from CartQueryFragments.cartQueryFields for
 * use with its cache. The only input is cart_id, written by serializeVariables().
 */
package app.cart.mutation

import app.cart.adapter.TypenameCartResultAdapter
import app.cart3.CartFragment
import app.cart3.ShippingAvailabilityFragment
import app.checkout2.QueryType
import app.graphql.CartQueryFragments
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
data class ViewCartQuery(
    val cart_id: String
) : Query<ViewCartQuery.Data2> {

    /**
     * typename holds the __typename selected at the top of the query, and cart is nullable.
     * shippingAvailabilityFragment is non-null because its fragment is declared on Query and so
     * always applies to this root object.
     */
    data class Data2(
        val typename: String,
        val cart: Cart?,
        val shippingAvailabilityFragment: app.cart3.ShippingAvailabilityFragment
    ) : Query.Data

    /**
     * Cart keeps __typename alongside CartFragment, so the concrete type name stays available next
     * to the fragment's fields.
     */
    data class Cart(
        val __typename: String,
        val cartFragment: app.cart3.CartFragment
    )

    override fun name(): String {
        return "ViewCart"
    }

    /**
     * Apollo uses this value as the operation identifier, for example for persisted queries, so
     * editing document() without replacing it leaves the two out of step.
     */
    override fun id(): String {
        return "ecbcae310e843e7c3af777c0ba6c58dab4f52b3a0879597231222a268ddf1a93"
    }

    override fun document(): String {
        // ShippingAvailabilityFragment hardcodes attribute code availablity_shipipping for
        // catalog_product, and ProductFragment selects a field spelled the same way, so both must
        // keep that spelling exactly as written. Every fragment spread anywhere in the query must
        // also be defined in this string.
        return "query ViewCart(${'$'}cart_id: String!) { __typename cart(cart_id: ${'$'}cart_id) { __typename ...CartFragment } ...ShippingAvailabilityFragment }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }  fragment AttributeOptionFragment on AttributeOption { value label }  fragment AttributeFragment on Attribute { attribute_options { __typename ...AttributeOptionFragment } }  fragment ShippingAvailabilityFragment on Query { customAttributeMetadata(attributes: [{ attribute_code: \"availablity_shipipping\" entity_type: \"catalog_product\" } ]) { items { __typename ...AttributeFragment } } }"
    }

    override fun rootField(): CompiledField {
        // This uses QueryType.type rather than MutationType.type, because this operation is a
        // query and its root fields sit on the Query type.
        val builder = CompiledField.Builder("data", QueryType.type)
        builder.selections(CartQueryFragments.cartQueryFields)
        return builder.build()
    }

    override fun adapter(): ObjectAdapter<ViewCartQuery.Data2> {
        // Passing true makes ObjectAdapter buffer the whole root object before parsing. This lets
        // the adapter read cart and the root-level fragment fields regardless of the order the
        // server sends them in; the mutations here pass false.
        return ObjectAdapter(TypenameCartResultAdapter, true)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // cart_id is the only variable and is declared String!, so this single name/value pair is
        // all the request needs.
        writer.name("cart_id")
        StringAdapter.toJson(writer, customScalarAdapters, cart_id)
    }
}
