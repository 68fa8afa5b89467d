/*
 * Describes the RemoveCouponFromCart GraphQL mutation for the Apollo Kotlin runtime, built around
 * one RemoveCouponFromCartInput value. The runtime sends the text from document() or the id from
 * id(), and writes the variables through serializeVariables. It parses the reply with the adapter
 * from adapter() into the nested Data, RunR81, RemoveCouponFromCart and Cart classes. rootField()
 * supplies the selection tree that is used when response data is normalized into a cache. One call
 * returns the runR81 result together with the updated cart, whose fields come from CartFragment.
 */
package app.cart.mutation

import app.adapter.CartIdInputAdapter
import com.apollographql.apollo3.api.obj
import app.cart.adapter.RunR81RemoveCouponMutationAdapter
import app.cart3.CartFragment
import app.checkout2.MutationType
import app.checkout2.RemoveCouponFromCartInput
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, two instances holding equal input compare equal, so the input alone defines an
 * instance.
 */
data class RemoveCouponFromCartMutation(
    val input : RemoveCouponFromCartInput
) : Mutation<RemoveCouponFromCartMutation.Data> {
    /**
     * Fixed operation id that Apollo can send in place of the full text when persisted queries are
     * used, so it has to stay paired with the exact text returned by document().
     */
    override fun id(): String = "56e04bf61c64b14acf719f2988ca2ddf766d5351cfbb1bb92425e2616aa1aa0c"

    /**
     * The name matches the operation name written inside document().
     */
    override fun name(): String = "RemoveCouponFromCart"

    /**
     * Holds the full operation text. The mutation selects runR81 and removeCouponFromCart, and
     * every fragment reachable from CartFragment is appended, because a GraphQL document must
     * define each fragment it spreads. Each spread site also selects __typename so that the parsed
     * object can carry its concrete type.
     */
    override fun document(): String = "mutation RemoveCouponFromCart(\$input: RemoveCouponFromCartInput!) { runR81 { r81_response } removeCouponFromCart(input: \$input) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"

    /**
     * Builds a root field named data on the mutation type, with child selections from the
     * generated operations list. Apollo uses this tree when it normalizes the response into
     * records.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(type = MutationType.type, name = "data")
        .selections(app.graphql.RemoveCouponFromCartMutation.operations)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The key must be input to match the $input variable declared in document(), and it is
        // written before the value so the JSON key precedes its body.
        writer.name("input")
        // obj() turns the field adapter into one that writes a nested JSON object, using the
        // supplied custom scalar adapters for any custom scalars.
        CartIdInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }


    /**
     * Passing false leaves the wrapped adapter unbuffered, so it reads fields in the order the
     * JSON stream delivers them, without first copying the object into memory.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(
        RunR81RemoveCouponMutationAdapter,
        false
    )

    /**
     * Top-level response shape. Both fields are nullable, so either one can be null in a reply.
     */
    data class Data(
        val runR81: RunR81?,
        val removeCouponFromCart: RemoveCouponFromCart?
    ) : Mutation.Data

    /**
     * Carries the r81_response string returned by runR81, which may be null.
     */
    data class RunR81(
        val r81Response: String?
    )

    /**
     * Payload of removeCouponFromCart. Here cart is nullable, so a reply without a cart still
     * parses.
     */
    data class RemoveCouponFromCart(
        val cart: Cart?
    )

    /**
     * Keeps __typename beside the parsed CartFragment, since every ...CartFragment spread in
     * document() also selects __typename.
     */
    data class Cart(
        val __typename: String,
        val cartFragment: CartFragment
    )
}
