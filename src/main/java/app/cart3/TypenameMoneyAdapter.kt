/*
 * Reads ShippingAvailabilityFragment.Item from one JSON object in two passes: __typename first,
 * then the full object through AttributeOptionsAdapter after reader.rewind(). The incoming reader
 * must support rewind, as a buffered ObjectAdapter reader does. toJson writes __typename and then
 * the attribute fragment's fields into the same object.
 */
package app.cart3

import app.productprice.AttributeOptionsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameMoneyAdapter: Adapter<ShippingAvailabilityFragment.Item> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShippingAvailabilityFragment.Item {
    var __typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val attributeFragment = AttributeOptionsAdapter.fromJson(reader, customScalarAdapters)

    // Arguments are positional, typename first and then the attribute fragment. A missing
    // __typename throws here.
    return ShippingAvailabilityFragment.Item(__typename!!, attributeFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShippingAvailabilityFragment.Item) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AttributeOptionsAdapter.toJson(writer, customScalarAdapters, value.attributeFragment)
  }
}
