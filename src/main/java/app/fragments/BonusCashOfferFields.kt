package app.fragments

import checkout2.FloatType
import checkout2.IntType
import checkout2.StringType
import ja.p_2

// GraphQL selections for a bonus cash offer.
object BonusCashOfferFields {
  /**
   * Flat scalar selections only. The amounts and trigger value are floats, the limit is an int,
   * and every field is nullable.
   */
  val fields: List<p_2> = listOf(
      ja.j_2.a_2("title",
              StringType.type
      ).a(),
      ja.j_2.a_2("description",
              StringType.type
      ).a(),
      ja.j_2.a_2("up_coupon_amount",
              FloatType.type
      ).a(),
      ja.j_2.a_2("bonuscash_trigger_type",
              StringType.type
      ).a(),
      ja.j_2.a_2("bonuscash_trigger_val",
              FloatType.type
      ).a(),
      ja.j_2.a_2("bonuscash_limit",
              IntType.type
      ).a(),
      ja.j_2.a_2("bonuscash_offer_group_id",
              StringType.type
      ).a()
  )
}
