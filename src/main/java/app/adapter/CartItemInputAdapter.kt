/*
 * Serializes a CartItemInput for GraphQL variables. quantity and sku are written on every call,
 * and the other four keys only when their Optional is Present. Reading is unsupported and throws.
 */
package app.adapter

import app.checkout2.CartItemInput
import app.checkout2.EnteredOptionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import java.io.IOException
@Suppress("UNCHECKED_CAST")
object CartItemInputAdapter : Adapter<CartItemInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CartItemInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CartItemInput
  ) {
    // The adapters are composed inside out. Each EnteredOptionInput goes through UidValueAdapter
    // wrapped in ObjectAdapter, which adds the braces. Then null elements are allowed, the list is
    // built, the list itself may be null, and present() unwraps the Optional.
    val __enteredOptions = value.entered_options
    if (__enteredOptions is Optional.Present<*>) {
      writer.name("entered_options")
      // For example, Present(listOf(opt, null)) writes [{...}, null], Present(null) writes null,
      // and Absent skips the key.
      ObjectAdapter(UidValueAdapter, false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, __enteredOptions as Optional.Present<List<EnteredOptionInput?>?>)
    }
    val __isReplenium = value.is_replenium
    if (__isReplenium is Optional.Present<*>) {
      writer.name("is_replenium")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          __isReplenium as Optional.Present<Boolean?>)
    }
    val __parentSku = value.parent_sku
    if (__parentSku is Optional.Present<*>) {
      writer.name("parent_sku")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          __parentSku as Optional.Present<String?>)
    }
    writer.name("quantity")
    // quantity is a Double and is written as a JSON number on every call, never omitted.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
    val __selectedOptions = value.selected_options
    if (__selectedOptions is Optional.Present<*>) {
      writer.name("selected_options")
      // Unlike entered_options, these elements are plain nullable strings, so listOf("a", null) is
      // written as ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, __selectedOptions as Optional.Present<List<String?>?>)
    }
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
  }
}
