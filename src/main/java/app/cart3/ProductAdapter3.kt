package app.cart3

import app.productprice.ProductFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Product is its __typename plus the product fragment fields of the same object.
 */
object ProductAdapter3 : b_2<CartItemFragment.Product> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      CartItemFragment.Product {
    var __typename: String? = null
    loop@while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.q()
    // The rewind lets the product fragment read every field, not only those after __typename.
    val productFragment = ProductFragmentAdapter.e(reader, customScalarAdapters)

    // Throws a NullPointerException if __typename was absent.
    return CartItemFragment.Product(
      typename = __typename!!,
      productFragment = productFragment
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2,
      value: CartItemFragment.Product) {
    writer.R1("__typename")
    d_2.a.k(writer, customScalarAdapters, value.typename)
    // Writes the product fields flat beside __typename.
    ProductFragmentAdapter.k(writer, customScalarAdapters, value.productFragment)
  }
}
