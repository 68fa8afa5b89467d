package app.cart3

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Both fields are required; either key missing makes parsing throw.
 */
object SelectedShippingMethodAdapter : b_2<ShippingCartAddressesFragment.SelectedShippingMethod> {
  val RESPONSE_NAMES: List<String> = listOf("method_title", "amount")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      ShippingCartAddressesFragment.SelectedShippingMethod {
    var method_title: String? = null
    var amount: ShippingCartAddressesFragment.Amount? = null
    loop@while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> method_title = d_2.a.e(reader, customScalarAdapters)
        // The amount object is read with the non-null wrapper, so a JSON null fails here.
        1 -> amount = e0_2(MoneyWrapperAdapter, true).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // method_title or amount left null after the loop throws a NullPointerException.
    return ShippingCartAddressesFragment.SelectedShippingMethod(
      methodTitle = method_title!!,
      amount = amount!!
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2,
      value: ShippingCartAddressesFragment.SelectedShippingMethod) {
    writer.R1("method_title")
    d_2.a.k(writer, customScalarAdapters, value.methodTitle)
    writer.R1("amount")
    // Must use the same adapter as reading so the written amount parses back.
    e0_2(MoneyWrapperAdapter, true).k(writer, customScalarAdapters, value.amount)
  }
}
