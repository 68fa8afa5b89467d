package app.adapter

import app.checkout2.PaymentTokenKind
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
/**
 * Reads [PaymentTokenKind] enum values from their raw string form.
 */
object PaymentEnumAdapter {

  /**
   * Reads the raw string and maps it to a [PaymentTokenKind], falling back to
   * UNKNOWN__ for unrecognized values.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentTokenKind {
    // A JSON null or missing string fails at the non-null assertion rather than mapping to
    // UNKNOWN__; only unrecognized non-null strings fall back.
    return PaymentTokenKind.safeValueOf(jsonReader.nextString()!!)
  }

  /**
   * Writes the raw string of [value].
   */
  @JvmStatic
  @Throws(IOException::class)
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentTokenKind) {
    writer.value(value.rawValue)
  }
}
