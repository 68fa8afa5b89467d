/*
 * Builds a schema object type descriptor named CartTaxItem, held by a singleton.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object CartTaxItemType {
  val type: ObjectType = ObjectType.Builder("CartTaxItem").build()
}
