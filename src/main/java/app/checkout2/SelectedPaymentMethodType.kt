/*
 * Builds a schema object type descriptor named SelectedPaymentMethod, held by a singleton.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object SelectedPaymentMethodType {
  val type: ObjectType = ObjectType.Builder("SelectedPaymentMethod").build()
}
