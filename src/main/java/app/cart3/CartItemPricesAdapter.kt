package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Prices is a __typename plus the price fragment fields of the same object.
 */
object CartItemPricesAdapter : b_2<CartItemFragment.Prices> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      CartItemFragment.Prices {
    var __typename: String? = null
    loop@while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.q()
    // Runs after the rewind so the fragment adapter reads from the start of the object.
    val cartItemPricesFragment = CartItemPricesFragmentAdapter.e(reader, customScalarAdapters)

    // Throws a NullPointerException if the response had no __typename.
    return CartItemFragment.Prices(
      typename = __typename!!,
      cartItemPricesFragment = cartItemPricesFragment
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2,
      value: CartItemFragment.Prices) {
    writer.R1("__typename")
    d_2.a.k(writer, customScalarAdapters, value.typename)
    // Emits the fragment fields flat beside __typename, not under a nested key.
    CartItemPricesFragmentAdapter.k(writer, customScalarAdapters, value.cartItemPricesFragment)
  }
}
