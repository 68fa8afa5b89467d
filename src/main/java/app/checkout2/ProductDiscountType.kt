/*
 * Builds a schema object type descriptor named ProductDiscount, held by a singleton.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object ProductDiscountType {
  val type: ObjectType = ObjectType.Builder("ProductDiscount").build()
}
