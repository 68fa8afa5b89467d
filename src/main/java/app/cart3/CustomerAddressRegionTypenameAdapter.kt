package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Region is its __typename followed by the region fields, read from one object in two passes.
 */
object CustomerAddressRegionTypenameAdapter : b_2<CustomerAddressFragment.Region> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      CustomerAddressFragment.Region {
    var __typename: String? = null
    loop@while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.q()
    // The rewound reader lets this adapter see region_id, region_code and region after __typename
    // was consumed.
    val customerAddressRegionFragment = CustomerAddressRegionAdapter.e(reader, customScalarAdapters)

    // Fails with a NullPointerException when __typename was not present.
    return CustomerAddressFragment.Region(
      typename = __typename!!,
      customerAddressRegionFragment = customerAddressRegionFragment
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2,
      value: CustomerAddressFragment.Region) {
    writer.R1("__typename")
    d_2.a.k(writer, customScalarAdapters, value.typename)
    // Adds the region fields to the object already holding __typename, without a key of its own.
    CustomerAddressRegionAdapter.k(writer, customScalarAdapters, value.customerAddressRegionFragment)
  }
}
