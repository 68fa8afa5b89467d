package app.cart.adapter

import app.cart.mutation.ProductDetailsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the $urlKey variable of ProductDetailsQuery, only when it is present.
 */
@Suppress("UNCHECKED_CAST")
object OptionalUrlKeyAdapter {
    fun writeUrlKey(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailsQuery) {
        if (value.urlKey is Optional.Present<*>) {
            writer.name("urlKey")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.urlKey as Optional.Present<String?>)
        }
    }
}
