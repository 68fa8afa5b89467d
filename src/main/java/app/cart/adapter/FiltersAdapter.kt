package app.cart.adapter

import app.adapter.CategoryInputAdapter
import app.cart.mutation.SubCategoriesQuery
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.Optional
import ja.ResponseAdapter
import na.JsonWriter

/**
 * Writes the variables of a [SubCategoriesQuery] as JSON.
 */
abstract class FiltersAdapter : ResponseAdapter<SubCategoriesQuery> {
  /**
   * Absent filters are left out entirely instead of being written as null.
   */
  companion object {
    // Only a present "filters" value is written.
    @JvmStatic
    fun writeFilters(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SubCategoriesQuery) {
      if (value.filters is Optional.Present) {
        writer.name("filters")
        // A present null value is still written as a JSON null.
        Adapters.optionalInput(Adapters.nullable(ObjectAdapter(CategoryInputAdapter,
            false))).toJson(writer, customScalarAdapters, value.filters)
      }
    }
  }
}
