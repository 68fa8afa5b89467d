/*
 * Builds CartFragment.TotalSavings from one JSON object read in two passes. The first pass reads
 * __typename, and the second, after a rewind, reads the money fragment fields through
 * MoneyFragmentAdapter. toJson writes both into the same open object.
 */
package app.cart3

import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Adapter for CartFragment.TotalSavings: reads "__typename" itself, then hands the same JSON object to
 * MoneyFragmentAdapter for the fragment fields.
 */
object ProductAdapter2 : Adapter<CartFragment.TotalSavings> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * The rewind below needs a reader that can return to the object's start, so the caller must pass
   * a buffered reader, such as the one ObjectAdapter supplies when buffered is true.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment.TotalSavings {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again
    reader.rewind()
    val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
    return CartFragment.TotalSavings(
      typename = typename!!,
      moneyFragment = moneyFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment.TotalSavings) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    val moneyFragment = MoneyFragmentAdapter.RESPONSE_NAMES
    MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
  }
}
