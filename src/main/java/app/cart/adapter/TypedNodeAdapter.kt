/*
 * Builds SetPaymentAndShippingMethodOnCartMutation.CartWrapper from one JSON object that is read
 * twice. A loop picks out __typename; then the reader is rewound and CartDataAdapter parses the
 * cartFragment from the same fields. The rewind depends on the enclosing ObjectAdapter having
 * buffered the object.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedNodeAdapter : Adapter<SetPaymentAndShippingMethodOnCartMutation.CartWrapper> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SetPaymentAndShippingMethodOnCartMutation.CartWrapper {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A non-string or null __typename makes the cast throw.
        0 -> __typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! throws if the key never appeared, so every wrapper that is built carries a type
    // name.
    return SetPaymentAndShippingMethodOnCartMutation.CartWrapper(
      __typename = __typename!!,
      cartFragment = cartFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetPaymentAndShippingMethodOnCartMutation.CartWrapper,
  ) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CartDataAdapter.RESPONSE_NAMES
    CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
  }
}
