/*
 * Maps a region JSON object onto CustomerAddressRegion, turning the snake_case keys into camelCase
 * properties, and writes it back under the original keys. All three values are optional: an absent
 * key and a JSON null both come out as null. toJson writes every key, null or not.
 * CustomerAddressRegionTypenameAdapter calls both methods on the same object it reads __typename
 * from, after rewinding.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomerAddressRegionAdapter : Adapter<CustomerAddressRegion> {
  /**
   * The when below matches on these positions, so 0 is region_id, 1 is region_code and 2 is
   * region.
   */
  val RESPONSE_NAMES: List<String> = listOf("region_id", "region_code", "region")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomerAddressRegion {
    var region_id: Int? = null
    var region_code: String? = null
    var region: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> region_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> region_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Example: {"region_code":"TX"} gives regionId null, regionCode TX and region null.
    return CustomerAddressRegion(
      regionId = region_id,
      regionCode = region_code,
      region = region
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CustomerAddressRegion) {
    writer.name("region_id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
    writer.name("region_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
    writer.name("region")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
  }
}
