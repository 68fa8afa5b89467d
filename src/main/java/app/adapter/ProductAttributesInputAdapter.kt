/*
 * Writes a ProductAttributeFilterInput as a GraphQL filter object. Each of its 28 attributes is
 * optional and becomes a nested object only when its Optional is Present. Three nested adapters do
 * the inner work: StringFilterAdapter for the FilterEqualTypeInput fields, MatchFilterAdapter for
 * the FilterMatchTypeInput fields brand_description and name, and RangeFilterAdapter for the
 * FilterRangeTypeInput field price. Keys follow alphabetical order of their JSON names, and
 * reading is refused because the type is input-only.
 */
package app.adapter

import app.checkout2.FilterEqualTypeInput
import app.checkout2.FilterMatchTypeInput
import app.checkout2.FilterRangeTypeInput
import app.checkout2.ProductAttributeFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import java.io.IOException
/**
 * UNCHECKED_CAST is suppressed because each as Optional.Present<...> cast below cannot check its
 * type argument after erasure. The preceding is-check proves only the wrapper class.
 */
@Suppress("UNCHECKED_CAST")
object ProductAttributesInputAdapter : Adapter<ProductAttributeFilterInput> {
  /**
   * This object only serializes variables, so any attempt to parse the type from response JSON
   * ends in IllegalStateException.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProductAttributeFilterInput = throw IllegalStateException("Input type used in output position")

  /**
   * toJson writes entries but no braces of its own, because the caller opens the object. If every
   * field is Absent, this method writes nothing at all.
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductAttributeFilterInput
  ) {
    // For age, Absent skips the key, Present(null) writes "age": null, and Present(filter) writes
    // "age": { ... } with the inner entries produced by StringFilterAdapter.
    val __age = value.age
    if (__age is Optional.Present<*>) {
      writer.name("age")
      // ObjectAdapter adds the braces around what StringFilterAdapter writes, and nullable() lets
      // a null filter through as JSON null. present() unwraps the Optional. The same chain is
      // repeated for every field below.
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __age as Optional.Present<FilterEqualTypeInput?>)
    }
    val __allergyOption = value.allergyOption
    if (__allergyOption is Optional.Present<*>) {
      writer.name("allergy_option")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __allergyOption as Optional.Present<FilterEqualTypeInput?>)
    }
    // brand_description uses MatchFilterAdapter, so its nested object is written from a
    // FilterMatchTypeInput rather than the FilterEqualTypeInput used by most fields.
    val __brandDescription = value.brandDescription
    if (__brandDescription is Optional.Present<*>) {
      writer.name("brand_description")
      ObjectAdapter(MatchFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __brandDescription as Optional.Present<FilterMatchTypeInput?>)
    }
    // category_id and category_uid are separate keys. If both are Present, both are sent, and this
    // adapter does not choose between them.
    val __categoryId = value.categoryId
    if (__categoryId is Optional.Present<*>) {
      writer.name("category_id")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __categoryId as Optional.Present<FilterEqualTypeInput?>)
    }
    val __categoryUid = value.categoryUid
    if (__categoryUid is Optional.Present<*>) {
      writer.name("category_uid")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __categoryUid as Optional.Present<FilterEqualTypeInput?>)
    }
    val __color = value.color
    if (__color is Optional.Present<*>) {
      writer.name("color")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __color as Optional.Present<FilterEqualTypeInput?>)
    }
    val __containerType = value.containerType
    if (__containerType is Optional.Present<*>) {
      writer.name("container_type")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __containerType as Optional.Present<FilterEqualTypeInput?>)
    }
    // deal_type, like every field here, is independent of the others. Several Present filters
    // combine in one object; for example, color and deal_type together give {"color": {...},
    // "deal_type": {...}}.
    val __dealType = value.dealType
    if (__dealType is Optional.Present<*>) {
      writer.name("deal_type")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __dealType as Optional.Present<FilterEqualTypeInput?>)
    }
    val __form = value.form
    if (__form is Optional.Present<*>) {
      writer.name("form")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer,
          customScalarAdapters, __form as Optional.Present<FilterEqualTypeInput?>)
    }
    val __gender = value.gender
    if (__gender is Optional.Present<*>) {
      writer.name("gender")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __gender as Optional.Present<FilterEqualTypeInput?>)
    }
    val __hairTexture = value.hairTexture
    if (__hairTexture is Optional.Present<*>) {
      writer.name("hair_texture")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __hairTexture as Optional.Present<FilterEqualTypeInput?>)
    }
    val __hairType = value.hairType
    if (__hairType is Optional.Present<*>) {
      writer.name("hair_type")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __hairType as Optional.Present<FilterEqualTypeInput?>)
    }
    val __healthCondition = value.healthCondition
    if (__healthCondition is Optional.Present<*>) {
      writer.name("health_condition")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __healthCondition as Optional.Present<FilterEqualTypeInput?>)
    }
    // A fresh ObjectAdapter chain is built for each Present field on every call, and no adapter
    // state is kept between fields.
    val __ingredientPreference = value.ingredientPreference
    if (__ingredientPreference is Optional.Present<*>) {
      writer.name("ingredient_preference")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __ingredientPreference as
          Optional.Present<FilterEqualTypeInput?>)
    }
    val __manufacturer = value.manufacturer
    if (__manufacturer is Optional.Present<*>) {
      writer.name("manufacturer")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __manufacturer as Optional.Present<FilterEqualTypeInput?>)
    }
    val __material = value.material
    if (__material is Optional.Present<*>) {
      writer.name("material")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __material as Optional.Present<FilterEqualTypeInput?>)
    }
    // name filters through MatchFilterAdapter, the same as brand_description, not through
    // StringFilterAdapter like the fields around it.
    val __name = value.name
    if (__name is Optional.Present<*>) {
      writer.name("name")
      ObjectAdapter(MatchFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __name as Optional.Present<FilterMatchTypeInput?>)
    }
    val __offerGroupId = value.offerGroupId
    if (__offerGroupId is Optional.Present<*>) {
      writer.name("offer_group_id")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __offerGroupId as Optional.Present<FilterEqualTypeInput?>)
    }
    val __packSize = value.packSize
    if (__packSize is Optional.Present<*>) {
      writer.name("pack_size")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __packSize as Optional.Present<FilterEqualTypeInput?>)
    }
    // price is the only field using RangeFilterAdapter, so its nested object carries
    // FilterRangeTypeInput data; Present(null) still writes "price": null.
    val __price = value.price
    if (__price is Optional.Present<*>) {
      writer.name("price")
      ObjectAdapter(RangeFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __price as Optional.Present<FilterRangeTypeInput?>)
    }
    // search_color and color are distinct keys with the same FilterEqualTypeInput type, and each
    // is written only from its own property.
    val __searchColor = value.searchColor
    if (__searchColor is Optional.Present<*>) {
      writer.name("search_color")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __searchColor as Optional.Present<FilterEqualTypeInput?>)
    }
    val __searchFlavor = value.searchFlavor
    if (__searchFlavor is Optional.Present<*>) {
      writer.name("search_flavor")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __searchFlavor as Optional.Present<FilterEqualTypeInput?>)
    }
    val __skinTone = value.skinTone
    if (__skinTone is Optional.Present<*>) {
      writer.name("skin_tone")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __skinTone as Optional.Present<FilterEqualTypeInput?>)
    }
    val __skinType = value.skinType
    if (__skinType is Optional.Present<*>) {
      writer.name("skin_type")
      ObjectAdapter(StringFilterAdapter, false).nullable().present()
          .toJson(writer, customScalarAdapters, __skinType as Optional.Present<FilterEqualTypeInput?>)
    }
    // sku here is an optional filter object, not a plain required string as in
    // CartItemInputAdapter.
    val __sku = value.sku
    if (__sku is Optional.Present<*>) {
      writer.name("sku")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer,
          customScalarAdapters, __sku as Optional.Present<FilterEqualTypeInput?>)
    }
    val __solutionFor = value.solutionFor
    if (__solutionFor is Optional.Present<*>) {
      writer.name("solution_for")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer,
          customScalarAdapters, __solutionFor as Optional.Present<FilterEqualTypeInput?>)
    }
    val __subBrand = value.subBrand
    if (__subBrand is Optional.Present<*>) {
      writer.name("sub_brand")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer,
          customScalarAdapters, __subBrand as Optional.Present<FilterEqualTypeInput?>)
    }
    // url_key is the last key written, closing the alphabetical sequence that starts with age.
    val __urlKey = value.urlKey
    if (__urlKey is Optional.Present<*>) {
      writer.name("url_key")
      ObjectAdapter(StringFilterAdapter, false).nullable().present().toJson(writer,
          customScalarAdapters, __urlKey as Optional.Present<FilterEqualTypeInput?>)
    }
  }
}
