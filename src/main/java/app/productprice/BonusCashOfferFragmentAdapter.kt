/*
 * Converts a bonus-cash offer between its JSON object fields and BonusCashOfferFragment. fromJson
 * keeps one local per field and fills whichever keys selectName matches. It builds the result once
 * the loop ends, and toJson writes the same seven keys in list order. No field is required, so a
 * missing or null key leaves that property null instead of failing.
 */
package app.productprice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BonusCashOfferFragmentAdapter : Adapter<app.productprice.BonusCashOfferFragment> {
  /**
   * Each key's position here is the number its branch in fromJson matches on, so reordering or
   * inserting a name means renumbering those branches. For example, bonuscash_limit sits at index
   * 5 and is read by branch 5.
   */
  val RESPONSE_NAMES: List<String> = listOf("title", "description", "up_coupon_amount",
      "bonuscash_trigger_type", "bonuscash_trigger_val", "bonuscash_limit",
      "bonuscash_offer_group_id")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): app.productprice.BonusCashOfferFragment {
    var title: String? = null
    var description: String? = null
    var upCouponAmount: Double? = null
    var bonuscashTriggerType: String? = null
    var bonuscashTriggerVal: Double? = null
    var bonuscashLimit: Int? = null
    var bonuscashOfferGroupId: String? = null
    // Loops until selectName returns a number outside 0 to 6, which ends the read; keys may arrive
    // in any order and each goes into its own local.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The amount and the trigger value use the same adapter, NullableDoubleAdapter, and the limit uses NullableIntAdapter.
        2 -> upCouponAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> bonuscashTriggerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> bonuscashTriggerVal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> bonuscashLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> bonuscashOfferGroupId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There are no non-null assertions here, because every constructor parameter accepts null.
    return app.productprice.BonusCashOfferFragment(
      title = title,
      description = description,
      up_coupon_amount = upCouponAmount,
      bonuscash_trigger_type = bonuscashTriggerType,
      bonuscash_trigger_val = bonuscashTriggerVal,
      bonuscash_limit = bonuscashLimit,
      bonuscash_offer_group_id = bonuscashOfferGroupId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.productprice.BonusCashOfferFragment
  ) {
    // Names follow the order of RESPONSE_NAMES. The nullable adapters write null properties as
    // JSON null, so every key is always present in the output.
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("up_coupon_amount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.up_coupon_amount)
    writer.name("bonuscash_trigger_type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bonuscash_trigger_type)
    writer.name("bonuscash_trigger_val")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bonuscash_trigger_val)
    writer.name("bonuscash_limit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.bonuscash_limit)
    writer.name("bonuscash_offer_group_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bonuscash_offer_group_id)
  }
}
