/*
 * Describes the GraphQL object type named BonusCashOffer, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object BonusCashOfferType {
  val type: ObjectType =
      ObjectType.Builder(
          "BonusCashOffer",
      ).build()
}
