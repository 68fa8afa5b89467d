package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema type named "Cart"; cartKey is the same type, used where a cart field is keyed.
 */
object CartType {
  val type: ObjectType = ObjectType.Builder("Cart").build()
  val cartKey: ObjectType = type
}
