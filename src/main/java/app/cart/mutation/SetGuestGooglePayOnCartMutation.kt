/*
 * Builds one GraphQL request that, for a guest cart, sets the shipping address, guest email,
 * payment method, billing address and shipping method, and also selects runR81. The class holds
 * the six variables. serializeVariables writes them as JSON under the names the query text
 * expects. adapter() turns the response into Data, and id(), document() and name() supply fixed
 * values from the companion object. Every root result is nullable, and only the shipping-methods
 * result carries the whole CartFragment; the other four cart results carry only the cart id.
 */
package app.cart.mutation

import app.cart.adapter.SetGuestGooglePayOnCartMutationDataAdapter
import app.graphql.GuestCheckoutMutation
import app.adapter.AddressInputAdapter
import app.adapter.SetPaymentMethodInputAdapter
import app.adapter.ShippingMethodInputAdapter
import com.apollographql.apollo3.api.StringAdapter
import app.cart3.CartFragment
import app.checkout2.CartAddressInput
import app.checkout2.MutationType
import app.checkout2.SetPaymentMethodOnCartInput
import app.checkout2.ShippingMethodInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
/**
 * As a data class, two instances are equal only when all six variables are equal. Both addresses
 * share the type CartAddressInput, so the same address may be passed for each.
 */
public data class SetGuestGooglePayOnCartMutation(
    public val cartId: kotlin.String,
    public val email: kotlin.String,
    public val shippingAddress: CartAddressInput,
    public val shippingMethod: ShippingMethodInput,
    public val paymentMethod: SetPaymentMethodOnCartInput,
    public val billingAddress: CartAddressInput,
) : Mutation<SetGuestGooglePayOnCartMutation.Data> {
    /**
     * Builds the root field as "data" of MutationType, with its selections taken from
     * GuestCheckoutMutation.operations rather than built in this class.
     */
    public override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(GuestCheckoutMutation.operations)
        .build()

    /**
     * obj() wraps the Data adapter so that it reads and writes a JSON object.
     */
    public override fun adapter(): Adapter<Data> = SetGuestGooglePayOnCartMutationDataAdapter.obj()

    /**
     * Writes one name followed by one value for each variable, with no begin or end object calls,
     * so the writer must already be inside an open object. Each name has to match a variable
     * declared in QUERY_DOCUMENT.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // cartId feeds four root fields in the document: shipping addresses, guest email, billing
        // address and shipping methods. The payment method input is sent whole and carries its own
        // cart id.
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, cartId)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, email)
        writer.name("shippingAddress")
        // The document wraps this value as shipping_addresses: [{ address: $shippingAddress }], so
        // exactly one shipping address is sent.
        AddressInputAdapter.obj().toJson(writer, customScalarAdapters, shippingAddress)
        writer.name("shippingMethod")
        // The document places this value in a one-element list, shipping_methods:
        // [$shippingMethod].
        ShippingMethodInputAdapter.obj().toJson(writer, customScalarAdapters, shippingMethod)
        writer.name("paymentMethod")
        // Passed unwrapped as the whole input of setPaymentMethodOnCart.
        SetPaymentMethodInputAdapter.obj().toJson(writer, customScalarAdapters, paymentMethod)
        writer.name("billingAddress")
        // Uses the same adapter as the shipping address. The document wraps it as billing_address:
        // { address: $billingAddress }.
        AddressInputAdapter.obj().toJson(writer, customScalarAdapters, billingAddress)
    }

    public override fun id(): kotlin.String = OPERATION_ID

    public override fun document(): kotlin.String = QUERY_DOCUMENT

    /**
     * Must match the operation name in the first line of QUERY_DOCUMENT.
     */
    public override fun name(): kotlin.String = "SetGuestGooglePayOnCart"

    /**
     * Holds one field per root field, in document order. Each field is nullable, so one root field
     * can come back null while the others still return data.
     */
    public data class Data(
        public val runR81: RunR81?,
        public val setShippingAddressesOnCart: SetShippingAddressesOnCart?,
        public val setGuestEmailOnCart: SetGuestEmailOnCart?,
        public val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
        public val setBillingAddressOnCart: SetBillingAddressOnCart?,
        public val setShippingMethodsOnCart: SetShippingMethodsOnCart?,
    ) : Mutation.Data

    /**
     * Holds the only field selected under runR81, which may be null.
     */
    public data class RunR81(
        public val r81_response: kotlin.String?,
    )

    public data class SetShippingAddressesOnCart(
        public val cart: Cart,
    )

    /**
     * Each result above gets its own cart type holding only id, so each selection maps to its own
     * model even though the shapes match.
     */
    public data class Cart(
        public val id: kotlin.String,
    )

    public data class SetGuestEmailOnCart(
        public val cart: GuestEmailCart,
    )

    public data class GuestEmailCart(
        public val id: kotlin.String,
    )

    public data class SetPaymentMethodOnCart(
        public val cart: PaymentMethodCart,
    )

    public data class PaymentMethodCart(
        public val id: kotlin.String,
    )

    public data class SetBillingAddressOnCart(
        public val cart: BillingAddressCart,
    )

    public data class BillingAddressCart(
        public val id: kotlin.String,
    )

    public data class SetShippingMethodsOnCart(
        public val cart: ShippingMethodsCart,
    )

    /**
     * typename comes from __typename. cartFragment holds the fields selected by CartFragment,
     * including items, prices, addresses and the selected payment method, so this cart shows the
     * state after all the earlier steps.
     */
    public data class ShippingMethodsCart(
        public val typename: kotlin.String,
        public val cartFragment: CartFragment,
    )

    public companion object {
        /**
         * A fixed hex string returned by id(). Nothing here derives it from the variables.
         */
        public val OPERATION_ID: kotlin.String =
                "0d5b24d5f8f91720e4d984ee14074c6478ba648d333642c429cef98362e50596"
        /**
         * ${'$'} produces a literal dollar sign, because a bare $ would begin a Kotlin string
         * template. The text gives the mutation first and then every fragment that CartFragment
         * reaches, such as MoneyFragment and ProductFragment. GraphQL runs top-level mutation
         * fields one after another in order, so setShippingMethodsOnCart runs after the addresses,
         * email and payment are set.
         */
        public val QUERY_DOCUMENT: kotlin.String = "mutation SetGuestGooglePayOnCart(${'$'}cartId: String!, ${'$'}email: String!, ${'$'}shippingAddress: CartAddressInput!, ${'$'}shippingMethod: ShippingMethodInput!, ${'$'}paymentMethod: SetPaymentMethodOnCartInput!, ${'$'}billingAddress: CartAddressInput!) { runR81 { r81_response } setShippingAddressesOnCart(input: { cart_id: ${'$'}cartId shipping_addresses: [{ address: ${'$'}shippingAddress } ] } ) { cart { id } } setGuestEmailOnCart(input: { cart_id: ${'$'}cartId email: ${'$'}email } ) { cart { id } } setPaymentMethodOnCart(input: ${'$'}paymentMethod) { cart { id } } setBillingAddressOnCart(input: { cart_id: ${'$'}cartId billing_address: { address: ${'$'}billingAddress }  } ) { cart { id } } setShippingMethodsOnCart(input: { cart_id: ${'$'}cartId shipping_methods: [${'$'}shippingMethod] } ) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"
    }
}
