package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Every field is optional, so a missing or null key leaves the matching property null.
 */
object CustomerAddressRegionAdapter : b_2<CustomerAddressRegion> {
  val RESPONSE_NAMES: List<String> = listOf("region_id", "region_code", "region")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      CustomerAddressRegion {
    var region_id: Int? = null
    var region_code: String? = null
    var region: String? = null
    loop@while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        // region_id uses the h adapter and the two text fields use f, all reading nullable values.
        0 -> region_id = d_2.h.e(reader, customScalarAdapters)
        1 -> region_code = d_2.f.e(reader, customScalarAdapters)
        2 -> region = d_2.f.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Never throws on missing fields, since no value is forced non-null.
    return CustomerAddressRegion(
      regionId = region_id,
      regionCode = region_code,
      region = region
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2,
      value: CustomerAddressRegion) {
    // Keys are written in the same order they are listed in RESPONSE_NAMES.
    writer.R1("region_id")
    d_2.h.k(writer, customScalarAdapters, value.regionId)
    writer.R1("region_code")
    d_2.f.k(writer, customScalarAdapters, value.regionCode)
    writer.R1("region")
    d_2.f.k(writer, customScalarAdapters, value.region)
  }
}
