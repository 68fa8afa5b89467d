/*
 * Holds one bonus-cash offer; every field is nullable, so absent keys stay null.
 */
package app.productprice
import com.apollographql.apollo3.api.Fragment

data class BonusCashOfferFragment(
  val title: String?,
  val description: String?,
  val up_coupon_amount: Double?,
  val bonuscash_trigger_type: String?,
  val bonuscash_trigger_val: Double?,
  val bonuscash_limit: Int?,
  val bonuscash_offer_group_id: String?
) : Fragment.Data
