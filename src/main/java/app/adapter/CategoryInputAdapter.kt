/*
 * Serializes a CategoryFilterInput's filter fields into a JSON object the caller has already
 * opened. Each field is written as a nested object, and only when it is Optional.Present. Seven
 * fields go through StringFilterAdapter and name goes through MatchFilterAdapter, each wrapped by
 * ObjectAdapter so the nested filter gets its own braces. Reading throws IllegalStateException, as
 * with the other input types.
 */
package app.adapter

import app.checkout2.CategoryFilterInput
import app.checkout2.FilterEqualTypeInput
import app.checkout2.FilterMatchTypeInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * The casts below only restate the generic type after the is-check has proved the value Present.
 * Generics are erased at runtime, so the compiler flags these casts as unchecked, and this
 * annotation suppresses that warning.
 */
@Suppress("UNCHECKED_CAST")
object CategoryInputAdapter : Adapter<CategoryFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  /**
   * The JSON keys come from the strings passed to writer.name, not from the Kotlin property names.
   * Renaming a property leaves the output unchanged, but editing one of these strings changes the
   * wire key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryFilterInput) {
    if (value.categoryUid is Optional.Present) {
      writer.name("category_uid")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.categoryUid as Optional.Present<FilterEqualTypeInput?>)
    }
    if (value.ids is Optional.Present) {
      writer.name("ids")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.ids as Optional.Present<FilterEqualTypeInput?>)
    }
    if (value.includeInMenu is Optional.Present) {
      writer.name("include_in_menu")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.includeInMenu as Optional.Present<FilterEqualTypeInput?>)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      // A field's filter adapter and its cast have to agree. Switching name to another adapter
      // means changing the FilterMatchTypeInput cast as well.
      ObjectAdapter(MatchFilterAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.name as Optional.Present<FilterMatchTypeInput?>)
    }
    if (value.parentCategoryUid is Optional.Present) {
      writer.name("parent_category_uid")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.parentCategoryUid as Optional.Present<FilterEqualTypeInput?>)
    }
    if (value.parentId is Optional.Present) {
      writer.name("parent_id")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.parentId as Optional.Present<FilterEqualTypeInput?>)
    }
    if (value.urlKey is Optional.Present) {
      writer.name("url_key")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.urlKey as Optional.Present<FilterEqualTypeInput?>)
    }
    if (value.urlPath is Optional.Present) {
      writer.name("url_path")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.urlPath as Optional.Present<FilterEqualTypeInput?>)
    }
  }
}
