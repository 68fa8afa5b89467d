package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema type named "CartAddressCountry"; the string must match the schema name exactly.
 */
object CartAddressCountryType {
  val type: ObjectType = ObjectType.Builder("CartAddressCountry").build()
}
