package app.cart3

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * The single customAttributeMetadata field may be absent or null; either gives a null property.
 */
object CustomAttributeMetadataAdapter2 : b_2<ShippingAvailabilityFragment> {
  val RESPONSE_NAMES: List<String> = listOf("customAttributeMetadata")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      ShippingAvailabilityFragment {
    var customAttributeMetadata: ShippingAvailabilityFragment.CustomAttributeMetadata? = null
    loop@while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        // The nullable wrapper returns null for a JSON null instead of calling the inner adapter.
        0 -> customAttributeMetadata = d_2.b(e0_2(CustomAttributeMetadataAdapter, false)).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ShippingAvailabilityFragment(
      customAttributeMetadata = customAttributeMetadata
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2,
      value: ShippingAvailabilityFragment) {
    writer.R1("customAttributeMetadata")
    // A null value is written as a JSON null under the key rather than omitting the key.
    d_2.b(e0_2(CustomAttributeMetadataAdapter, false)).k(writer, customScalarAdapters, value.customAttributeMetadata)
  }
}
