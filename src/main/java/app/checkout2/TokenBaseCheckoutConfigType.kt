package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema type named "TokenBaseCheckoutConfig"; the string must match the schema name exactly.
 */
object TokenBaseCheckoutConfigType {
  val type: ObjectType = ObjectType.Builder("TokenBaseCheckoutConfig").build()
}
