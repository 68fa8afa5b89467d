/*
 * Builds SetPaymentMethodOnCartMutation's Cart from one JSON object in two passes. The loop reads
 * "__typename", then the reader is rewound and CartDataAdapter parses the same object into the
 * cart fragment. On write, __typename comes first and CartDataAdapter then adds its fields into
 * the same object.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodOnCartMutation.Cart
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypedFragmentAdapter2 : Adapter<Cart> {

  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind() returns to the start of the current object so that CartDataAdapter sees every
    // field, including those after __typename. It needs a buffered reader, such as the one
    // obj(true) provides.
    reader.rewind()
    val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required: if the key was absent, the !! throws NullPointerException.
    return Cart(
        __typename = typename!!,
        cartFragment = cartFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CartDataAdapter.RESPONSE_NAMES
    CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
  }
}
