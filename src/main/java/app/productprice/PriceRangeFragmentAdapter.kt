/*
 * Converts a price range object, giving each bound to its own adapter wrapped in a buffered
 * ObjectAdapter so that adapter can rewind over the bound's object. maximum_price may be null or
 * missing, but minimum_price must be present.
 */
package app.productprice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object PriceRangeFragmentAdapter : Adapter<PriceRangeFragment> {
  val RESPONSE_NAMES: List<String> = listOf("maximum_price", "minimum_price")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PriceRangeFragment {
    var maximumPrice: PriceRangeFragment.Maximum_price? = null
    var minimumPrice: PriceRangeFragment.Minimum_price? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable() wrapper turns a JSON null maximum_price into null, and the cast restores
        // the Maximum_price? type of that result.
        0 -> maximumPrice = ObjectAdapter(MaximumPriceAdapter, true).nullable().fromJson(reader, customScalarAdapters) as PriceRangeFragment.Maximum_price?
        1 -> minimumPrice = ObjectAdapter(MinimumPriceAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing minimum_price makes the !! throw NullPointerException.
    return PriceRangeFragment(
      maximum_price = maximumPrice,
      minimum_price = minimumPrice!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PriceRangeFragment
  ) {
    writer.name("maximum_price")
    // A null maximum_price is written as JSON null rather than left out.
    ObjectAdapter(MaximumPriceAdapter, true).nullable().toJson(writer, customScalarAdapters, value.maximum_price)
    writer.name("minimum_price")
    ObjectAdapter(MinimumPriceAdapter, true).toJson(writer, customScalarAdapters, value.minimum_price)
  }
}
