/*
 * Writes a RemoveCouponFromCartInput as an input object whose single cart_id entry comes from
 * value.cartId, and it cannot be read back.
 */
package app.adapter

import app.checkout2.RemoveCouponFromCartInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
@Suppress("UNCHECKED_CAST")
object CartIdInputAdapter : Adapter<RemoveCouponFromCartInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): RemoveCouponFromCartInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveCouponFromCartInput
  ) {
    // cart_id is required, so it is written on every call through the non-null StringAdapter
    // without an Optional check.
    writer.name("cart_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
  }
}
