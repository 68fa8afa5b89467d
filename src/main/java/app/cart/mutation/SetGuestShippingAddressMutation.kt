/*
 * Builds an Apollo mutation that, in one request, runs runR81, sets a guest cart's shipping
 * address and then sets the guest email, returning the full cart through CartFragment. The
 * constructor values become the GraphQL variables written by serializeVariables, and the names
 * written there must match the $-variables declared in the document. MutationResultAdapter parses
 * the response into the nested Data2 types, while rootField describes the same selection set from
 * CheckoutMutations for the Apollo runtime.
 */
package app.cart.mutation

import app.adapter.AddressInputAdapter
import app.cart.adapter.MutationResultAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import app.cart3.CartFragment
import app.checkout2.CartAddressInput
import app.checkout2.MutationType
import app.graphql.CheckoutMutations
import java.io.IOException
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * cart_id is used by both cart-changing root fields, so one value keys both the address and the
 * email update.
 */
data class SetGuestShippingAddressMutation(
  val cart_id: String,
  val address: CartAddressInput,
  val email: String
) : Mutation<SetGuestShippingAddressMutation.Data2> {
  /**
   * Fixed identifier the Apollo runtime can send in place of the document text when persisted
   * operations are used, so it must be kept in step with document().
   */
  override fun id(): String = "23029c868cfd2bf617da72f33afc473f5a9fe31532d6db69099acbf76974ee02"

  /**
   * GraphQL runs mutation root fields one after another in the order written, so the address is
   * stored before setGuestEmailOnCart runs and the CartFragment it returns already reflects the
   * new address. Every fragment that CartFragment reaches, such as MoneyFragment or
   * ProductFragment, is defined here, since the server rejects an operation that spreads an
   * undefined fragment.
   */
  override fun document(): String =
      "mutation SetGuestShippingAddress(\$cart_id: String!, \$address: CartAddressInput!, \$email: String!) { runR81 { r81_response } setShippingAddressesOnCart(input: { cart_id: \$cart_id shipping_addresses: [{ address: \$address } ] } ) { cart { id } } setGuestEmailOnCart(input: { cart_id: \$cart_id email: \$email } ) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"

  /**
   * Must equal the operation name written after "mutation" in the document.
   */
  override fun name(): String = "SetGuestShippingAddress"

  /**
   * Writes only name/value pairs with no beginObject or endObject, so the caller supplies the
   * enclosing variables object; each name must equal a declared variable minus the "$".
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("cart_id")
    StringAdapter.toJson(writer, customScalarAdapters, cart_id)
    writer.name("address")
    // obj() turns the address adapter into an object adapter so the CartAddressInput is written as
    // a nested JSON object under "address".
    AddressInputAdapter.obj().toJson(writer, customScalarAdapters, address)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, email)
  }

  /**
   * The false argument leaves the response unbuffered, so MutationResultAdapter reads the fields
   * in stream order as they arrive.
   */
  override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(MutationResultAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = MutationType.type
      ).selections(CheckoutMutations.cartSetupOperations).build()

  /**
   * Each root field is nullable because GraphQL can return null for one failed root field, with an
   * error, while still returning the others.
   */
  data class Data2(
    val runR81: RunR81?,
    val setShippingAddressesOnCart: SetShippingAddressesOnCart?,
    val setGuestEmailOnCart: SetGuestEmailOnCart?
  ) : Mutation.Data

  data class RunR81(
    val r81Response: String?
  )

  /**
   * Only the cart id is selected here, because the full cart is taken from the later
   * setGuestEmailOnCart result.
   */
  data class SetShippingAddressesOnCart(
    val cart: CartRef
  )

  data class CartRef(
    val id: String
  )

  data class SetGuestEmailOnCart(
    val cart: CartWrapper
  )

  /**
   * __typename is kept next to the fragment data because the document selects it alongside
   * ...CartFragment.
   */
  data class CartWrapper(
    val __typename: String,
    val cartFragment: CartFragment
  )
}
