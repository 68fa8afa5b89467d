/*
 * Maps the result of ApplyBonusCashToCartMutation, a success flag and a message, between JSON and
 * ApplyBonusCash. Both fields are optional.
 */
package app.cart.adapter

import app.cart.mutation.ApplyBonusCashToCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ResultAdapter : Adapter<ApplyBonusCashToCartMutation.ApplyBonusCash> {
  val RESPONSE_NAMES = listOf("success", "message")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): ApplyBonusCashToCartMutation.ApplyBonusCash {
    var success: Boolean? = null
    var message: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable adapters accept JSON null, and a key that never appears also leaves its
        // variable null.
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: {"success": false} yields success = false and message = null, while {} yields both
    // null. A caller therefore cannot tell a missing flag from an explicit JSON null.
    return ApplyBonusCashToCartMutation.ApplyBonusCash(
      success = success,
      message = message
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApplyBonusCashToCartMutation.ApplyBonusCash) {
    // Both keys are always written, with JSON null for any null value.
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
