package app.cart3

import app.productprice.MoneyFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Amount is its __typename plus the money fragment fields of the same object.
 */
object MoneyWrapperAdapter : b_2<ShippingCartAddressesFragment.Amount> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      ShippingCartAddressesFragment.Amount {
    var __typename: String? = null
    loop@while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.q()
    // Runs after the rewind so this adapter reads the object again from its start.
    val moneyFragment = MoneyFragmentAdapter.e(reader, customScalarAdapters)

    // A missing __typename throws a NullPointerException here.
    return ShippingCartAddressesFragment.Amount(
      typename = __typename!!,
      moneyFragment = moneyFragment
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2,
      value: ShippingCartAddressesFragment.Amount) {
    writer.R1("__typename")
    d_2.a.k(writer, customScalarAdapters, value.typename)
    // The money fields share the object with __typename, with no enclosing key.
    MoneyFragmentAdapter.k(writer, customScalarAdapters, value.moneyFragment)
  }
}
