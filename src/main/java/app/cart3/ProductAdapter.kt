package app.cart3

import app.productprice.ProductFragment
import app.productprice.ProductFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Product wrapper for a review: __typename first, then the whole object reread as a
 * ProductFragment.
 */
object ProductAdapter : b_2<Any> {
  override fun e(reader: f_2, customScalarAdapters: r_2): Any {
    var __typename: String? = null
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind is needed because the loop above already consumed the fields the fragment adapter
    // must read.
    reader.q()
    val productFragment: ProductFragment = ProductFragmentAdapter.e(reader, customScalarAdapters)

    return ProductReviewFragment.Product(
      __typename = __typename!!,
      productFragment = productFragment
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2, value: Any) {
    val value = value as ProductReviewFragment.Product
    writer.R1("__typename")
    d_2.a.k(writer, customScalarAdapters, value.__typename)
    ProductFragmentAdapter.k(writer, customScalarAdapters, value.productFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
