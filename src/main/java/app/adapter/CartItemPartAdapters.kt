package app.adapter

import app.checkout2.CustomizableOptionInput
import app.checkout2.EnteredOptionInput
import app.checkout2.GiftMessageInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Input adapters of the cart-item parts that CartItemInputAdapter and CartItemInputAdapter2 write; inputs are never read. */
object UidValueAdapter : Adapter<EnteredOptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnteredOptionInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnteredOptionInput) {
    writer.name("uid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

object StringValueAdapter : Adapter<CustomizableOptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomizableOptionInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomizableOptionInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("value_string")
    StringAdapter.toJson(writer, customScalarAdapters, value.value_string)
  }
}

object ErrorMessageAdapter : Adapter<GiftMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftMessageInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftMessageInput) {
    writer.name("from")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.from)
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("to")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.to)
  }
}
