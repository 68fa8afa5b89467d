/*
 * Reads and writes the minimum price object, where __typename shares one object with the product
 * price fields. fromJson takes __typename, rewinds, and lets ProductPriceAdapter parse that same
 * object. toJson writes __typename and then the price fields.
 */
package app.productprice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MinimumPriceAdapter : Adapter<PriceRangeFragment.Minimum_price> {

  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PriceRangeFragment.Minimum_price {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    // The rewind needs the buffered reader that PriceRangeFragmentAdapter sets up through
    // ObjectAdapter.
    val productPriceFragment =
        ProductPriceAdapter.fromJson(reader, customScalarAdapters)
    // Throws NullPointerException when __typename was absent.
    return PriceRangeFragment.Minimum_price(
      __typename = typename!!,
      productPriceFragment = productPriceFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PriceRangeFragment.Minimum_price
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Writes no braces itself; the enclosing ObjectAdapter opens and closes the object.
    ProductPriceAdapter.toJson(writer, customScalarAdapters, value.productPriceFragment)
  }
}
