/*
 * Describes the GraphQL object type named BonusCashOutput, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object BonusCashOutputType {
  val type: ObjectType =
      ObjectType.Builder(
          "BonusCashOutput",
      ).build()
}
