/*
 * Converts SetBillingAddressCartHolder of SetBillingAddressMutation. The loop reads `__typename`,
 * then the reader is rewound so app.cart3.CartDataAdapter can read the cart fragment from the same
 * object's start. Writing emits __typename and then the fragment's fields, with no nested object
 * between them.
 */
package app.cart.adapter

import app.cart.mutation.SetBillingAddressMutation.SetBillingAddressCartHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypenameNestedRefAdapter : Adapter<SetBillingAddressCartHolder> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetBillingAddressCartHolder {
        var typename: String? = null
        whil@while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           // StringAdapter expects a non-null string; a later duplicate key would replace this
           // value.
           0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
           else -> break@whil
        }}
        // The fragment is read from the same object again, from its start
        reader.rewind()
        // This must run after reader.rewind(), so that the fragment adapter starts at the object's
        // first key rather than where the loop stopped.
        val cartFragment = app.cart3.CartDataAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws NullPointerException when __typename was absent, so no holder is built
        // without it.
        return SetBillingAddressCartHolder(
            typename = typename!!, 
            cartFragment = cartFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetBillingAddressCartHolder
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written for the fragment, so its fields land directly in this object after
        // __typename, matching the way they were read.
        app.cart3.CartDataAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, cartFragment = value.cartFragment)
    }
}
