/*
 * Maps a coupon JSON object to CartItemFragment.CouponDetail and back, with all four fields
 * optional. fromJson keeps whatever known keys appear, in any order, and leaves absent or
 * JSON-null ones as null. An empty object {} therefore gives a CouponDetail of four nulls. toJson
 * writes all four keys every time, emitting null for missing values, so a round trip turns absent
 * keys into explicit nulls.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponDataAdapter : Adapter<CartItemFragment.CouponDetail> {
  /**
   * Indexes 0 to 3 in this list select the matching branches in fromJson.
   */
  val RESPONSE_NAMES: List<String> = listOf("coupon_applied_amount", "coupon_code", "label",
      "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CartItemFragment.CouponDetail {
    var coupon_applied_amount: Double? = null
    var coupon_code: String? = null
    var label: String? = null
    var type: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON number such as 5 comes back as the Double 5.0.
        0 -> coupon_applied_amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> coupon_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return CartItemFragment.CouponDetail(
      coupon_applied_amount = coupon_applied_amount,
      coupon_code = coupon_code,
      label = label,
      type = type
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CartItemFragment.CouponDetail) {
    writer.name("coupon_applied_amount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.coupon_applied_amount)
    writer.name("coupon_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.coupon_code)
    writer.name("label")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
