/*
 * Reads a shipping amount object twice: first for __typename, then, after rewinding, in full
 * through MoneyFragmentAdapter. It combines both into ShippingCartAddressesFragment.Amount.
 * SelectedShippingMethodAdapter wraps it in a buffered ObjectAdapter, which lets the rewind replay
 * the object. toJson writes __typename followed by the money fields in the same object.
 */
package app.cart3

import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MoneyWrapperAdapter : Adapter<ShippingCartAddressesFragment.Amount> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShippingCartAddressesFragment.Amount {
    var __typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required, so the !! throws if the object lacked it, even when the money fields
    // parsed.
    return ShippingCartAddressesFragment.Amount(
      typename = __typename!!,
      moneyFragment = moneyFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ShippingCartAddressesFragment.Amount) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
  }
}
