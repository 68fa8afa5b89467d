/*
 * Collects optional per-attribute product filters into one input object. Most attributes take an
 * equality filter, brandDescription and name take a FilterMatchTypeInput, and price takes a
 * FilterRangeTypeInput with from and to bounds. Every field starts Absent, so a caller sets only
 * the attributes it filters on.
 */
package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * Each field is an Optional of a non-null filter, unlike the nullable strings inside the match and
 * range inputs, so it is either left Absent or given a filter object, never null. Example:
 * ProductAttributeFilterInput(price = Optional.Present(FilterRangeTypeInput(from =
 * Optional.Present("10")))) sets only a lower price bound.
 */
data class ProductAttributeFilterInput(
  val age: Optional<FilterEqualTypeInput> = Optional.Absent,
  val allergyOption: Optional<FilterEqualTypeInput> = Optional.Absent,
  val brandDescription: Optional<FilterMatchTypeInput> = Optional.Absent,
  val categoryId: Optional<FilterEqualTypeInput> = Optional.Absent,
  val categoryUid: Optional<FilterEqualTypeInput> = Optional.Absent,
  val color: Optional<FilterEqualTypeInput> = Optional.Absent,
  val containerType: Optional<FilterEqualTypeInput> = Optional.Absent,
  val dealType: Optional<FilterEqualTypeInput> = Optional.Absent,
  val form: Optional<FilterEqualTypeInput> = Optional.Absent,
  val gender: Optional<FilterEqualTypeInput> = Optional.Absent,
  val hairTexture: Optional<FilterEqualTypeInput> = Optional.Absent,
  val hairType: Optional<FilterEqualTypeInput> = Optional.Absent,
  val healthCondition: Optional<FilterEqualTypeInput> = Optional.Absent,
  val ingredientPreference: Optional<FilterEqualTypeInput> = Optional.Absent,
  val manufacturer: Optional<FilterEqualTypeInput> = Optional.Absent,
  val material: Optional<FilterEqualTypeInput> = Optional.Absent,
  val name: Optional<FilterMatchTypeInput> = Optional.Absent,
  val offerGroupId: Optional<FilterEqualTypeInput> = Optional.Absent,
  val packSize: Optional<FilterEqualTypeInput> = Optional.Absent,
  val price: Optional<FilterRangeTypeInput> = Optional.Absent,
  val searchColor: Optional<FilterEqualTypeInput> = Optional.Absent,
  val searchFlavor: Optional<FilterEqualTypeInput> = Optional.Absent,
  val skinTone: Optional<FilterEqualTypeInput> = Optional.Absent,
  val skinType: Optional<FilterEqualTypeInput> = Optional.Absent,
  val sku: Optional<FilterEqualTypeInput> = Optional.Absent,
  val solutionFor: Optional<FilterEqualTypeInput> = Optional.Absent,
  val subBrand: Optional<FilterEqualTypeInput> = Optional.Absent,
  val urlKey: Optional<FilterEqualTypeInput> = Optional.Absent,
)
