package app.cart.adapter

import app.cart.mutation.SubCategoriesQuery
import app.cart3.CategoryAdapter
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Reads a category entry as its "__typename" plus the category fragment, which is read from the
 * same object.
 */
internal object TypedCategoryNodeAdapter : ResponseAdapter<SubCategoriesQuery.CategoryList> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): SubCategoriesQuery.CategoryList {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A non-string typename fails with a cast exception.
        0 -> __typename = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    // Needs the rewind above, otherwise the fragment starts after "__typename".
    val categoryFragment = CategoryAdapter.readFrom(reader, customScalarAdapters)
    return SubCategoriesQuery.CategoryList(
      typename = __typename!!,
      categoryFragment = categoryFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubCategoriesQuery.CategoryList) {
    writer.name("__typename")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.typename)
    // This expression has no effect and writes nothing.
    CategoryAdapter.RESPONSE_NAMES
    CategoryAdapter.writeTo(writer, customScalarAdapters, value.categoryFragment)
  }
}
