/*
 * Reads the cart item prices object in two passes over the same JSON. The first pass takes its
 * __typename, and after a rewind CartItemPricesFragmentAdapter reads the whole object. Both
 * results are paired in CartItemFragment.Prices. The rewind works because CartItemAdapter wraps
 * this adapter in a buffered ObjectAdapter. toJson writes __typename and then lets the fragment
 * adapter add its fields to the same object.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartItemPricesAdapter : Adapter<CartItemFragment.Prices> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CartItemFragment.Prices {
    var __typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val cartItemPricesFragment = CartItemPricesFragmentAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required, so an object without it makes the !! throw even when the fragment
    // parsed.
    return CartItemFragment.Prices(
      __typename = __typename!!,
      cartItemPricesFragment = cartItemPricesFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CartItemFragment.Prices) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CartItemPricesFragmentAdapter.toJson(writer, customScalarAdapters, value.cartItemPricesFragment)
  }
}
