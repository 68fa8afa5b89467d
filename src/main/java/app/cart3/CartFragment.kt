package app.cart3

import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.Fragment

/**
 * Cart snapshot as returned by the server; shipping_addresses is non-null but its entries may be
 * null, while most other lists and objects may be absent entirely.
 */
data class CartFragment(
  val id: String,
  val email: String?,
  val total_quantity: Double,
  val applied_coupons: List<Applied_coupon>?,
  val items: List<Item>?,
  val prices: Prices?,
  val selected_payment_method: Selected_payment_method?,
  val shipping_addresses: List<Shipping_address?>,
  val billing_address: Billing_address?,
  val applied_reward_points: Applied_reward_points?,
  val bonuscash_amount: Double?,
  val bonuscash_earnable: Double?,
  val bonuscash_redeemable: Double?,
  val total_savings: Total_savings?,
) : Fragment.Data {
  data class Applied_coupon(
    val code: String
  )

  /**
   * Item and the other wrappers keep __typename beside an embedded fragment, so the fragment's
   * fields are read from the same object.
   */
  data class Item(
    val __typename: String,
    val cartItemFragment: CartItemFragment
  )

  data class Prices(
    val __typename: String,
    val cartPricesFragment: CartPricesFragment
  )

  data class Selected_payment_method(
    val __typename: String,
    val selectedPaymentMethodFragment: SelectedPaymentMethodFragment
  )

  data class Shipping_address(
    val __typename: String,
    val shippingCartAddressesFragment: ShippingCartAddressesFragment
  )

  data class Billing_address(
    val __typename: String,
    val cartAddressFragment: CartAddressFragment
  )

  /**
   * Reward points pair a point count with its money value; both are required whenever the object
   * is present.
   */
  data class Applied_reward_points(
    val points: Double,
    val money: Money
  )

  data class Money(
    val __typename: String,
    val moneyFragment: MoneyFragment
  )

  data class Total_savings(
    val __typename: String,
    val moneyFragment: MoneyFragment
  )
}
