/*
 * Builds a schema object type descriptor named SetBillingAddressOnCartOutput, held by a singleton.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object SetBillingAddressOnCartOutputType {
  val type: ObjectType = ObjectType.Builder("SetBillingAddressOnCartOutput").build()
}
