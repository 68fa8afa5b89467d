/*
 * Describes the GraphQL object type named CouponDetails, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object CouponDetailsType {
  val type: ObjectType =
      ObjectType.Builder(
          "CouponDetails",
      ).build()
}
