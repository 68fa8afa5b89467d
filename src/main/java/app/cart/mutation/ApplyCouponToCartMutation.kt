/*
 * Defines an Apollo GraphQL mutation that sends one ApplyCouponToCartInput and reads back the
 * updated cart along with a separate runR81 field. The Apollo runtime calls serializeVariables to
 * write the input under the "input" key and sends the operation described by id(), name() and
 * document(). It then parses the response through adapter() into Data, whose Cart pairs the
 * __typename with a CartFragment. Because this is a data class, two instances with equal input
 * compare equal.
 */
package app.cart.mutation

import app.cart.adapter.ApplyCouponMutationAdapter
import app.cart3.CartFragment
import app.checkout2.ApplyCouponToCartInput
import app.checkout2.MutationType
import app.graphql.ApplyCouponMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter.CouponInputAdapter
import com.apollographql.apollo3.api.obj
data class ApplyCouponToCartMutation(val input: ApplyCouponToCartInput) :
    Mutation<ApplyCouponToCartMutation.Data> {
    /**
     * Fixed identifier string for this operation; it is a constant and is not computed from
     * document() at runtime.
     */
    override fun id(): String {
        return "fe7a9dfd423f55cdafcc93dd0e308b1c91138fae76fd5c80a271183691185628"
    }

    /**
     * The backslash before $input stops Kotlin from reading it as a string template. The operation
     * declares $input as non-null (ApplyCouponToCartInput!), so serializeVariables must always
     * write it. Every fragment that CartFragment reaches, directly or through nested spreads such
     * as MoneyFragment, is appended after the operation so the server can resolve each spread.
     */
    override fun document(): String {
        return "mutation ApplyCouponToCart(\$input: ApplyCouponToCartInput!) { runR81 { r81_response } applyCouponToCart(input: \$input) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"
    }

    override fun name(): String {
        return "ApplyCouponToCart"
    }

    /**
     * Writes the single variable that the document declares; the key "input" must match $input
     * exactly or the server rejects the operation.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("input")
        // obj() wraps CouponInputAdapter in an object adapter that opens and closes the JSON
        // object around the input's fields, and the name written on the line above becomes that
        // object's key.
        CouponInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    /**
     * The false argument is ObjectAdapter's buffered flag, so ApplyCouponMutationAdapter reads the
     * response object directly from the stream without buffering it first.
     */
    override fun adapter(): Adapter<Data> {
        return ObjectAdapter(ApplyCouponMutationAdapter, false)
    }

    /**
     * Builds the root selection on the mutation type from ApplyCouponMutation.mutationFields;
     * these selections have to describe the same fields as document() for cached results to line
     * up with parsed ones.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.type)
            .selections(ApplyCouponMutation.mutationFields)
            .build()
    }

    /**
     * cart is non-null here, but the enclosing Data.applyCouponToCart is nullable, so a null
     * payload is represented one level up.
     */
    data class ApplyCouponToCartData(
        val cart: Cart
    )

    /**
     * __typename is kept next to the fragment because the document selects __typename before
     * spreading CartFragment on cart.
     */
    data class Cart(
        val __typename: String,
        val cartFragment: CartFragment
    )

    /**
     * Both fields are nullable, so a response with either field null still parses and callers must
     * check each one.
     */
    data class Data(
        val runR81: RunR81?,
        val applyCouponToCart: ApplyCouponToCartData?
    ) : Mutation.Data

    /**
     * r81Response carries the document's r81_response field under a camelCase name and may be
     * null.
     */
    data class RunR81(
        val r81Response: String?
    )
}
