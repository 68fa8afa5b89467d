/*
 * Describes a GraphQL mutation that runs the runR81 field and then updateCartItems in one request,
 * passing a single input object and asking for the updated cart back through CartFragment. As
 * mutation root fields, the two execute in the order written. serializeVariables writes the input
 * by hand, RunR81AndUpdateCartItemsAdapter parses the reply into Data2, and rootField supplies the
 * selection set from CartOperations.cartOperationList. OPERATION_DOCUMENT carries the full chain
 * of fragments that CartFragment depends on.
 */
package app.cart.mutation

import app.cart3.CartFragment
import app.checkout2.MutationType
import app.checkout2.UpdateCartItemsInput
import app.cart.adapter.RunR81AndUpdateCartItemsAdapter
import app.adapter.CartItemInputAdapter2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Mutation

data class UpdateProductsInCartMutation(
    val input: UpdateCartItemsInput
) : Mutation<UpdateProductsInCartMutation.Data2> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the input variable as an object holding cart_id and then cart_items; for cart_id "abc"
   * and one item, the writer emits "input": {"cart_id": "abc", "cart_items": [{...}]} inside the
   * variables object Apollo has already opened. beginObject and endObject must stay paired, or the
   * JSON is malformed.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    writer.beginObject()
    writer.name("cart_id")
    // StringAdapter takes a non-null String, so cart_id is always written as a JSON string, never
    // null.
    StringAdapter.toJson(writer, customScalarAdapters, input.cart_id)
    writer.name("cart_items")
    // obj() wraps CartItemInputAdapter2 so that each element is written as a JSON object, and
    // list() writes the enclosing array; an empty list becomes [].
    CartItemInputAdapter2.obj().list().toJson(writer, customScalarAdapters, input.cart_items)
    writer.endObject()
  }

  /**
   * Unbuffered reading: the adapter receives response fields in the order the server sends them.
   */
  override fun adapter(): ObjectAdapter<Data2> =
      ObjectAdapter(RunR81AndUpdateCartItemsAdapter, false)

  override fun rootField(): CompiledField {
    val `$fields_builder` = CompiledField.Builder("data", MutationType.type)
    `$fields_builder`.selections(app.graphql.CartOperations.cartOperationList)
    return `$fields_builder`.build()
  }

  /**
   * Both root fields are nullable, so an error in runR81 or updateCartItems can leave one of them
   * null while the other still holds data.
   */
  data class Data2(
    val runR81: RunR81?,
    val updateCartItems: UpdateCartItems?
  ) : Mutation.Data

  data class RunR81(
    val r81Response: String?
  )

  /**
   * cart is non-null, so updateCartItems either carries a cart or is itself null.
   */
  data class UpdateCartItems(
    val cart: Cart
  )

  /**
   * Mirrors cart { __typename ...CartFragment }, keeping the type name beside the fragment's
   * parsed fields.
   */
  data class Cart(
    val __typename: String,
    val cartFragment: CartFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "52bdb708e6bee6b0a90e5c68fef5ff21f7639615866987d63b1a0d61873a22e8"

    const val OPERATION_NAME: String = "UpdateProductsInCart"

    /**
     * Every fragment spread reachable from CartFragment, such as MoneyFragment inside
     * CartItemPricesFragment, must be defined in this same string, because a GraphQL document that
     * spreads an undefined fragment is rejected. Adding a spread to CartFragment therefore means
     * appending its fragment here too.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateProductsInCart(\$input: UpdateCartItemsInput!) { runR81 { r81_response } updateCartItems(input: \$input) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"
  }
}
