/*
 * Builds CustomerAddressFragment.Region by reading one JSON object twice. A first pass picks out
 * __typename, then reader.rewind() returns to the start of the object so
 * CustomerAddressRegionAdapter can read region_id, region_code and region. The reader passed in
 * must support rewind, as a buffered ObjectAdapter reader does. toJson mirrors this by writing
 * __typename and the three region keys into one object.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomerAddressRegionTypenameAdapter : Adapter<CustomerAddressFragment.Region> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomerAddressFragment.Region {
    var __typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val customerAddressRegionFragment = CustomerAddressRegionAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename throws here even though every region field may be null.
    return CustomerAddressFragment.Region(
      __typename = __typename!!,
      customerAddressRegionFragment = customerAddressRegionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CustomerAddressFragment.Region) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CustomerAddressRegionAdapter.toJson(writer, customScalarAdapters, value.customerAddressRegionFragment)
  }
}
