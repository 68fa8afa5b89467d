/*
 * Reads and writes the root data of CreateEmptyCartMutation. Its only field, `createEmptyCart`, is
 * a nullable string, and no nested object adapters are involved.
 */
package app.cart.adapter

import app.cart.mutation.CreateEmptyCartMutation.Data2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CreateEmptyCartAdapter : Adapter<Data2> {
    val RESPONSE_NAMES: List<String> = listOf("createEmptyCart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data2 {
        // Unlike the object fields in the sibling adapters, this one is optional. A missing key or
        // a JSON null both leave it null, and Data2 is still built.
        var createEmptyCart: String? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           0 -> createEmptyCart = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        return Data2(
            createEmptyCart = createEmptyCart
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2
    ) {
        writer.name("createEmptyCart")
        // A null value is written as JSON null after the name, so the key is still present in the
        // output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createEmptyCart)
    }
}
