/*
 * Describes a GraphQL mutation that sets the payment method on a cart and gets back the whole
 * updated cart. The request selects runR81 first and then setPaymentMethodOnCart. The reply's cart
 * is read through CartFragment, which pulls in items, prices, addresses, coupons and the selected
 * payment method via the nested fragments in document(). Apollo writes the single input variable
 * with serializeVariables, sends the operation, and decodes the reply into Data2 through
 * PaymentResultsAdapter.
 */
package app.cart.mutation

import app.adapter.SetPaymentMethodInputAdapter
import app.cart3.CartFragment
import app.checkout2.MutationType
import app.checkout2.SetPaymentMethodOnCartInput
import app.cart.adapter.PaymentResultsAdapter
import app.graphql.CartPaymentMutations
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds only the input; everything else about the operation is fixed in the methods below.
 */
data class SetPaymentMethodOnCartMutation(
    val input: SetPaymentMethodOnCartInput
) : Mutation<SetPaymentMethodOnCartMutation.Data2> {

    // GraphQL document of the mutation
    override fun document(): String =
        "mutation SetPaymentMethodOnCart(\$input: SetPaymentMethodOnCartInput!) { runR81 { r81_response } setPaymentMethodOnCart(input: \$input) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"

    /**
     * Must equal the name after the mutation keyword in document().
     */
    override fun name(): String = "SetPaymentMethodOnCart"

    // Operation id
    override fun id(): String =
        "87b7fbec523a859e18d4711a4e25986f84b10c67282836e4c0903679f4d703f2"

    // Writes the mutation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The key matches $input in document(); that variable is declared non-null, so input has
        // to be written on every call.
        writer.name("input")
        // obj() wraps SetPaymentMethodInputAdapter so the input is written as a JSON object under
        // the key just named.
        SetPaymentMethodInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(PaymentResultsAdapter, false)

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        // CartPaymentMutations.mutationFields has to describe the same root selections as
        // document(), runR81 and setPaymentMethodOnCart, since Apollo's normalized cache walks
        // this tree to store the response.
        builder.selections(CartPaymentMutations.mutationFields)
        return builder.build()
    }

    /**
     * Both root fields are nullable, so either may be null in a reply, for example when resolving
     * that field failed. runR81 is selected first in document(), and GraphQL executes mutation
     * root fields one after another, so it runs before the payment method is set.
     */
    data class Data2(
        val runR81: RunR81?,
        val setPaymentMethodOnCart: SetPaymentMethodOnCart?
    ) : Mutation.Data

    /**
     * r81_response is an optional string passed through as received; nothing here parses it.
     */
    data class RunR81(
        val r81_response: String?
    )

    /**
     * Unlike the root fields, cart is non-null: whenever setPaymentMethodOnCart is present it must
     * hold a cart.
     */
    data class SetPaymentMethodOnCart(
        val cart: Cart
    )

    /**
     * __typename is requested before ...CartFragment in document() so the fragment's type
     * condition on Cart can be checked. The fragment data sits in cartFragment rather than as flat
     * fields.
     */
    data class Cart(
        val __typename: String,
        val cartFragment: CartFragment
    )

}
