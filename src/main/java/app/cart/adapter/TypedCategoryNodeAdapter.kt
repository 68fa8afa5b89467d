/*
 * Reads a category list entry in two passes. The first pass takes its __typename; then, after a
 * rewind, CategoryAdapter reads the whole object again, and the results are joined into
 * SubCategoriesQuery.CategoryList. The rewind depends on a buffered reader, which the
 * ObjectAdapter(..., true) in CategoryListAdapter provides.
 */
package app.cart.adapter

import app.cart.mutation.SubCategoriesQuery
import app.cart3.CategoryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedCategoryNodeAdapter : Adapter<SubCategoriesQuery.CategoryList> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): SubCategoriesQuery.CategoryList {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The AnyAdapter result is cast to String, so __typename must be a JSON string.
        0 -> __typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    val categoryFragment = CategoryAdapter.fromJson(reader, customScalarAdapters)
    // An entry without __typename arrives here with a null value, and !! throws.
    return SubCategoriesQuery.CategoryList(
      __typename = __typename!!,
      categoryFragment = categoryFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubCategoriesQuery.CategoryList) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CategoryAdapter.RESPONSE_NAMES
    CategoryAdapter.toJson(writer, customScalarAdapters, value.categoryFragment)
  }
}
