/*
 * Holds cart data from a GraphQL fragment as immutable data classes, where most nested types pair
 * a type-name string with the data of another fragment, and Money and TotalSavings both reuse
 * MoneyFragment.
 */
package app.cart3

import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.Fragment

/**
 * Only cartId, totalQuantity and shippingAddresses must be present; shippingAddresses may still
 * hold null entries, while appliedCoupons and items may be null or contain nulls.
 */
data class CartFragment(
  val cartId: String,
  val email: String?,
  val totalQuantity: Double,
  val appliedCoupons: List<AppliedCoupon?>?,
  val items: List<CartItem?>?,
  val prices: Prices?,
  val selectedPaymentMethod: SelectedPaymentMethod?,
  val shippingAddresses: List<ShippingAddress?>,
  val billingAddress: BillingAddress?,
  val appliedRewardPoints: AppliedRewardPoints?,
  val bonuscashAmount: Double?,
  val bonuscashEarnable: Double?,
  val bonuscashRedeemable: Double?,
  val totalSavings: TotalSavings?,
) : Fragment.Data {
  data class AppliedCoupon(
    val code: String
  )

  data class CartItem(
    val __typename: String,
    val cartItemFragment: CartItemFragment
  )

  data class Prices(
    val typename: String,
    val cartPricesFragment: CartPricesFragment
  )

  data class SelectedPaymentMethod(
    val typename: String,
    val selectedPaymentMethodFragment: SelectedPaymentMethodFragment
  )

  data class ShippingAddress(
    val typename: String,
    val shippingCartAddressesFragment: ShippingCartAddressesFragment
  )

  data class BillingAddress(
    val __typename: String,
    val cartAddressFragment: CartAddressFragment
  )

  /**
   * Unlike its siblings, this type nests one more level: money is itself a wrapper around
   * MoneyFragment.
   */
  data class AppliedRewardPoints(
    val points: Double,
    val money: Money
  )

  data class Money(
    val typename: String,
    val moneyFragment: MoneyFragment
  )

  data class TotalSavings(
    val typename: String,
    val moneyFragment: MoneyFragment
  )
}
