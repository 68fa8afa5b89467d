/*
 * Serializes the variables of SearchProductsQuery as name/value pairs into an object that the
 * caller opens. Each of the five optional variables is written only when it is Optional.Present,
 * so absent ones are left out entirely, while a present null is written as JSON null. Sort and
 * filter are input objects delegated to SortInputAdapter and ProductAttributesInputAdapter.
 */
package app.cart.adapter

import app.adapter.ProductAttributesInputAdapter
import app.adapter.SortInputAdapter
import app.cart.mutation.SearchProductsQuery
import app.checkout2.ProductAttributeFilterInput
import app.checkout2.ProductAttributeSortInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
/**
 * The casts below narrow Optional.Present to the value type that the present() adapters expect,
 * which the compiler cannot check.
 */
@Suppress("UNCHECKED_CAST")
object SearchVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchProductsQuery
    ) {
        // For example, with query set to Optional.Present("shoes") and every other variable
        // absent, only the "query" name and its value are written.
        value.query.let { if (it is Optional.Present) {
            writer.name("query")
            // present() unwraps Optional.Present and hands its value to the nullable string
            // adapter.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, it as Optional.Present<String?>) }
        }
        value.pageSize.let { if (it is Optional.Present) {
            writer.name("pageSize")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, it as Optional.Present<Int?>) }
        }
        value.page.let { if (it is Optional.Present) {
            writer.name("page")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, it as Optional.Present<Int?>) }
        }
        value.sort.let { if (it is Optional.Present) {
            writer.name("sort")
            // The sort input is written as a nested object. A present null becomes JSON null
            // instead.
            ObjectAdapter(SortInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, it as Optional.Present<ProductAttributeSortInput?>) }
        }
        value.filter.let { if (it is Optional.Present) {
            writer.name("filter")
            ObjectAdapter(ProductAttributesInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, it as Optional.Present<ProductAttributeFilterInput?>) }
        }
    }
}
