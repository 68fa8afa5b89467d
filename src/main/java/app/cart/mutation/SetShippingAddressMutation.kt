/*
 * Describes a GraphQL mutation that sets one shipping address on a cart, given either a new
 * address or the id of a saved customer address, and gets back the full updated cart. The document
 * selects runR81 first, then setShippingAddressesOnCart, and reads the cart through CartFragment.
 * Variables go out through CartAddressInputAdapter, which receives the whole mutation object. The
 * reply is decoded into Data2 by MutationResultAdapter3.
 */
package app.cart.mutation

import app.cart.adapter.CartAddressInputAdapter
import app.cart3.CartFragment
import app.checkout2.CartAddressInput
import app.checkout2.MutationType
import app.cart.adapter.MutationResultAdapter3
import app.graphql.SetShippingAddressesMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * cart_id is required, while address and customer_address_id are Optional and declared nullable in
 * document(), so a caller may leave either one out. Apollo's Optional tells an absent value apart
 * from an explicit null.
 */
data class SetShippingAddressMutation(
    val cart_id: String,
    val address: Optional<CartAddressInput?>,
    val customer_address_id: Optional<Int?>
) : Mutation<SetShippingAddressMutation.Data2> {

    // GraphQL document of the mutation
    override fun document(): String =
        "mutation SetShippingAddress(\$cart_id: String!, \$address: CartAddressInput, \$customer_address_id: Int) { runR81 { r81_response } setShippingAddressesOnCart(input: { cart_id: \$cart_id shipping_addresses: [{ address: \$address customer_address_id: \$customer_address_id } ] } ) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"

    /**
     * Has to match the name after the mutation keyword in document().
     */
    override fun name(): String = "SetShippingAddress"

    // Operation id
    override fun id(): String =
        "6af1ebf3378957b31dfead6ab521e195cd02b556d68cf0a9e74dd35664b26032"

    // Writes the mutation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Unlike the other mutations, this hands the mutation itself to the adapter rather than
        // one input object. The adapter must therefore write cart_id, address and
        // customer_address_id as the three separate variables that document() declares.
        CartAddressInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(MutationResultAdapter3, false)

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        // SetShippingAddressesMutation.mutationFields needs to list the same root selections as
        // document(), runR81 and setShippingAddressesOnCart.
        builder.selections(SetShippingAddressesMutation.mutationFields)
        return builder.build()
    }

    /**
     * Both root fields are nullable. runR81 is selected first in document(), and GraphQL executes
     * mutation root fields in order, so it runs before the address is set.
     */
    data class Data2(
        val runR81: RunR81?,
        val setShippingAddressesOnCart: SetShippingAddressesOnCart?
    ) : Mutation.Data

    /**
     * Carries r81_response unchanged as an optional string.
     */
    data class RunR81(
        val r81_response: String?
    )

    /**
     * The document builds shipping_addresses as a list with exactly one entry from the two
     * variables, so each call sets a single address. cart is non-null whenever this object is
     * present.
     */
    data class SetShippingAddressesOnCart(
        val cart: Cart2
    )

    /**
     * typename holds the __typename that the document requests ahead of ...CartFragment, which
     * lets the fragment's Cart type condition be checked. cartFragment holds the fragment's
     * fields.
     */
    data class Cart2(
        val typename: String,
        val cartFragment: CartFragment
    )

}
