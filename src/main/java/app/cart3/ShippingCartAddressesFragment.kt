/*
 * Holds shipping address data: its typename, an optional selected shipping method and a
 * CartAddressFragment. It also holds the nested Amount and SelectedShippingMethod types that
 * MoneyWrapperAdapter and SelectedShippingMethodAdapter build. toString output uses the JSON
 * names, for example selected_shipping_method=null when none is chosen.
 */
package app.cart3

import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.Fragment

data class ShippingCartAddressesFragment(
  val typename: String,
  val selectedShippingMethod: SelectedShippingMethod?,
val cartAddressFragment: CartAddressFragment
) : Fragment.Data {
  override fun toString(): String = buildString {
    append("ShippingCartAddressesFragment(")
    append("__typename=")
    append(typename)
    append(", ")
    append("selected_shipping_method=")
    append(selectedShippingMethod)
    append(", ")
    append("cartAddressFragment=")
    append(cartAddressFragment)
    append(")")
  }
  data class Amount(
    val typename: String,
    val moneyFragment: MoneyFragment,
  ) {
    override fun toString(): String = buildString {
      append("Amount(")
      append("__typename=")
      append(typename)
      append(", ")
      append("moneyFragment=")
      append(moneyFragment)
      append(")")
    }
  }

  /**
   * Both fields are non-null, matching the !! checks in SelectedShippingMethodAdapter.
   */
  data class SelectedShippingMethod(
    val methodTitle: String,
    val amount: Amount,
  ) {
    override fun toString(): String = buildString {
      append("Selected_shipping_method(")
      append("method_title=")
      append(methodTitle)
      append(", ")
      append("amount=")
      append(amount)
      append(")")
    }
  }
}
