/*
 * Sends one GraphQL mutation that sets a cart's shipping address, shipping method, payment method
 * and billing address in a single request, through the Apollo Kotlin runtime. serializeVariables
 * writes the constructor values as the operation's variables, under the names that DOCUMENT
 * declares. MutationResultAdapter2 reads the reply into Data2, whose nested classes mirror the
 * selection sets. The first three setters return only a cart id, and only the billing-address step
 * returns the full cart through CartFragment. DOCUMENT, OPERATION_ID and OPERATION_NAME are
 * companion constants shared by every instance.
 */
package app.cart.mutation

import app.cart.adapter.MutationResultAdapter2
import app.cart3.CartFragment
import app.checkout2.CartAddressInput
import app.checkout2.MutationType
import app.checkout2.SetPaymentMethodOnCartInput
import app.checkout2.ShippingMethodInput
import app.graphql.CheckoutMutation
import app.adapter.AddressInputAdapter
import app.adapter.SetPaymentMethodInputAdapter
import app.adapter.ShippingMethodInputAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds the five variable values; as a data class, two instances with equal inputs compare equal
 * and hash alike.
 */
data class SetGooglePayOnCartMutation(
    val cartId: String,
    val shippingAddress: CartAddressInput,
    val billingAddress: CartAddressInput,
    val shippingMethod: ShippingMethodInput,
    val paymentMethod: SetPaymentMethodOnCartInput
) : Mutation<SetGooglePayOnCartMutation.Data2>
{
    // Writes the operation's variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Each name written here must match a $-variable in DOCUMENT exactly, because the server
        // binds variables by name; a renamed key leaves the required (!) variable unset.
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, cartId)
        writer.name("shippingAddress")
        // One adapter serves both shippingAddress and billingAddress because DOCUMENT declares
        // both as CartAddressInput.
        AddressInputAdapter.obj().toJson(writer, customScalarAdapters, shippingAddress)
        writer.name("billingAddress")
        AddressInputAdapter.obj().toJson(writer, customScalarAdapters, billingAddress)
        writer.name("shippingMethod")
        // DOCUMENT places this single value inside a one-element shipping_methods list, so only
        // one method is set per call.
        ShippingMethodInputAdapter.obj().toJson(writer, customScalarAdapters, shippingMethod)
        writer.name("paymentMethod")
        // paymentMethod is written whole, because DOCUMENT passes $paymentMethod as the entire
        // input of setPaymentMethodOnCart instead of pairing it with $cartId.
        SetPaymentMethodInputAdapter.obj().toJson(writer, customScalarAdapters, paymentMethod)
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(MutationResultAdapter2, false)

    // Query document
    override fun document(): String = DOCUMENT

    // Operation id
    override fun id(): String = OPERATION_ID

    /**
     * Returns the same name that follows "mutation" in DOCUMENT, so the two must be changed
     * together.
     */
    override fun name(): String = OPERATION_NAME

    // Root field of the response
    override fun rootField(): CompiledField {
        // The root field is named "data" and typed as the schema's mutation type; its selections
        // come from CheckoutMutation.operations rather than being built here.
        return CompiledField.Builder("data", MutationType.type).selections(CheckoutMutation.operations).build()
    }

    companion object {
        /**
         * Returned unchanged by id(); it is a fixed string and is not computed from DOCUMENT at
         * runtime.
         */
        val OPERATION_ID = "9290c71e7804948255bae177e36c3b1b7911da3dd4b7a9b427cfae09c8db7c69"
        /**
         * GraphQL runs a mutation's root fields one after another in the written order: runR81,
         * then shipping address, shipping method, payment method, and billing address last. So the
         * CartFragment selected by the last step reflects all the earlier setters. The fragment
         * definitions that follow the operation supply every nested field that CartFragment pulls
         * in.
         */
        val DOCUMENT = "mutation SetGooglePayOnCart(\$cartId: String!, \$shippingAddress: CartAddressInput!, \$billingAddress: CartAddressInput!, \$shippingMethod: ShippingMethodInput!, \$paymentMethod: SetPaymentMethodOnCartInput!) { runR81 { r81_response } setShippingAddressesOnCart(input: { cart_id: \$cartId shipping_addresses: [{ address: \$shippingAddress } ] } ) { cart { id } } setShippingMethodsOnCart(input: { cart_id: \$cartId shipping_methods: [\$shippingMethod] } ) { cart { id } } setPaymentMethodOnCart(input: \$paymentMethod) { cart { id } } setBillingAddressOnCart(input: { cart_id: \$cartId billing_address: { address: \$billingAddress }  } ) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"
        val OPERATION_NAME = "SetGooglePayOnCart"
    }

    /**
     * Each root result is nullable, so if the server returns null for one step, the other steps'
     * results can still be read.
     */
    data class Data2(
        val runR81: RunR81?,
        val setShippingAddressesOnCart: SetShippingAddressesOnCart?,
        val setShippingMethodsOnCart: SetShippingMethodsOnCart?,
        val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
        val setBillingAddressOnCart: SetBillingAddressOnCart?,
    ) : Mutation.Data

    /**
     * Mirrors the runR81 selection, whose only field r81_response may be null.
     */
    data class RunR81(
        val r81_response: String?,
    )

    /**
     * The first three setters select only cart { id }, so each wrapper holds a single non-null id.
     */
    data class SetShippingAddressesOnCart(
        val cart: ShippingAddressesCart,
    )

    data class ShippingAddressesCart(
        val id: String,
    )

    /**
     * Same shape as SetShippingAddressesOnCart, with its own cart class for the shipping-method
     * step.
     */
    data class SetShippingMethodsOnCart(
        val cart: ShippingMethodsCart,
    )

    data class ShippingMethodsCart(
        val id: String,
    )

    /**
     * Same id-only shape, for the payment-method step.
     */
    data class SetPaymentMethodOnCart(
        val cart: PaymentMethodCart,
    )

    data class PaymentMethodCart(
        val id: String,
    )

    /**
     * Only this result carries the full cart, because the billing-address field is the only one in
     * DOCUMENT that selects ...CartFragment.
     */
    data class SetBillingAddressOnCart(
        val cart: CartFragmentWrapper,
    )

    /**
     * typename holds the __typename that the selection requests next to the fragment spread, and
     * cartFragment holds the fields defined by CartFragment.
     */
    data class CartFragmentWrapper(
        val typename: String,
        val cartFragment: CartFragment,
    )
}
