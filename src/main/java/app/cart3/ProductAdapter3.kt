/*
 * Reads a cart item's product object into CartItemFragment.Product. A first pass takes __typename,
 * then a rewind lets ProductFragmentAdapter parse the whole object. CartItemAdapter supplies the
 * buffered reader this needs. On write, __typename and the product fragment's fields go into a
 * single object, matching how they were read.
 */
package app.cart3

import app.productprice.ProductFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter3 : Adapter<CartItemFragment.Product> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CartItemFragment.Product {
    var __typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val productFragment = ProductFragmentAdapter.fromJson(reader, customScalarAdapters)

    // Throws if __typename never appeared, since it is non-null in Product.
    return CartItemFragment.Product(
      __typename = __typename!!,
      productFragment = productFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CartItemFragment.Product) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProductFragmentAdapter.toJson(writer, customScalarAdapters, value.productFragment)
  }
}
