package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Maps the bonus cash offer fields one to one; no field is required, so a missing key gives null.
 */
object BonusCashOfferFragmentAdapter : b_2<app.productprice.BonusCashOfferFragment> {
  /**
   * Each name's position is the branch index in the when below, so the two must be kept in step.
   */
  val RESPONSE_NAMES: List<String> = listOf("title", "description", "up_coupon_amount",
      "bonuscash_trigger_type", "bonuscash_trigger_val", "bonuscash_limit",
      "bonuscash_offer_group_id")

  override fun e(
    reader: f_2,
    customScalarAdapters: r_2
  ): app.productprice.BonusCashOfferFragment {
    var title: String? = null
    var description: String? = null
    var upCouponAmount: Double? = null
    var bonuscashTriggerType: String? = null
    var bonuscashTriggerVal: Double? = null
    var bonuscashLimit: Int? = null
    var bonuscashOfferGroupId: String? = null
    // The loop stops when the reader returns an index outside the list; a key seen twice keeps its
    // later value.
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> title = d_2.f.e(reader, customScalarAdapters)
        1 -> description = d_2.f.e(reader, customScalarAdapters)
        // The amount and the trigger value use the same adapter, d_2.g, and the limit uses d_2.h.
        2 -> upCouponAmount = d_2.g.e(reader, customScalarAdapters)
        3 -> bonuscashTriggerType = d_2.f.e(reader, customScalarAdapters)
        4 -> bonuscashTriggerVal = d_2.g.e(reader, customScalarAdapters)
        5 -> bonuscashLimit = d_2.h.e(reader, customScalarAdapters)
        6 -> bonuscashOfferGroupId = d_2.f.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Returns whatever was read, with null for every field that never appeared.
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

  override fun k(
    writer: g_2,
    customScalarAdapters: r_2,
    value: app.productprice.BonusCashOfferFragment
  ) {
    writer.R1("title")
    d_2.f.k(writer, customScalarAdapters, value.title)
    writer.R1("description")
    d_2.f.k(writer, customScalarAdapters, value.description)
    writer.R1("up_coupon_amount")
    d_2.g.k(writer, customScalarAdapters, value.up_coupon_amount)
    writer.R1("bonuscash_trigger_type")
    d_2.f.k(writer, customScalarAdapters, value.bonuscash_trigger_type)
    writer.R1("bonuscash_trigger_val")
    d_2.g.k(writer, customScalarAdapters, value.bonuscash_trigger_val)
    writer.R1("bonuscash_limit")
    d_2.h.k(writer, customScalarAdapters, value.bonuscash_limit)
    writer.R1("bonuscash_offer_group_id")
    d_2.f.k(writer, customScalarAdapters, value.bonuscash_offer_group_id)
  }
}
