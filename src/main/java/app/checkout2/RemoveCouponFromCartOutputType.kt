package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema type named "RemoveCouponFromCartOutput"; the string must match the schema name exactly.
 */
object RemoveCouponFromCartOutputType {
  val type: ObjectType = ObjectType.Builder("RemoveCouponFromCartOutput").build()
}
