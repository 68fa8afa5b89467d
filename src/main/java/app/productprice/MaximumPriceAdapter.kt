package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads the type name first, then reads the same object again to fill in the product price
 * fragment.
 */
object MaximumPriceAdapter : b_2<PriceRangeFragment.Maximum_price> {

  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      PriceRangeFragment.Maximum_price {
    var typename: String? = null
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        // The cast and the later typename!! both throw when the type name is missing or null.
        0 -> typename = d_2.a.e(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.q()
    val productPriceFragment =
        ProductPriceAdapter.e(reader, customScalarAdapters)
    return PriceRangeFragment.Maximum_price(
      __typename = typename!!,
      productPriceFragment = productPriceFragment
    )
  }

  override fun k(
    writer: g_2,
    customScalarAdapters: r_2,
    value: PriceRangeFragment.Maximum_price
  ) {
    writer.R1("__typename")
    d_2.a.k(writer, customScalarAdapters, value.__typename)
    // The product price fields go to the same writer object straight after the type name, without
    // a key of their own.
    ProductPriceAdapter.k(writer, customScalarAdapters, value.productPriceFragment)
  }
}
