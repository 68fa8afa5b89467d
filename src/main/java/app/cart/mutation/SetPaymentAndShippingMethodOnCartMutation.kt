/*
 * Builds an Apollo mutation that, in one request, runs runR81, stores a payment method on a cart
 * and then a shipping method, returning the full cart through CartFragment. serializeVariables
 * writes the three constructor values as the document's $cartId, $paymentMethod and
 * $shippingMethod, each with its own input adapter. PartialMutationResultAdapter turns the
 * response into the nested Data2 types, and rootField gives the Apollo runtime the matching
 * selections from CheckoutPaymentMutations.
 */
package app.cart.mutation

import app.adapter.PaymentMethodsInputAdapter
import app.adapter.ShippingMethodInputAdapter
import app.cart.adapter.PartialMutationResultAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import app.cart3.CartFragment
import app.checkout2.MutationType
import app.checkout2.PaymentMethodInput
import app.checkout2.ShippingMethodInput
import app.graphql.CheckoutPaymentMutations
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Only one ShippingMethodInput is taken; the document wraps it in a one-element list because
 * setShippingMethodsOnCart expects a list of methods.
 */
data class SetPaymentAndShippingMethodOnCartMutation(
  val cartId: String,
  val paymentMethod: PaymentMethodInput,
  val shippingMethod: ShippingMethodInput
) : Mutation<SetPaymentAndShippingMethodOnCartMutation.Data2> {
  /**
   * Fixed identifier the Apollo runtime can send instead of the document text for persisted
   * operations, so it must change whenever document() does.
   */
  override fun id(): String = "2afae813210345e898362239346763b38b3be588ffd13cba861b8f32769f071d"

  /**
   * Mutation root fields run serially in the written order, so the payment method is applied first
   * and the CartFragment returned by setShippingMethodsOnCart shows both the selected payment
   * method and the new shipping method. The fragment definitions after the operation cover
   * everything CartFragment spreads, directly or through nested fragments, since the server needs
   * each one defined.
   */
  override fun document(): String =
      "mutation SetPaymentAndShippingMethodOnCart(\$cartId: String!, \$paymentMethod: PaymentMethodInput!, \$shippingMethod: ShippingMethodInput!) { runR81 { r81_response } setPaymentMethodOnCart(input: { cart_id: \$cartId payment_method: \$paymentMethod } ) { cart { id } } setShippingMethodsOnCart(input: { cart_id: \$cartId shipping_methods: [\$shippingMethod] } ) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"

  /**
   * Must match the operation name declared in the document text.
   */
  override fun name(): String = "SetPaymentAndShippingMethodOnCart"

  /**
   * Emits just the three name/value pairs; the enclosing JSON object is opened and closed by the
   * caller. The names here are camelCase to match this document's variable declarations, unlike
   * the snake_case names of the guest address mutation.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, cartId)
    writer.name("paymentMethod")
    // The payment and shipping inputs are written through object adapters from obj(), so each
    // becomes a nested JSON object rather than a scalar.
    PaymentMethodsInputAdapter.obj().toJson(writer, customScalarAdapters, paymentMethod)
    writer.name("shippingMethod")
    ShippingMethodInputAdapter.obj().toJson(writer, customScalarAdapters, shippingMethod)
  }

  /**
   * Passing false means the response is parsed unbuffered, in the order its fields are read from
   * the stream.
   */
  override fun adapter(): ObjectAdapter<Data2> = ObjectAdapter(PartialMutationResultAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = MutationType.type
      ).selections(CheckoutPaymentMutations.paymentOperations).build()

  /**
   * All three root results are nullable because a failing root field comes back as null with an
   * error while the remaining root fields can still carry data.
   */
  data class Data2(
    val runR81: RunR81?,
    val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
    val setShippingMethodsOnCart: SetShippingMethodsOnCart?
  ) : Mutation.Data

  data class RunR81(
    val r81_response: String?
  )

  /**
   * Holds only the cart id; the complete cart is read from the following shipping-method step.
   */
  data class SetPaymentMethodOnCart(
    val cart: CartRef
  )

  data class CartRef(
    val id: String
  )

  data class SetShippingMethodsOnCart(
    val cart: CartWrapper
  )

  /**
   * Pairs the __typename selected in the document with the parsed CartFragment data for that cart.
   */
  data class CartWrapper(
    val __typename: String,
    val cartFragment: CartFragment
  )
}
