package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the GraphQL named type for SetBillingAddressOnCartOutput, built once through p1_2.d.
 */
object SetBillingAddressOnCartOutputType {
  val type: ObjectType = ObjectType.Builder("SetBillingAddressOnCartOutput").build()
}
