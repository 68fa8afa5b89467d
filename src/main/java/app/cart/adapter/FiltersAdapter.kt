/*
 * Writes the optional filters variable of a SubCategoriesQuery through a static helper. The
 * abstract class itself adds no reading or writing of its own.
 */
package app.cart.adapter

import app.adapter.CategoryInputAdapter
import app.cart.mutation.SubCategoriesQuery
import app.checkout2.CategoryFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Writes the variables of a [SubCategoriesQuery] as JSON.
 */
@Suppress("UNCHECKED_CAST")
abstract class FiltersAdapter : Adapter<SubCategoriesQuery> {
  companion object {
    // Only a present "filters" value is written.
    @JvmStatic
    fun writeFilters(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SubCategoriesQuery) {
      // An Optional.Absent value writes neither name nor value, so the key is left out of the JSON
      // rather than sent as null. Present(null) still writes "filters": null through nullable().
      if (value.filters is Optional.Present) {
        writer.name("filters")
        ObjectAdapter(CategoryInputAdapter,
            false).nullable().present().toJson(writer, customScalarAdapters, value.filters as Optional.Present<CategoryFilterInput?>)
      }
    }
  }
}
