package app.cart3

import app.productprice.AttributeOptionsAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads an Item from its __typename plus the attribute-options fields of the same JSON object.
 */
object TypenameMoneyAdapter: b_2<ShippingAvailabilityFragment.Item> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: f_2, customScalarAdapters: r_2): ShippingAvailabilityFragment.Item {
    var __typename: String? = null
    loop@while (true) {
      // Unknown keys end the loop; later fields are left for the fragment adapter after the
      // rewind.
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.q()
    val attributeFragment = AttributeOptionsAdapter.e(reader, customScalarAdapters)

    // A response without __typename throws a NullPointerException here.
    return ShippingAvailabilityFragment.Item(__typename!!, attributeFragment)
  }

  override fun k(writer: g_2, customScalarAdapters: r_2, value: ShippingAvailabilityFragment.Item) {
    writer.R1("__typename")
    d_2.a.k(writer, customScalarAdapters, value.typename)
    // Writes no field name first, so the fragment's fields land in the same object as __typename.
    AttributeOptionsAdapter.k(writer, customScalarAdapters, value.AttributeOptions)
  }
}
