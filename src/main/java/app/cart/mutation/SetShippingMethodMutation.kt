/*
 * Describes the Apollo mutation that sets a shipping method on a cart and reads back the whole
 * cart through CartFragment, with runR81 sent in the same request. serializeVariables writes the
 * cart id and one ShippingMethodInput. The document wraps that input into a one-element list for
 * setShippingMethodsOnCart, and adapter() parses the reply into Data2, SetShippingMethodsOnCart
 * and Cart. rootField() takes its field tree from a separate generated object. The variable names,
 * the document and the data classes must agree for a request to work.
 */
package app.cart.mutation

import app.cart.adapter.SetShippingMethodsMutationAdapter
import app.cart3.CartFragment
import app.checkout2.MutationType
import app.checkout2.ShippingMethodInput
import app.graphql.SetShippingMethodsMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter.ShippingMethodInputAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

/**
 * Sets the shipping method on the cart and returns the updated cart.
 */
data class SetShippingMethodMutation(
    val cart_id: String,
    val shipping_methods: ShippingMethodInput,
) : Mutation<SetShippingMethodMutation.Data2> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Variable names here are in snake case, so they must match $cart_id and $shipping_methods
        // in document() exactly, unlike the camel case names used by the other cart mutations.
        writer.name("cart_id")
        StringAdapter.toJson(writer, customScalarAdapters, cart_id)
        writer.name("shipping_methods")
        // Only obj() is applied, without list(), so a single JSON object is written; the document
        // places it inside brackets, which means one call can set only one shipping method.
        ShippingMethodInputAdapter.obj().toJson(writer, customScalarAdapters, shipping_methods)
    }

    /**
     * Fixed operation id handed to Apollo unchanged; nothing here derives it from the document
     * text, so the two are not kept in step automatically.
     */
    override fun id(): String =
        "3637d3c81583a3b9d4da227a193948cd3eaabb4f881eaf004b1f392cc8a60687"

    /**
     * The whole fragment chain under CartFragment is repeated in this string because every
     * fragment that is spread must be defined in the same GraphQL document; ${'$'} keeps Kotlin
     * from reading the variable markers as templates.
     */
    override fun document(): String = """mutation SetShippingMethod(${'$'}cart_id: String!, ${'$'}shipping_methods: ShippingMethodInput!) { runR81 { r81_response } setShippingMethodsOnCart(input: { cart_id: ${'$'}cart_id shipping_methods: [${'$'}shipping_methods] } ) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"""

    override fun name(): String = "SetShippingMethod"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type).apply {
            // Selections come from the generated SetShippingMethodsMutation object, whose name
            // differs from this class by the plural, so no package qualification is needed.
            selections(SetShippingMethodsMutation.mutationFields)
        }.build()

    /**
     * Passing false leaves the reader unbuffered, so the wrapped adapter reads the response fields
     * in stream order.
     */
    override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(SetShippingMethodsMutationAdapter, false)

    /**
     * Both top-level results are nullable, so the cart can be reached only after checking
     * setShippingMethodsOnCart for null.
     */
    data class Data2(
        val runR81: RunR81?,
        val setShippingMethodsOnCart: SetShippingMethodsOnCart?,
    ) : Mutation.Data

    /**
     * Holds the runR81 result string, which is null when the server returns none.
     */
    data class RunR81(val r81Response: String?)

    /**
     * The cart here is non-null, unlike the wrapper in Data2, and there is no user error list,
     * unlike the reply to the add-products mutation.
     */
    data class SetShippingMethodsOnCart(val cart: Cart)

    /** Holds the cart's typename and the fragment data. */
    data class Cart(val __typename: String, val cartFragment: CartFragment)
}
