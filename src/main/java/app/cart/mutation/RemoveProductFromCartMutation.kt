/*
 * Describes the RemoveProductFromCart GraphQL mutation for the Apollo Kotlin runtime, which sends
 * a RemoveItemFromCartInput to the removeItemFromCart field. The document, id and name identify
 * the request, and serializeVariables writes the single input variable. The response is parsed
 * through RemoveItemFromCartMutationAdapter into Data, RunR81, RemoveItemFromCart and Cart.
 * rootField() provides the selection tree used for cache normalization. As in the coupon mutation,
 * the reply pairs the runR81 result with the updated cart described by CartFragment.
 */
package app.cart.mutation

import app.adapter.RemoveItemFromCartInputAdapter
import com.apollographql.apollo3.api.obj
import app.cart.adapter.RemoveItemFromCartMutationAdapter
import app.cart3.CartFragment
import app.checkout2.MutationType
import app.checkout2.RemoveItemFromCartInput
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The input is the only state; equality and hashing of instances depend on it alone.
 */
data class RemoveProductFromCartMutation(
    val input : RemoveItemFromCartInput
) : Mutation<RemoveProductFromCartMutation.Data> {
    /**
     * Operation id that Apollo may send instead of the document text when persisted queries are in
     * use. It must stay paired with the text in document().
     */
    override fun id(): String = "ca0185d01de5e1bc5e85e3227f83dd4fcb605ea59811e6e4f027e1832a50449e"

    /**
     * Operation name as it appears in the document text.
     */
    override fun name(): String = "RemoveProductFromCart"

    /**
     * Full operation text. The top-level selection is removeItemFromCart, even though the Kotlin
     * class is named for products, and the field names in Data follow that selection. All
     * fragments used directly or indirectly by CartFragment are included, because the document
     * must define every fragment it spreads.
     */
    override fun document(): String = "mutation RemoveProductFromCart(\$input: RemoveItemFromCartInput!) { runR81 { r81_response } removeItemFromCart(input: \$input) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"

    /**
     * Root field data on the mutation type, with selections taken from the generated
     * RemoveItemFromCartMutation operations. Apollo walks this tree when it writes the response
     * into a normalized cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(type = MutationType.type, name = "data")
        .selections(app.graphql.RemoveItemFromCartMutation.operations)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes the key input, matching $input in document(), before its value.
        writer.name("input")
        // Serializes the input as a nested JSON object through RemoveItemFromCartInputAdapter,
        // using the supplied custom scalar adapters.
        RemoveItemFromCartInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    /**
     * The wrapped adapter runs unbuffered (false), so it consumes the response fields as they
     * arrive in the stream.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(
        RemoveItemFromCartMutationAdapter,
        false
    )

    /**
     * Response root. Both fields are nullable, so either one may come back as null.
     */
    data class Data(
        val runR81: RunR81?,
        val removeItemFromCart: RemoveItemFromCart?
    ) : Mutation.Data

    /**
     * The property keeps the raw GraphQL field name r81_response, and its value may be null.
     */
    data class RunR81(
        val r81_response: String?
    )

    /**
     * Here cart is declared non-null, so whenever removeItemFromCart is present the adapter has to
     * supply a Cart.
     */
    data class RemoveItemFromCart(
        val cart: Cart
    )

    /**
     * Pairs the concrete __typename with the parsed CartFragment, since document() selects
     * __typename at each ...CartFragment spread.
     */
    data class Cart(
        val __typename: String,
        val cartFragment: CartFragment
    )
}
