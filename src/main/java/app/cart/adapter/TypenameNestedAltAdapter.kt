/*
 * Converts Cart2 of SetShippingAddressMutation. The loop reads __typename, the reader is rewound,
 * and app.cart3.CartDataAdapter reads the cart fragment from the same object. Writing reverses
 * this into one object.
 */
package app.cart.adapter

import app.cart.mutation.SetShippingAddressMutation.Cart2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypenameNestedAltAdapter : Adapter<Cart2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Cart2 {
        var typename: String? = null
        whil@while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           // A repeated __typename key would overwrite the earlier value.
           0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
           else -> break@whil
        }}
        // The fragment is read from the same object again, from its start
        reader.rewind()
        // This is the second pass over the object. It depends on the rewind above having returned
        // the reader to the first key.
        val cartFragment = app.cart3.CartDataAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes typename!! throw before Cart2 is built.
        return Cart2(
            typename = typename!!, 
            cartFragment = cartFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Cart2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writer takes the named argument cartFragment and adds its fields to the
        // object that already holds __typename.
        app.cart3.CartDataAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, cartFragment = value.cartFragment)
    }
}
