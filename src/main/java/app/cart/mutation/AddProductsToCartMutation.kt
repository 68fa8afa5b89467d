/*
 * Describes one GraphQL operation for Apollo: it adds a list of items to a cart and reads back the
 * full cart plus any user errors, with a runR81 selection sent in the same request.
 * serializeVariables writes the constructor values as JSON variables, and the server runs the text
 * from document(). adapter() parses the reply into the nested Data2, AddProductsToCart, Cart and
 * UserError classes. rootField() supplies the field tree Apollo uses, taken from a separate
 * generated object. The variable names written, the names declared in the document and the shapes
 * of the data classes have to agree for a request to succeed.
 */
package app.cart.mutation

import app.cart.adapter.AddProductsMutationAdapter
import app.cart3.CartFragment
import app.checkout2.CartItemInput
import app.checkout2.CartUserInputErrorCode
import app.checkout2.MutationType

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter.CartItemInputAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Adds items to a cart and returns the updated cart together with any user errors.
 */
data class AddProductsToCartMutation(
    val cartId: String,
    val cartItems: List<CartItemInput>,
) : Mutation<AddProductsToCartMutation.Data2> {
    // Writes the cartId and cartItems variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The names written here must match the $cartId and $cartItems declarations in document();
        // both are declared non-null there, so leaving either out leaves the request without a
        // required variable.
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, cartId)
        writer.name("cartItems")
        // Each CartItemInput is written as a JSON object and the collection as an array, matching
        // the [CartItemInput!]! type; an empty list becomes an empty array, which that type still
        // accepts.
        CartItemInputAdapter.obj().list().toJson(writer, customScalarAdapters, cartItems)
    }

    /**
     * Fixed operation id handed to Apollo as is; nothing here computes it from document() at
     * runtime, so editing one does not update the other.
     */
    override fun id(): String = "ceefef0f730a450df709e1edeec1e0738395c9df6a69721a104d7bfe45d0779d"

    /**
     * The fragments after the operation are sent in the same string because the cart selection
     * spreads CartFragment, which spreads the nested fragments in turn; each $ is written as
     * ${'$'} so Kotlin does not read it as a string template.
     */
    override fun document(): String = """mutation AddProductsToCart(${'$'}cartId: String!, ${'$'}cartItems: [CartItemInput!]!) { runR81 { r81_response } addProductsToCart(cartId: ${'$'}cartId, cartItems: ${'$'}cartItems) { cart { __typename ...CartFragment } user_errors { code message } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"""

    /**
     * Operation name, matching the name written after the mutation keyword in document().
     */
    override fun name(): String = "AddProductsToCart"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type).apply {
            // The fully qualified name is needed because this class has the same simple name, so
            // an unqualified reference would point back here instead of at the generated field
            // list.
            selections(app.graphql.AddProductsToCartMutation.mutationFields)
        }.build()

    /**
     * The wrapped adapter builds Data2 from the response; passing false leaves the reader
     * unbuffered, so fields are read in stream order.
     */
    override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(AddProductsMutationAdapter, false)

    /**
     * Both fields are nullable, so a reply may carry one selection without the other, and callers
     * must check each before use.
     */
    data class Data2(
        val runR81: RunR81?,
        val addProductsToCart: AddProductsToCart?,
    ) : Mutation.Data

    data class RunR81(val r81_response: String?)

    /**
     * cart is required, but entries in userErrors may be null, so callers reading codes and
     * messages must skip null entries.
     */
    data class AddProductsToCart(
        val cart: Cart,
        val userErrors: List<UserError?>,
    )

    /**
     * One entry from user_errors, with code parsed into the CartUserInputErrorCode enum and
     * message taken as the server's text; neither may be null.
     */
    data class UserError(
        val code: CartUserInputErrorCode,
        val message: String,
    )

    /** Holds the cart's typename and the fragment data. */
    data class Cart(val __typename: String, val cartFragment: CartFragment)
}
