/*
 * Converts the top-level data of CartQuantityQuery between JSON and its Data class, which holds
 * one optional cart object. Reading loops over the field names and hands the cart object to
 * TotalQuantityAdapter. Writing emits the same single field through the same adapter pair, so both
 * directions agree on the shape.
 */
package app.cart.adapter

import app.cart.mutation.CartQuantityQuery.Cart
import app.cart.mutation.CartQuantityQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CartAdapter3 : Adapter<Data> {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var cart: Cart? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If cart is absent or JSON null, cart stays null and Data is still built without
                // error.
                0 -> cart = ObjectAdapter(TotalQuantityAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(cart)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("cart")
        ObjectAdapter(TotalQuantityAdapter, false).nullable().toJson(writer, customScalarAdapters, value.cart)
    }
}
