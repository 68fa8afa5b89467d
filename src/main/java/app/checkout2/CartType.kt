package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema type named "Cart"; the string must match the schema name exactly.
 */
object CartType {
  val type: ObjectType = ObjectType.Builder("Cart").build()
}
