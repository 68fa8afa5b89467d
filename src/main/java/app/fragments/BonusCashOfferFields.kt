/*
 * Lists the bonus cash offer fields that ProductFields embeds through its BonusCashOffer fragment.
 * None of them is marked notNull and none has a sub-selection, so each maps to a plain nullable
 * scalar.
 */
package app.fragments

import app.checkout2.FloatType
import app.checkout2.IntType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

// GraphQL selections for a bonus cash offer.
object BonusCashOfferFields {
  /**
   * The trigger is split into a string type and a float value, and the limit is an integer. Any of
   * them may come back null.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("title",
              StringScalar.type
      ).build(),
      CompiledField.Builder("description",
              StringScalar.type
      ).build(),
      CompiledField.Builder("up_coupon_amount",
              FloatType.type
      ).build(),
      CompiledField.Builder("bonuscash_trigger_type",
              StringScalar.type
      ).build(),
      CompiledField.Builder("bonuscash_trigger_val",
              FloatType.type
      ).build(),
      CompiledField.Builder("bonuscash_limit",
              IntType.type
      ).build(),
      CompiledField.Builder("bonuscash_offer_group_id",
              StringScalar.type
      ).build()
  )
}
