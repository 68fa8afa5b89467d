/*
 * Converts a discount object with an amount and a label. Both keys are required, and the amount is
 * handed to AmountAdapter inside a buffered ObjectAdapter.
 */
package app.productprice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiscountFragmentAdapter : Adapter<DiscountFragment> {
  val RESPONSE_NAMES: List<String> = listOf("amount", "label")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): DiscountFragment {
    var amount: DiscountFragment.Amount? = null
    var label: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffering lets AmountAdapter rewind over the amount object, and ObjectAdapter opens and
        // closes that object around it.
        0 -> amount = ObjectAdapter(AmountAdapter, true).fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // If either key is missing, the matching !! throws NullPointerException.
    return DiscountFragment(
      amount = amount!!,
      label = label!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscountFragment
  ) {
    writer.name("amount")
    // Produces one nested object holding __typename plus the money fields written by
    // AmountAdapter.
    ObjectAdapter(AmountAdapter, true).toJson(writer, customScalarAdapters, value.amount)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
