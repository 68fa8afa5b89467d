/*
 * Converts CartUserInputErrorCode to and from its raw string in JSON. The lookup lives in a
 * @JvmStatic companion method, which fromJson delegates to.
 */
package app.adapter

import app.checkout2.CartUserInputErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class RawValueEnumAdapterH: Adapter<CartUserInputErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
    readEnum(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartUserInputErrorCode) {
    writer.value(value.rawValue)
  }

  companion object {
    @JvmStatic
    fun readEnum(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartUserInputErrorCode {
      // If nextString returns null, the !! throws a NullPointerException. A string that matches no
      // constant's rawValue, found by a linear scan of values(), becomes UNKNOWN__ instead of
      // failing.
      val rawValue = reader.nextString()!!
      return CartUserInputErrorCode.values().find { it.rawValue == rawValue } ?: CartUserInputErrorCode.UNKNOWN__
    }
  }

}
