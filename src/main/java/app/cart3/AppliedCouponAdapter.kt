package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Coupon holds only a code; there is no fragment, so no rewind is needed.
 */
object AppliedCouponAdapter : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var code: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CartFragment.Applied_coupon(
      code = code!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // Any other type passed in fails the cast.
    val value = value as CartFragment.Applied_coupon
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }

  private val RESPONSE_NAMES = listOf("code")
}
