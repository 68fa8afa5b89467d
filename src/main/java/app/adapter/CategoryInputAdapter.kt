package app.adapter

import app.checkout2.CategoryInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.Optional
import na.JsonReader
import na.JsonWriter

/**
 * Serializes a category filter input; each field is written only when Optional.Present, so an
 * input with nothing present becomes an empty object.
 */
object CategoryInputAdapter : Adapter<CategoryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryInput) {
    if (value.categoryUid is Optional.Present) {
      writer.R1("category_uid")
      // Every filter except name uses StringFilterAdapter; name uses MatchFilterAdapter, so
      // swapping a field's filter type means changing its adapter here too.
      Adapters.c(Adapters.b(ObjectAdapter(StringFilterAdapter, false))).toJson(writer, customScalarAdapters, value.categoryUid)
    }
    if (value.ids is Optional.Present) {
      writer.R1("ids")
      Adapters.c(Adapters.b(ObjectAdapter(StringFilterAdapter, false))).toJson(writer, customScalarAdapters, value.ids)
    }
    if (value.includeInMenu is Optional.Present) {
      writer.R1("include_in_menu")
      Adapters.c(Adapters.b(ObjectAdapter(StringFilterAdapter, false))).toJson(writer, customScalarAdapters, value.includeInMenu)
    }
    if (value.name is Optional.Present) {
      writer.R1("name")
      // name is the only field here that goes through MatchFilterAdapter.
      Adapters.c(Adapters.b(ObjectAdapter(MatchFilterAdapter, false))).toJson(writer, customScalarAdapters, value.name)
    }
    if (value.parentCategoryUid is Optional.Present) {
      writer.R1("parent_category_uid")
      Adapters.c(Adapters.b(ObjectAdapter(StringFilterAdapter, false))).toJson(writer, customScalarAdapters, value.parentCategoryUid)
    }
    if (value.parentId is Optional.Present) {
      writer.R1("parent_id")
      Adapters.c(Adapters.b(ObjectAdapter(StringFilterAdapter, false))).toJson(writer, customScalarAdapters, value.parentId)
    }
    if (value.urlKey is Optional.Present) {
      writer.R1("url_key")
      Adapters.c(Adapters.b(ObjectAdapter(StringFilterAdapter, false))).toJson(writer, customScalarAdapters, value.urlKey)
    }
    if (value.urlPath is Optional.Present) {
      writer.R1("url_path")
      Adapters.c(Adapters.b(ObjectAdapter(StringFilterAdapter, false))).toJson(writer, customScalarAdapters, value.urlPath)
    }
  }
}
