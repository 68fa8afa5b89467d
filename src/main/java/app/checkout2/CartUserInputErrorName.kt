/*
 * Builds a schema object type descriptor named CartUserInputError, held by a singleton.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object CartUserInputErrorName {
  val type: ObjectType = ObjectType.Builder("CartUserInputError").build()
}
