package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so only the filters a caller sets are part of the
 * input. Text-like fields take FilterMatchTypeInput, price takes FilterRangeTypeInput, and all
 * others use FilterEqualTypeInput.
 */
data class ProductAttributeFilterInput(
  val age: Optional<FilterEqualTypeInput> = Optional.Absent,
  val allergy_option: Optional<FilterEqualTypeInput> = Optional.Absent,
  val brand_description: Optional<FilterMatchTypeInput> = Optional.Absent,
  val category_id: Optional<FilterEqualTypeInput> = Optional.Absent,
  val category_uid: Optional<FilterEqualTypeInput> = Optional.Absent,
  val color: Optional<FilterEqualTypeInput> = Optional.Absent,
  val container_type: Optional<FilterEqualTypeInput> = Optional.Absent,
  val deal_type: Optional<FilterEqualTypeInput> = Optional.Absent,
  val form: Optional<FilterEqualTypeInput> = Optional.Absent,
  val gender: Optional<FilterEqualTypeInput> = Optional.Absent,
  val hair_texture: Optional<FilterEqualTypeInput> = Optional.Absent,
  val hair_type: Optional<FilterEqualTypeInput> = Optional.Absent,
  val health_condition: Optional<FilterEqualTypeInput> = Optional.Absent,
  val ingredient_preference: Optional<FilterEqualTypeInput> = Optional.Absent,
  val manufacturer: Optional<FilterEqualTypeInput> = Optional.Absent,
  val material: Optional<FilterEqualTypeInput> = Optional.Absent,
  val name: Optional<FilterMatchTypeInput> = Optional.Absent,
  val offer_group_id: Optional<FilterEqualTypeInput> = Optional.Absent,
  val pack_size: Optional<FilterEqualTypeInput> = Optional.Absent,
  val price: Optional<FilterRangeTypeInput> = Optional.Absent,
  val search_color: Optional<FilterEqualTypeInput> = Optional.Absent,
  val search_flavor: Optional<FilterEqualTypeInput> = Optional.Absent,
  val skin_tone: Optional<FilterEqualTypeInput> = Optional.Absent,
  val skin_type: Optional<FilterEqualTypeInput> = Optional.Absent,
  val sku: Optional<FilterEqualTypeInput> = Optional.Absent,
  val solution_for: Optional<FilterEqualTypeInput> = Optional.Absent,
  val sub_brand: Optional<FilterEqualTypeInput> = Optional.Absent,
  val url_key: Optional<FilterEqualTypeInput> = Optional.Absent,
)
