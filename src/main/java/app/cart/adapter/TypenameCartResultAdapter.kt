/*
 * The root data of ViewCartQuery combines explicit fields, `__typename` and a nullable `cart`,
 * with a fragment that CustomAttributeMetadataAdapter2 reads from the same JSON object. Reading
 * takes two passes: first the listed keys, then a rewind so the fragment adapter starts again from
 * the object's first key. Writing puts the fragment's fields after the explicit ones, in one
 * object.
 */
package app.cart.adapter

import app.cart.mutation.ViewCartQuery.Cart
import app.cart.mutation.ViewCartQuery.Data2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
object TypenameCartResultAdapter : Adapter<Data2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data2 {
        var typename: String? = null
        var cart: Cart? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
           // The cart is read through a buffered ObjectAdapter around TypedValueAdapter and may be
           // JSON null.
           1 -> cart = ObjectAdapter(TypedValueAdapter, true).nullable().fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // The fragment is read from the same object again, from its start
        reader.rewind()
        // This call must stay after reader.rewind(). Otherwise the fragment adapter would start
        // from where the loop stopped instead of from the object's first key.
        val shippingAvailabilityFragment = app.cart3.CustomAttributeMetadataAdapter2.fromJson(reader, customScalarAdapters)
        // typename is required and throws NullPointerException when missing; cart may be null.
        return Data2(
            typename = typename!!, 
            cart = cart, 
            shippingAvailabilityFragment = shippingAvailabilityFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("cart")
        ObjectAdapter(TypedValueAdapter, true).nullable().toJson(writer, customScalarAdapters, value.cart)
        // No name is written for the fragment: its fields go straight into the same object after
        // "cart", mirroring how they were read from it.
        app.cart3.CustomAttributeMetadataAdapter2.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.shippingAvailabilityFragment)
    }
}
