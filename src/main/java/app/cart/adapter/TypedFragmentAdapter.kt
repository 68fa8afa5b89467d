/*
 * Converts the CartFragmentWrapper of SetGooglePayOnCartMutation, where one JSON object yields
 * both its __typename and a cart fragment parsed by CartDataAdapter. fromJson reads __typename,
 * rewinds and hands the same object to CartDataAdapter. toJson writes __typename and then lets
 * CartDataAdapter add its fields into the same object.
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import app.cart3.CartDataAdapter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<SetGooglePayOnCartMutation.CartFragmentWrapper> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.CartFragmentWrapper {

        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Go back to the start of the object so the fragment adapter can read it too
        reader.rewind()
        // rewind() only works on a reader that has buffered the object, so this adapter has to be
        // reached through an ObjectAdapter with buffered set to true.
        val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes the !! throw only after the fragment has already been parsed.
        return SetGooglePayOnCartMutation.CartFragmentWrapper(
            typename = typename!!,
            cartFragment = cartFragment
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGooglePayOnCartMutation.CartFragmentWrapper) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
