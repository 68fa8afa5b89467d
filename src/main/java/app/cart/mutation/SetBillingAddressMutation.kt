/*
 * Describes the SetBillingAddress GraphQL mutation, which in one request runs runR81, sets the
 * cart's billing address and then sets a single shipping method on the same cart. The constructor
 * fields are the operation variables, and ShippingAddressesInputAdapter writes them.
 * RunR81MutationAdapter parses the reply into Data, whose three nullable members match the three
 * root fields. Only the shipping step asks for the full CartFragment, so
 * Data.setShippingMethodsOnCart carries the cart as it stands after both updates, while the
 * billing step returns just the cart id.
 */
package app.cart.mutation

import app.cart.adapter.RunR81MutationAdapter
import app.cart.adapter.ShippingAddressesInputAdapter
import app.cart3.CartFragment
import app.checkout2.CartAddressInput
import app.checkout2.MutationType
import app.checkout2.ShippingMethodInput
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The same cart_id is sent to both the billing input and the shipping input, so both steps act on
 * one cart. address and customer_address_id are Optional, so either can be left out.
 * same_as_shipping and shipping_methods are non-null here and in the document's variable types.
 */
public data class SetBillingAddressMutation(
  public val cart_id: String,
  public val address: Optional<CartAddressInput?>,
  public val customer_address_id: Optional<Int?>,
  public val same_as_shipping: Boolean,
  public val shipping_methods: ShippingMethodInput,
) : Mutation<SetBillingAddressMutation.Data> {
  /**
   * Fixed identifier Apollo uses for this operation, for example as a persisted query id in place
   * of document().
   */
  override fun id(): String =
      "613a435d36e65a3ca21326c40024201cb35fa9e7c24be12670e5d0dda203ae92"

  /**
   * GraphQL executes mutation root fields one after another in document order. So runR81 finishes
   * before setBillingAddressOnCart, which finishes before setShippingMethodsOnCart. The one
   * shipping_methods variable is wrapped as [$shipping_methods], so each call sets exactly one
   * method. Each ${'$'} escape produces a literal dollar sign rather than a Kotlin template.
   */
  override fun document(): String =
      "mutation SetBillingAddress(${'$'}cart_id: String!, ${'$'}address: CartAddressInput, ${'$'}customer_address_id: Int, ${'$'}same_as_shipping: Boolean!, ${'$'}shipping_methods: ShippingMethodInput!) { runR81 { r81_response } setBillingAddressOnCart(input: { cart_id: ${'$'}cart_id billing_address: { address: ${'$'}address customer_address_id: ${'$'}customer_address_id same_as_shipping: ${'$'}same_as_shipping }  } ) { cart { id } } setShippingMethodsOnCart(input: { cart_id: ${'$'}cart_id shipping_methods: [${'$'}shipping_methods] } ) { cart { __typename ...CartFragment } } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment DiscountFragment on Discount { amount { __typename ...MoneyFragment } label }  fragment CartItemPricesFragment on CartItemPrices { discounts { __typename ...DiscountFragment } price { __typename ...MoneyFragment } row_total { __typename ...MoneyFragment } row_total_including_tax { __typename ...MoneyFragment } total_item_discount { __typename ...MoneyFragment } }  fragment CartItemFragment on CartItemInterface { uid quantity product { __typename ...ProductFragment } prices { __typename ...CartItemPricesFragment } applied_discount_data { regular_price coupon_detail { coupon_applied_amount coupon_code label type } } }  fragment CartTaxItemFragment on CartTaxItem { amount { __typename ...MoneyFragment } label }  fragment GiftOptionsPricesFragment on GiftOptionsPrices { gift_wrapping_for_items { __typename ...MoneyFragment } gift_wrapping_for_order { __typename ...MoneyFragment } printed_card { __typename ...MoneyFragment } }  fragment CartPricesFragment on CartPrices { applied_taxes { __typename ...CartTaxItemFragment } discounts { __typename ...DiscountFragment } gift_options { __typename ...GiftOptionsPricesFragment } grand_total { __typename ...MoneyFragment } subtotal_excluding_tax { __typename ...MoneyFragment } subtotal_including_tax { __typename ...MoneyFragment } subtotal_with_discount_excluding_tax { __typename ...MoneyFragment } }  fragment SelectedPaymentMethodFragment on SelectedPaymentMethod { code purchase_order_number title tokenbase_card_id tokenbase_save tokenbase_data { cc_last4 cc_type } }  fragment CartAddressCountryFragment on CartAddressCountry { code label }  fragment CartAddressRegionFragment on CartAddressRegion { region_id code label }  fragment CartAddressFragment on CartAddressInterface { city company country { __typename ...CartAddressCountryFragment } firstname lastname postcode region { __typename ...CartAddressRegionFragment } street telephone }  fragment ShippingCartAddressesFragment on ShippingCartAddress { __typename ...CartAddressFragment selected_shipping_method { method_title amount { __typename ...MoneyFragment } } }  fragment CartFragment on Cart { id email total_quantity applied_coupons { code } items { __typename ...CartItemFragment } prices { __typename ...CartPricesFragment } selected_payment_method { __typename ...SelectedPaymentMethodFragment } shipping_addresses { __typename ...ShippingCartAddressesFragment } billing_address { __typename ...CartAddressFragment } applied_reward_points { points money { __typename ...MoneyFragment } } bonuscash_amount bonuscash_earnable bonuscash_redeemable total_savings { __typename ...MoneyFragment } }"

  override fun name(): String = "SetBillingAddress"

  /**
   * The fully qualified app.graphql name is needed because this class shares the simple name
   * SetBillingAddressMutation. The checkoutOperations selections let Apollo's normalized cache
   * walk the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(app.graphql.SetBillingAddressMutation.checkoutOperations).build()

  /**
   * Passing false means the response is not buffered before RunR81MutationAdapter reads it.
   */
  override fun adapter(): ObjectAdapter<SetBillingAddressMutation.Data> = ObjectAdapter(RunR81MutationAdapter, false)

  /**
   * Delegates all five variables to ShippingAddressesInputAdapter and passes this instance, so the
   * adapter reads them from the constructor fields.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ShippingAddressesInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Each member is nullable because a failing root field can come back as null with an error while
   * the others still succeed, so check each one separately.
   */
  public data class Data(
    public val runR81: RunR81?,
    public val setBillingAddressOnCart: SetBillingAddressOnCart?,
    public val setShippingMethodsOnCart: SetShippingMethodsOnCart?,
  ) : Mutation.Data

  public data class RunR81(
    public val r81_response: String?,
  )

  public data class SetBillingAddressOnCart(
    public val cart: SetBillingAddressCart,
  )

  public data class SetShippingMethodsOnCart(
    public val cart: SetBillingAddressCartHolder,
  )

  /**
   * Only the id is selected for the billing step's cart, so no address or price data comes back
   * through this class.
   */
  public data class SetBillingAddressCart(
    public val id: String,
  )

  /**
   * Holds the full cart returned by the shipping step: its typename plus the CartFragment fields
   * parsed from the same object.
   */
  public data class SetBillingAddressCartHolder(
    public val typename: String,
    public val cartFragment: CartFragment,
  )
}
