/*
 * Writes the variables of ProductReviewsQuery as JSON fields, including sku, pageSize and page
 * each only when it is Optional.Present. It has no reading side.
 */
package app.cart.adapter

import app.cart.mutation.ProductReviewsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * The casts to Optional.Present<String?> and Optional.Present<Int?> are unchecked because generic
 * type arguments are erased at runtime.
 */
@Suppress("UNCHECKED_CAST")
object ProductQueryVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ProductReviewsQuery,
    ) {
        // An Absent value leaves the field out, while Present(null) writes "sku": null. For
        // example, page = Present(2) with the others Absent yields only "page": 2.
        if (value.sku is Optional.Present) {
            writer.name("sku")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sku as Optional.Present<String?>)
        }
        if (value.pageSize is Optional.Present) {
            writer.name("pageSize")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize as Optional.Present<Int?>)
        }
        if (value.page is Optional.Present) {
            writer.name("page")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page as Optional.Present<Int?>)
        }
    }
}
