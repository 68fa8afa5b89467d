package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Coupon holds only a code; there is no fragment, so no rewind is needed.
 */
object AppliedCouponAdapter : b_2<Any> {
  override fun e(reader: f_2, customScalarAdapters: r_2): Any {
    var code: String? = null
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> code = d_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    return CartFragment.Applied_coupon(
      code = code!!
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2, value: Any) {
    // Any other type passed in fails the cast.
    val value = value as CartFragment.Applied_coupon
    writer.R1("code")
    d_2.a.k(writer, customScalarAdapters, value.code)
  }

  private val RESPONSE_NAMES = listOf("code")
}
