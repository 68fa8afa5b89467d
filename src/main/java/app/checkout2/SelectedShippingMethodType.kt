/*
 * Builds a schema object type descriptor named SelectedShippingMethod, held by a singleton.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object SelectedShippingMethodType {
  val type: ObjectType = ObjectType.Builder("SelectedShippingMethod").build()
}
