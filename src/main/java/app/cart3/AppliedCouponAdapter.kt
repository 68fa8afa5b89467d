/*
 * Converts one applied coupon between Apollo JSON and CartFragment.AppliedCoupon, reading and
 * writing only its code string.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AppliedCouponAdapter : Adapter<CartFragment.AppliedCoupon> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment.AppliedCoupon {
    var code: String? = null
    while (true) {
      // Any name outside RESPONSE_NAMES, including the end of the object, leaves the loop; if
      // "code" never appeared, code!! below throws a NullPointerException.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CartFragment.AppliedCoupon(
      code = code!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment.AppliedCoupon) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }

  private val RESPONSE_NAMES = listOf("code")
}
