package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the fields of StoreConfigFragment.
 */
object StoreConfigFragmentAdapter : Adapter<StoreConfigFragment> {
  val RESPONSE_NAMES = listOf("free_shipping_subtotal", "shipping_amount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigFragment {
    var freeShippingThreshold: Double? = null
    var flatRate: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> freeShippingThreshold = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> flatRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StoreConfigFragment(freeShippingThreshold = freeShippingThreshold, flatRate = flatRate)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreConfigFragment) {
    writer.name("free_shipping_subtotal")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.freeShippingThreshold)
    writer.name("shipping_amount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.flatRate)
  }
}
