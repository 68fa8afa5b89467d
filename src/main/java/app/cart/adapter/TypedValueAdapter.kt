/*
 * Builds ViewCartQuery's Cart in two passes: it reads __typename, rewinds the reader, and lets
 * CartDataAdapter parse the same object into the cart fragment. toJson writes __typename followed
 * by the fragment's fields in one object. CartDataAdapter is shared with
 * SetPaymentMethodOnCartMutation's Cart adapter, so both carts carry the same fragment type.
 */
package app.cart.adapter

import app.cart.mutation.ViewCartQuery.Cart
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypedValueAdapter : Adapter<Cart> {

  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets CartDataAdapter read the object from its first field. It depends on the
    // reader being buffered, as obj(true) arranges.
    reader.rewind()
    val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
    // __typename must be present, otherwise the !! throws NullPointerException before a Cart is
    // built.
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
