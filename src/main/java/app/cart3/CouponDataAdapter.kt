package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Every coupon field is optional, so an empty object yields a detail with all four fields null.
 */
object CouponDataAdapter : b_2<CartItemFragment.CouponDetail> {
  val RESPONSE_NAMES: List<String> = listOf("coupon_applied_amount", "coupon_code", "label",
      "type")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      CartItemFragment.CouponDetail {
    var coupon_applied_amount: Double? = null
    var coupon_code: String? = null
    var label: String? = null
    var type: String? = null
    loop@while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        // The amount uses the g adapter while the text fields use f; both accept null here.
        0 -> coupon_applied_amount = d_2.g.e(reader, customScalarAdapters)
        1 -> coupon_code = d_2.f.e(reader, customScalarAdapters)
        2 -> label = d_2.f.e(reader, customScalarAdapters)
        3 -> type = d_2.f.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // No !! appears, so missing fields never throw, unlike the required fields in the cart item.
    return CartItemFragment.CouponDetail(
      coupon_applied_amount = coupon_applied_amount,
      coupon_code = coupon_code,
      label = label,
      type = type
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2,
      value: CartItemFragment.CouponDetail) {
    // Writes all four keys in RESPONSE_NAMES order, including nulls.
    writer.R1("coupon_applied_amount")
    d_2.g.k(writer, customScalarAdapters, value.coupon_applied_amount)
    writer.R1("coupon_code")
    d_2.f.k(writer, customScalarAdapters, value.coupon_code)
    writer.R1("label")
    d_2.f.k(writer, customScalarAdapters, value.label)
    writer.R1("type")
    d_2.f.k(writer, customScalarAdapters, value.type)
  }
}
