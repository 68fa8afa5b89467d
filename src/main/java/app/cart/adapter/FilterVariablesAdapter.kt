/*
 * Writes the variables of CategoriesQuery into a JSON object. Each of filters, pageSize and page
 * is written only when it is Optional.Present. An Absent value leaves its key out entirely, while
 * Present(null) writes an explicit JSON null.
 */
package app.cart.adapter

import app.adapter.CategoryInputAdapter
import app.cart.mutation.CategoriesQuery
import app.checkout2.CategoryFilterInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
/**
 * The casts to Optional.Present with a concrete type argument cannot be checked at runtime, hence
 * the suppression.
 */
@Suppress("UNCHECKED_CAST")
object FilterVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoriesQuery
  ) {
    val filters = value.filters
    if (filters is Optional.Present) {
      writer.name("filters")
      // present() unwraps the Optional and nullable() lets a present null through as JSON null
      // before CategoryInputAdapter writes the filter object.
      CategoryInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, filters as Optional.Present<CategoryFilterInput?>)
    }
    val pageSize = value.pageSize
    if (pageSize is Optional.Present) {
      writer.name("pageSize")
      // Example: pageSize = Optional.Present(20) writes "pageSize": 20, while Optional.Absent
      // skips this block.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, pageSize as Optional.Present<Int?>)
    }
    val page = value.page
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page as Optional.Present<Int?>)
    }
  }
}
